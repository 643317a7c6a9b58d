/*
 * Dispatches task messages on the handler's looper thread. Code 1 passes data[0] to finish, code 2
 * passes the whole data array to onProgressUpdate, code 3 calls onCancelled, and other codes are
 * ignored.
 */
package com.h.calvator.util;

import android.os.Handler;
import android.os.Message;

final class TaskHandler extends Handler
{

  @Override
  public final void handleMessage(Message msg)
  {
      TaskMessage result = (TaskMessage)msg.obj;
      switch(msg.what) {
      default:
          break;
      case 1:
          result.task.finish(result.data[0]);
          break;
      case 2:
          result.task.onProgressUpdate(result.data);
          break;
      case 3:
          result.task.onCancelled();
          break;
      }
  }

  private TaskHandler()
  {
  }

  TaskHandler(byte b)
  {
      this();
  }
}
