/*
 * Second half of a house-text swap started by AdRefreshHandler: when the first animation ends, it
 * puts the new text into the view and starts a fade-in.
 */
package com.h.calvator.lite;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

final class FadeAnimationListener implements Animation.AnimationListener {
  final AdRefreshHandler owner;
  final TextView textView;
  final CharSequence text;

  FadeAnimationListener(AdRefreshHandler owner, final TextView textView, final CharSequence text) {
    this.owner = owner;
    this.textView = textView;
    this.text = text;
  }

  @Override
  public final void onAnimationStart(final Animation animation) {}

  @Override
  public final void onAnimationRepeat(final Animation animation) {}

  @Override
  public final void onAnimationEnd(final Animation animation) {
    textView.setText(text);

    // The fade-in is loaded fresh from R.anim.fadein with a linear interpolator, matching how
    // AdRefreshHandler prepares its animations.
    final Animation animation2 = AnimationUtils.loadAnimation(owner.marks, R.anim.fadein);
    animation2.reset();
    animation2.setInterpolator(new LinearInterpolator());
    // The finished animation is cleared before the fade-in starts.
    textView.clearAnimation();
    textView.startAnimation(animation2);
  }
}
