/*
 * Pairs a task with the values carried by one handler message.
 */
package com.h.calvator.util;

final class TaskMessage {

  final CancellableAsyncTask task;
  final Object data[];

  TaskMessage(CancellableAsyncTask asynctask, Object... values)
  {
      task = asynctask;
      data = values;
  }

}
