/*
 * Runs when the expand animation of the details panel finishes and switches the toggle label,
 * reached through ExpandRunnable and its ExpandClickListener, to the hide text.
 */
package com.calvator;

import android.widget.TextView;

import com.calvator.PasswordRequestActivity.ExpandAnimation.IAnimationEndListener;
import com.h.calvator.lib.R;

final class ShowTextAnimationEndListener implements IAnimationEndListener {
  final ExpandRunnable parent;

  ShowTextAnimationEndListener(ExpandRunnable paramParent) {
    super();
    parent = paramParent;
  }

  @Override
  public final void onEnd() {
    ((TextView) parent.parent.activity.findViewById(R.id.details_toggle_label))
        .setText(R.string.details_hide_label);
  }
}
