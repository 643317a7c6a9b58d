/*
 * Dialog button callback whose only effect is calling finish on the AbstractCalvaTorSearchActivity
 * it holds, no matter which button was pressed.
 */
package com.calvator;

import android.content.DialogInterface;

/**
 * Finishes the activity when the dialog button is pressed.
 * 
 */
final class FinishDialogCancelListener implements DialogInterface.OnClickListener {
  final AbstractCalvaTorSearchActivity activity;

  FinishDialogCancelListener(AbstractCalvaTorSearchActivity paramActivity) {
    super();
    activity = paramActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
