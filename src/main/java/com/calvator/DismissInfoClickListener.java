/*
 * Listener for the information dialog's OK button; pressing it runs the parent's sync done
 * callback, so the flow resumes only after the user acknowledges.
 */
package com.calvator;

import android.content.DialogInterface;

final class DismissInfoClickListener implements DialogInterface.OnClickListener {

  final InfoDialogRunnable parent;

  DismissInfoClickListener(InfoDialogRunnable parent_) {
    parent = parent_;
  }

  @Override
  public final void onClick(DialogInterface v, int which) {
    parent.sync.runDoneCallback();
  }
}
