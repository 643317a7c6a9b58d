/*
 * Shows a non-cancelable alert dialog whose only button is a positive one, wired to a
 * SyncOnClickListener that receives this runnable.
 */
package com.calvator;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;

final class RetryDialogRunnable implements Runnable {

  final ChromeSyncHelperEndSyncTidyUp sync;

  RetryDialogRunnable(ChromeSyncHelperEndSyncTidyUp sync_) {
    sync = sync_;
  }

  @Override
  public final void run() {
    new CustomDialog$Builder(sync.activity)
      .setAlertTitleAndIcon()
      .setCancelableFlag(false)
      .setMessageFromString(R.string.cD)
      .setPositiveButtonResource(R.string.M,
          new SyncOnClickListener(this))
      .showSafely();
  }

}
