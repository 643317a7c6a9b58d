/*
 * Shows a non-cancelable dialog with alert title and icon on the sync's activity; its only button,
 * OK, runs the sync's done callback through DismissErrorClickListener.
 */
package com.calvator;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;

final class ErrorDialogRunnable implements Runnable {

  final ChromeSyncHelperEndSyncTidyUp sync;

  ErrorDialogRunnable(ChromeSyncHelperEndSyncTidyUp sync_) {
    sync = sync_;
  }

  @Override
  public final void run() {
    new CustomDialog$Builder(sync.activity).setAlertTitleAndIcon()
        .setCancelableFlag(false).setMessageResource(R.string.fR)
        .setNeutralButtonResource(android.R.string.ok,
            new DismissErrorClickListener(this)).showSafely();
  }
}
