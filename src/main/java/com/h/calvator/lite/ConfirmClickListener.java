/*
 * Dialog button handler that records a page view named by the confirm_message_shown string and
 * then starts marks.runSync, so tracking comes before the sync.
 */
package com.h.calvator.lite;

import android.content.DialogInterface;

import com.calvator.DefaultCalvaTorApplication;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
  final CalvaTor marks;

  ConfirmClickListener(CalvaTor marks) {
    this.marks = marks;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    DefaultCalvaTorApplication.trackPageView(marks.getString(R.string.confirm_message_shown));

    marks.runSync();
  }
}
