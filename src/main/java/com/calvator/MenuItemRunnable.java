/*
 * Carries out the menu choice picked in the dialog list of MarksItemClickListener, keyed by the
 * clicked position. Position 0 opens the menu page URL, 1 starts a backup to the server, 2 opens
 * the help URL, and any other position does nothing. Each choice records its own page view first.
 */
package com.calvator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.h.calvator.lib.R;

final class MenuItemRunnable implements Runnable {
  final MarksItemClickListener parent;
  private final int index;

  MenuItemRunnable(MarksItemClickListener paramParent, int paramIndex) {
    super();
    parent = paramParent;
    index = paramIndex;
  }

  @Override
  public final void run() {
    // index is the list position handed over by MarksItemClickListener.onItemClick.
    if (index == 0) {
      DefaultCalvaTorApplication.trackPageView(parent.marks.getString(R.string.track_menu_page));
      final Uri uri = Uri.parse(parent.marks.getString(R.string.menu_page_url));
      // If no app can handle the VIEW intent, ActivityNotFoundException is caught and only logged,
      // so the tap has no visible effect.
      try {
        parent.marks.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      } catch (ActivityNotFoundException ex) {
        if (DefaultCalvaTorApplication.loggingEnabled)
          DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractCalvaTor.TAG,
              parent.marks.getString(R.string.log_activity_not_found, ex.getMessage()));
      }
    } else if (index == 1) {
      DefaultCalvaTorApplication.trackPageView(parent.marks.getString(R.string.track_backup));
      parent.marks.backupMarksToServerInThread();
    } else if (index == 2) {
      DefaultCalvaTorApplication.trackPageView(parent.marks.getString(R.string.track_menu_help));
      final Uri uri = Uri.parse(parent.marks.getString(R.string.menu_help_url));
      try {
        parent.marks.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      } catch (ActivityNotFoundException ex) {
        if (DefaultCalvaTorApplication.loggingEnabled)
          DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractCalvaTor.TAG,
              parent.marks.getString(R.string.log_activity_not_found, ex.getMessage()));
      }
    }
  }
}
