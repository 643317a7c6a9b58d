/*
 * Shows a non-cancelable dialog with warning title and icon on the sync's activity; its only
 * button, OK, runs the sync's done callback through DismissInfoClickListener.
 */
package com.calvator;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;

final class InfoDialogRunnable implements Runnable {

  final ChromeSyncHelperEndSyncTidyUp sync;

  InfoDialogRunnable(ChromeSyncHelperEndSyncTidyUp sync_) {
    sync = sync_;
  }

  @Override
  public final void run() {
    new CustomDialog$Builder(sync.activity)
      .setWarningTitleAndIcon()
      .setCancelableFlag(false)
      .setMessageResource(R.string.ex)
      .setNeutralButtonResource(android.R.string.ok,
          new DismissInfoClickListener(this))
      .showSafely();
  }
}
