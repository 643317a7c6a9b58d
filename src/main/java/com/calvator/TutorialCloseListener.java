/*
 * Click handler that finishes TutorialActivity, closing the tutorial whichever view was clicked.
 */
package com.calvator;

import android.view.View;

final class TutorialCloseListener implements View.OnClickListener {
  final TutorialActivity activity;

  TutorialCloseListener(TutorialActivity paramActivity) {
    super();
    activity = paramActivity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
