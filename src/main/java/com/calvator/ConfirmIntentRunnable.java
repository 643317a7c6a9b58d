/*
 * Shows a non-cancelable confirmation dialog on the sync's activity. Its positive button passes
 * the held intent to StartIntentClickListener to be started, and its negative button gets no
 * listener.
 */
package com.calvator;

import android.content.DialogInterface;
import android.content.Intent;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;

final class ConfirmIntentRunnable implements Runnable {

  final ChromeSyncHelperEndSyncTidyUp sync;
  private final Intent intent;

  ConfirmIntentRunnable(ChromeSyncHelperEndSyncTidyUp sync_, Intent intent_) {
    sync = sync_;
    intent = intent_;
  }

  @Override
  public final void run() {
    CustomDialog$Builder alertDialog =
      new CustomDialog$Builder(this.sync.activity);
    alertDialog.setCancelableFlag(false);
    alertDialog.setMessageFromString(R.string.cK);
    alertDialog.setPositiveButtonResource(R.string.cy,
      new StartIntentClickListener(this, intent));
    // Passing null attaches no click action of its own, so this button starts nothing.
    alertDialog.setNegativeButtonResource(R.string.cG,
        (DialogInterface.OnClickListener)null);
    alertDialog.showSafely();
  }
}
