/*
 * Responds to a click on the details toggle by optionally logging it and handing an ExpandRunnable
 * to the UI thread, passing on whether the success variant of the details is in use.
 */
package com.calvator;

import android.util.Log;
import android.view.View;

import com.h.calvator.lib.R;

final class ExpandClickListener implements View.OnClickListener {
  final PasswordRequestActivity activity;
  private final boolean isSuccess;

  ExpandClickListener(PasswordRequestActivity paramActivity, boolean paramIsSuccess) {
    super();
    activity = paramActivity;
    isSuccess = paramIsSuccess;
  }

  @Override
  public final void onClick(View v) {
    if (DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordRequestActivity.TAG,
          R.string.log_expand_clicked);
    // runOnUiThread runs the runnable at once when called on the UI thread, and otherwise queues
    // it there.
    activity.runOnUiThread(new ExpandRunnable(this, isSuccess));
  }
}
