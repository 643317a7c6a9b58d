/*
 * Starts the held intent when the confirmation dialog's positive button is pressed, after
 * recording the click. It tries up to four launches and stops at the first one that throws
 * nothing; if all four throw, the click ends without starting anything.
 */
package com.calvator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.h.calvator.lib.R;

final class StartIntentClickListener implements DialogInterface.OnClickListener {

  final ConfirmIntentRunnable parent;
  private final Intent intent;

  StartIntentClickListener(ConfirmIntentRunnable parent_, Intent intent_) {
    parent = parent_;
    intent = intent_;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DefaultCalvaTorApplication.trackClick(parent.sync.activity
        .getString(R.string.X));
    Context context = null;
    Intent useIntent = null;
    // try each context / flag combination until one starts the activity
    for (int cnt = 0; cnt < 4; cnt++) {
      switch (cnt) {
      case 0:
        context = parent.sync.activity.getBaseContext();
        // Each attempt works on a fresh copy, so the flag added in the later attempts never
        // reaches the caller's intent.
        useIntent = new Intent(intent);
        break;
      case 1:
        context = parent.sync.activity;
        useIntent = new Intent(intent);
        break;
      case 2:
        context = parent.sync.activity.getBaseContext();
        useIntent = new Intent(intent);
        // Android may refuse to start an activity from a non-Activity context, such as the base
        // context, without FLAG_ACTIVITY_NEW_TASK; here the flag is tried only after both plain
        // attempts have failed.
        useIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        break;
      case 3:
        context = parent.sync.activity;
        useIntent = new Intent(intent);
        useIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        break;
      default:
        break;
      }

      boolean started = true;
      try {
        context.startActivity(useIntent);
      } catch (Exception e1) {
        started = false;
      }

      if (started) {
        break;
      }
    }
  }
}
