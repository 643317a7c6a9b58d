/*
 * Handles a click on the cancel control of PasswordRequestActivity by cancelling the result,
 * recording a page view and closing the activity.
 */
package com.calvator;

import android.app.Activity;
import android.view.View;

import com.h.calvator.lib.R;

final class CancelClickListener implements View.OnClickListener {
  final PasswordRequestActivity activity;
  private final boolean isSuccess;

  CancelClickListener(PasswordRequestActivity paramActivity, boolean paramIsSuccess) {
    super();
    activity = paramActivity;
    isSuccess = paramIsSuccess;
  }

  @Override
  public final void onClick(View v) {
    // The result is set before finish so the caller receives RESULT_CANCELED; isSuccess picks
    // which tracking label is recorded.
    activity.setResult(Activity.RESULT_CANCELED);
    DefaultCalvaTorApplication
        .trackPageView(activity.getString(isSuccess ? R.string.track_cancel_success
            : R.string.track_cancel));
    activity.finish();
  }
}
