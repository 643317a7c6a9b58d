/*
 * Positive-button listener for ShowLayoutDialogRunnable: it stores a true flag in the sync's
 * extras first, so the flag is already set when the done callback runs.
 */
package com.calvator;

import android.content.DialogInterface;

final class RefreshConfirmClickListener implements DialogInterface.OnClickListener {

  final ShowLayoutDialogRunnable parent;

  RefreshConfirmClickListener(ShowLayoutDialogRunnable parent_) {
    parent = parent_;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    parent.sync.extras.putBoolean("acsh_req scr ref", true);
    parent.sync.runDoneCallback();
  }
}
