/*
 * Toggles the details panel of PasswordRequestActivity with a 300 ms ExpandAnimation. A visible
 * panel is animated with its height plus 5 and 0, and HideViewAnimationEndListener hides it
 * afterwards. A hidden panel is made visible and animated with 0 and a height computed from the
 * measured content and footer, and ShowTextAnimationEndListener relabels the toggle when done.
 * isSuccess chooses which content view is measured and which page view is tracked.
 */
package com.calvator;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.calvator.PasswordRequestActivity.ExpandAnimation;
import com.h.calvator.lib.R;

final class ExpandRunnable implements Runnable {
  final ExpandClickListener parent;
  private final boolean isSuccess;

  ExpandRunnable(ExpandClickListener paramParent, boolean paramIsSuccess) {
    super();
    parent = paramParent;
    isSuccess = paramIsSuccess;
  }

  @Override
  public final void run() {
    ExpandAnimation animation;
    final View view = parent.activity.findViewById(R.id.details_panel);
    if (view.getVisibility() == View.VISIBLE) {
      // view is currently visible, need to hide it and change text
      // to reflect that state
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordRequestActivity.TAG,
            R.string.log_collapsing_details);
      animation = new ExpandAnimation(view, view.getHeight() + 5, 0);
      animation.setEndListener(new HideViewAnimationEndListener(ExpandRunnable.this, view));
    } else {
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordRequestActivity.TAG,
            R.string.log_expanding_details);
      // log the page event
      DefaultCalvaTorApplication.trackPageView(parent.activity
          .getString(isSuccess ? R.string.track_details_success : R.string.track_details));
      // determine our target animation height
      View theMaster;
      if (isSuccess)
        theMaster = parent.activity.findViewById(R.id.details_content_success);
      else
        theMaster = parent.activity.findViewById(R.id.details_content);
      final int widthSpec = View.MeasureSpec.makeMeasureSpec(
          ((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
      // The content is measured at the parent's exact width and at most 80 pixels high, so this
      // part of the target never exceeds 80.
      theMaster
          .measure(widthSpec,
              View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.AT_MOST));
      final int targetHeight1 = theMaster.getMeasuredHeight();
      View theSlave = parent.activity.findViewById(R.id.details_footer);
      // A height spec of 0 is unspecified mode, so the footer reports its full natural height.
      theSlave.measure(widthSpec, 0);
      // Target is content + 1 + footer + 5; with content 60 and footer 20 this gives 60 + 1 + 20 +
      // 5 = 86.
      final int targetHeight2 = targetHeight1 + 1 + theSlave.getMeasuredHeight() + 5;
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordRequestActivity.TAG,
            String.valueOf(targetHeight2));
      animation = new ExpandAnimation(view, 0, targetHeight2);
      animation.setEndListener(new ShowTextAnimationEndListener(ExpandRunnable.this));
      // The panel must be visible before the animation starts, or its changing height would not be
      // drawn.
      view.setVisibility(View.VISIBLE);
    }
    animation.setDuration(300L);
    animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
    view.clearAnimation();
    view.startAnimation(animation);
    view.invalidate();
    // If the view has not picked up the animation yet, reset and startNow restart its clock so it
    // runs from this moment.
    if (!animation.hasStarted()) {
      // try to make sure the animation starts...
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordRequestActivity.TAG,
            R.string.log_animation_not_started);
      animation.reset();
      animation.startNow();
    }
  }
}
