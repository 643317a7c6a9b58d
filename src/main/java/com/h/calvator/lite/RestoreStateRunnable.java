/*
 * Applies saved values from a Bundle to the activity. The folder count and the decrypt-prompt flag
 * are copied only when their keys are present, so missing keys leave the current fields unchanged.
 */
package com.h.calvator.lite;

import android.os.Bundle;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;

final class RestoreStateRunnable implements Runnable {
  final CalvaTor marks;
  final Bundle bundle;

  RestoreStateRunnable(CalvaTor marks, Bundle bundle) {
    this.marks = marks;
    this.bundle = bundle;
  }

  @Override
  public final void run() {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, R.string.ALERT_MESSAGE33);
    }

    if (bundle.containsKey("acsh_req fldr cnt")) {
      marks.loadCount = bundle.getInt("acsh_req fldr cnt");
    }

    if (bundle.containsKey("acsh_decrypt prompt")) {
      marks.passwordPrompted = bundle.getBoolean("acsh_decrypt prompt");
    }

    // Only the presence of this key matters; its value is not read.
    if (bundle.containsKey("acsh_req scr ref")) {
      marks.runOnUiThread(new RefreshRunnable(this));
    }
  }
}
