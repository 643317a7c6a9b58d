/*
 * Runs when the collapse animation of the details panel ends: sets the panel to GONE, switches the
 * toggle label back to its show text, and sets the layout height to 0.
 */
package com.calvator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvator.PasswordRequestActivity.ExpandAnimation.IAnimationEndListener;
import com.h.calvator.lib.R;

final class HideViewAnimationEndListener implements IAnimationEndListener {
  final ExpandRunnable parent;
  private final View view;

  HideViewAnimationEndListener(ExpandRunnable paramParent, View paramView) {
    super();
    parent = paramParent;
    view = paramView;
  }

  @Override
  public final void onEnd() {
    view.setVisibility(View.GONE);
    ((TextView) parent.parent.activity.findViewById(R.id.details_toggle_label))
        .setText(R.string.details_show_label);
    // Writing height 0 into the layout params and requesting layout keeps the collapsed size in
    // the layout itself, not only in the finished animation.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = 0;
    view.setLayoutParams(params);
    view.requestLayout();
  }
}
