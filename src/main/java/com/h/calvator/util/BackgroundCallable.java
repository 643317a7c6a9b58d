/*
 * Runs the task's doInBackground on the executing thread after lowering that thread's priority to
 * background level (10).
 */
package com.h.calvator.util;

final class BackgroundCallable extends TaskCallable {
  final CancellableAsyncTask task;

  BackgroundCallable(CancellableAsyncTask asynctask)
  {
      super((byte)0);
      task = asynctask;
  }

  @Override
  public final Object call()
  {
      android.os.Process.setThreadPriority(10);
      return task.doInBackground();
  }
}
