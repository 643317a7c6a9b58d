package com.calvator;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class MarksItemClickListener implements AdapterView.OnItemClickListener {
  final AbstractCalvaTor marks;
  private final Dialog dialog;

  MarksItemClickListener(AbstractCalvaTor paramMarks, Dialog paramDialog) {
    super();
    marks = paramMarks;
    dialog = paramDialog;
  }

  /**
   * This method will be invoked when an item in the dialog is clicked.
   * 
   * @param parent
   *          The AdapterView where the click happened
   * @param view
   *          The view within the AdapterView that was clicked
   * @param position
   *          The position of the view in the list
   * @param id
   *          The row id of the item that was clicked
   */
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The position picks the action in MenuItemRunnable: 0 page, 1 backup, 2 help; any other does
    // nothing. A failing dismiss is only logged.
    marks.runOnUiThread(new MenuItemRunnable(MarksItemClickListener.this, position));
    try {
      dialog.dismiss();
    } catch (Exception ex) {
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractCalvaTor.TAG, ex.getMessage(), ex);
    }
  }
}
