/*
 * Wraps a task's callable so that its outcome is posted to CancellableAsyncTask.handler on
 * completion: message 1 with the result, or message 3 on cancellation. FutureTask calls done() on
 * the thread that completes or cancels the future. A failure inside doInBackground is rethrown as
 * a RuntimeException carrying the original cause. An interrupted get is logged as a warning and
 * still posts message 1, with a null result.
 */
package com.h.calvator.util;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture
  extends FutureTask
{
  final CancellableAsyncTask task;

  TaskFuture(CancellableAsyncTask asynctask, Callable callable)
  {
    super(callable);
    task = asynctask;
  }

  @Override
  protected final void done()
  {
    Object obj;
    obj = null;
    try {
      obj = get();
    }
    catch (InterruptedException interruptedexception)
    {
      Log.w("CancellableAsyncTask", interruptedexception);
    }
    catch (ExecutionException ex)
    {
     throw new RuntimeException("An error occured while executing doInBackground()",
              ex.getCause());
      
    }
    catch (CancellationException ex)
    {
      CancellableAsyncTask.handler.obtainMessage(3, new TaskMessage(task, null)).sendToTarget();
      return;
    }
    catch (Throwable ex)
    {
      throw new RuntimeException("An error occured while executing doInBackground()", ex);
    }
    CancellableAsyncTask.handler.obtainMessage(1, new TaskMessage(task, obj)).sendToTarget();
  }

}
