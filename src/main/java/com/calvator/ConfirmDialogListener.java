/*
 * On a dialog button press, records a confirm page view and then asks the AbstractCalvaTor
 * instance to show its what's-new dialog, whichever button was pressed.
 */
package com.calvator;

import android.content.DialogInterface;

import com.h.calvator.lib.R;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
  final AbstractCalvaTor marks;

  ConfirmDialogListener(AbstractCalvaTor paramMarks) {
    super();
    marks = paramMarks;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DefaultCalvaTorApplication.trackPageView(marks.getString(R.string.track_confirm));
    marks.showWhatsNewDialog();
  }
}
