/*
 * Shows a non-cancelable warning dialog on the sync's activity, either as a table built from this
 * runnable's own extras or as the title plus an optional sub-message. Its positive button goes to
 * RefreshConfirmClickListener, which flags the sync's extras and runs the done callback.
 */
package com.calvator;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;
import com.h.calvator.util.Utilities;

final class ShowLayoutDialogRunnable implements Runnable {

  final ChromeSyncHelperEndSyncTidyUp sync;
  private final Bundle extras;
  private final CharSequence title;
  private final CharSequence message;

  ShowLayoutDialogRunnable(ChromeSyncHelperEndSyncTidyUp sync_, Bundle extras_,
      CharSequence title_, CharSequence message_) {
    sync = sync_;
    extras = extras_;
    title = title_;
    message = message_;
  }

  @Override
  public final void run() {
    LinearLayout changes = null;

    // The table is used only when these extras carry a "t1" entry; with null extras or no such
    // entry, the title becomes the message text instead.
    if ((this.extras != null)
        && (this.extras.get("t1") != null)) {
      changes = Utilities.createTableView(this.sync.activity, extras, title);
    }

    CustomDialog$Builder alertDialog =
      new CustomDialog$Builder(this.sync.activity);
    alertDialog.setWarningTitleAndIcon();
    alertDialog.setCancelableFlag(false);
    if (changes != null) {
      alertDialog.setCustomView(changes);
    } else {
      alertDialog.setMessageText(this.title);

      if (this.message != null) {
        alertDialog.setSubMessageText(message);
      }
    }
    alertDialog.setPositiveButtonResource(R.string.M,
      new RefreshConfirmClickListener(this));

    try {
      alertDialog.showSafely();
    } catch (Exception e) {
    }
  }
}
