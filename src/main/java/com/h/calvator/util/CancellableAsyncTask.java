package com.h.calvator.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task with hooks on the UI thread, run by TaskFuture and BackgroundCallable; the
 * results, progress and cancel come back through TaskHandler (what 1, 2 and 3).
 */
public abstract class CancellableAsyncTask {

  /** Created on the thread that first loads this class, the UI thread. */
  static final TaskHandler handler = new TaskHandler((byte) 0);

  private static final ExecutorService executor = Executors.newCachedThreadPool();

  private final TaskFuture future = new TaskFuture(this, new BackgroundCallable(this));

  protected abstract Object doInBackground();

  protected void onPreExecute() {
  }

  protected void onPostExecute(Object result) {
  }

  protected void onProgressUpdate(Object... values) {
  }

  protected void onCancelled() {
  }

  /**
   * Runs onPreExecute on the calling thread, then doInBackground on a worker thread. The
   * parameters are not used: each task takes its input in its constructor.
   */
  public final CancellableAsyncTask start(Object... params) {
    onPreExecute();
    executor.execute(future);
    return this;
  }

  public final boolean cancelTask() {
    return future.cancel(true);
  }

  public final boolean isTaskCancelled() {
    return future.isCancelled();
  }

  /** Called from doInBackground; onProgressUpdate gets the values on the UI thread. */
  protected final void publishProgress(Object... values) {
    handler.obtainMessage(2, new TaskMessage(this, values)).sendToTarget();
  }

  /** A cancelled task finishes with a null result. */
  final void finish(Object result) {
    onPostExecute(isTaskCancelled() ? null : result);
  }
}
