/*
 * UI-thread step posted by AdRefreshHandler through runOnUiThread: it makes the house-ad text view
 * visible and then starts the animation that was already prepared for it.
 */
package com.h.calvator.lite;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class StartAnimationRunnable implements Runnable {
  final AdRefreshHandler owner;
  final TextView view;
  final Animation animation;

  StartAnimationRunnable(AdRefreshHandler owner, final TextView view, final Animation animation) {
    this.owner = owner;
    this.view = view;
    this.animation = animation;
  }

  @Override
  public final void run() {
    if (CalvaTorApplication.loggingEnabled) {
      CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "starting animation");
    }

    view.setVisibility(View.VISIBLE);
    view.startAnimation(animation);
  }
}
