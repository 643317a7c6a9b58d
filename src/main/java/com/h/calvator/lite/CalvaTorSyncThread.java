package com.h.calvator.lite;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calvator.AbstractCalvaTorSyncThread;

/**
 * The worker thread of a sync: it gives itself a looper for the sync handler, then runs the
 * helper, whose finish callback is the task.
 */
public class CalvaTorSyncThread extends AbstractCalvaTorSyncThread {

  public CalvaTorSyncThread(Handler handler, Runnable task, Bundle extras, Context context) {
    super(handler, task, extras, context);
  }

  @Override
  public void run() {
    Looper.prepare();
    new ChromeSyncHelper(handler, task, extras, context).startSync2();
  }
}
