/*
 * On a submit click, packs the current password text and the isRequest flag into a Bundle, records
 * a page view chosen by that flag, and starts a PasswordHash task with the activity.
 */
package com.calvator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.h.calvator.lib.R;
import com.h.calvator.util.PasswordHash;

final class PasswordHashClickListener implements View.OnClickListener {
  final PasswordRequestActivity activity;
  private final EditText passwordText;
  private final boolean isRequest;

  PasswordHashClickListener(PasswordRequestActivity paramActivity, EditText paramPasswordTextView,
      boolean paramIsRequest) {
    super();
    activity = paramActivity;
    passwordText = paramPasswordTextView;
    isRequest = paramIsRequest;
  }

  @Override
  public final void onClick(View v) {
    final Bundle args = new Bundle();
    // The text goes under key a and the flag under key b; whatever reads this bundle must use the
    // same keys.
    args.putCharSequence("a", passwordText.getText());
    args.putBoolean("b", isRequest);
    DefaultCalvaTorApplication.trackPageView(activity.getString(isRequest
        ? R.string.track_submit_request : R.string.track_submit));
    final PasswordHash passwordHash = new PasswordHash(activity, activity, args);
    // start takes Void varargs, so an empty array is passed.
    passwordHash.start(new Void[0]);
  }
}
