/*
 * Shows the given progress text through Utilities on the host activity and re-enables the refresh
 * menu item, which MarksRefreshRunnable disables with the same call and false.
 */
package com.calvator;

import com.h.calvator.lib.R;
import com.h.calvator.util.Utilities;

final class MarksDisplayRunnable implements Runnable {
  final AbstractCalvaTor marks;
  private final String text;

  MarksDisplayRunnable(AbstractCalvaTor paramMarks, String paramText) {
    super();
    marks = paramMarks;
    text = paramText;
  }

  @Override
  public final void run() {
    Utilities.showProgressMessage(marks.getHostActivity(), text, marks.optionsMenu);
    Utilities.configureMenu(marks.getHostActivity(), marks.optionsMenu, R.id.menu_refresh, true);
  }
}
