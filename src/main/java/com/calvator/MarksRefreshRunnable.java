package com.calvator;

import com.h.calvator.lib.R;
import com.h.calvator.util.Utilities;

final class MarksRefreshRunnable implements Runnable {
  final AbstractCalvaTor marks;

  MarksRefreshRunnable(AbstractCalvaTor paramMarks) {
    super();
    marks = paramMarks;
  }

  /**
   * Shows the refresh message and disables the refresh menu entry. MarksDisplayRunnable enables it
   * again.
   */
  @Override
  public final void run() {
    Utilities.showProgressMessage(marks.getHostActivity(), marks.getString(R.string.refresh_message),
        marks.optionsMenu);
    Utilities.configureMenu(marks.getHostActivity(), marks.optionsMenu, R.id.menu_refresh, false);
  }
}
