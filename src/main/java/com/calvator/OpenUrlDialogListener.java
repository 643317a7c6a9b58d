/*
 * Dialog button handler that tracks an open-url page view, then parses the dialog_url string
 * resource and starts an ACTION_VIEW intent for it from the AbstractCalvaTor instance.
 */
package com.calvator;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.h.calvator.lib.R;

final class OpenUrlDialogListener implements DialogInterface.OnClickListener {
  final AbstractCalvaTor marks;

  OpenUrlDialogListener(AbstractCalvaTor paramMarks) {
    super();
    marks = paramMarks;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DefaultCalvaTorApplication.trackPageView(marks.getString(R.string.track_open_url));
    final Uri uri = Uri.parse(marks.getString(R.string.dialog_url));
    try {
      marks.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } catch (ActivityNotFoundException e) {
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractCalvaTor.TAG,
            marks.getString(R.string.log_activity_not_found, e.getMessage()));
    }
  }
}
