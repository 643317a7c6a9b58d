/*
 * Refreshes every view of SyncProgressDialog from the dialog's fields whenever a message arrives;
 * the message content is not read. The title and message are copied, and the secondary count is
 * shown unless it is -1. The bar is indeterminate when the dialog says so or when progress or max
 * is not positive; otherwise the ratio progress/max fills the bar, countView and percentView.
 */
package com.calvator;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.h.calvator.lib.R;

final class ProgressHandler extends Handler {
  final SyncProgressDialog dialog;
  private final Context context;

  ProgressHandler(final SyncProgressDialog paramDialog, final Context paramContext) {
    super();
    dialog = paramDialog;
    context = paramContext;
  }

  @Override
  public final void handleMessage(final Message msg) {
    super.handleMessage(msg);
    dialog.titleView.setText(dialog.title);
    // An empty message hides the view with INVISIBLE, so it keeps its space in the layout.
    if (dialog.message.length() == 0) {
      dialog.messageView.setVisibility(View.INVISIBLE);
    } else {
      dialog.messageView.setVisibility(View.VISIBLE);
      try {
        dialog.messageView.setText(dialog.message);
      } catch (Exception ignore) {
      }
    }
    if (dialog.secondaryProgress == -1) {
      dialog.secondaryView.setVisibility(View.INVISIBLE);
    } else {
      dialog.secondaryView.setVisibility(View.VISIBLE);
      dialog.secondaryView.setText(context.getString(R.string.secondary_progress_format,
          dialog.secondaryProgress));
    }
    if (dialog.indeterminate) {
      // if this is an indeterminate progress bar, nix the
      // progress & max values
      dialog.progressBar.setProgress(0);
      dialog.progressBar.setIndeterminate(true);
      dialog.percentView.setVisibility(View.INVISIBLE);
      dialog.countView.setVisibility(View.INVISIBLE);
    } else {
      dialog.progressBar.setIndeterminate(false);
      // validate the progress and max values
      if ((dialog.progress <= 0) || (dialog.max <= 0)) {
        // can't divide by zero! set progress bar to
        // indeterminate
        dialog.progressBar.setProgress(0);
        dialog.progressBar.setIndeterminate(true);
        // but we can still show the progress count
        if ((dialog.progress > 0) && (dialog.max == 0)) {
          dialog.percentView.setText(String.valueOf(dialog.progress));
          dialog.percentView.setVisibility(View.VISIBLE);
        }
      } else { // values look okay, proceed
        // For progress 30 and max 120 the ratio is 0.25: countView shows it through percentFormat,
        // the bar is set to 25, and percentView shows progressFormat filled with 30 and 120.
        final double progressPercentage = (double) dialog.progress / (double) dialog.max;
        try {
          dialog.countView.setText(dialog.percentFormat.format(progressPercentage));
          dialog.progressBar.setProgress((int) (progressPercentage * 100));
          dialog.percentView.setText(String.format(dialog.progressFormat, dialog.progress,
              dialog.max));
          dialog.percentView.setVisibility(View.VISIBLE);
          dialog.countView.setVisibility(View.VISIBLE);
          // Returning skips the hide below; a formatting exception falls through and hides
          // countView.
          return;
        } catch (Exception ignore) {
        }
      }
      dialog.countView.setVisibility(View.INVISIBLE);
    }
  }
}
