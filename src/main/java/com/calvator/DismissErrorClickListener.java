/*
 * Listener for the error dialog's OK button; pressing it runs the sync tidy-up's done callback, so
 * the flow can continue.
 */
package com.calvator;

import android.content.DialogInterface;

final class DismissErrorClickListener implements DialogInterface.OnClickListener {

  final ErrorDialogRunnable parent;

  DismissErrorClickListener(ErrorDialogRunnable parent_) {
    parent = parent_;
  }

  @Override
  public final void onClick(DialogInterface v, int which) {
    parent.sync.runDoneCallback();
  }
}
