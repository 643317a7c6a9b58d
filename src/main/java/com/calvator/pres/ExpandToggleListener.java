/*
 * Toggles an ExpandablePanel on each click: it builds an ExpandAnimation between the panel's
 * collapsed and expanded heights in the needed direction, notifies the panel's listener, starts
 * the animation on the content and flips the expanded flag.
 */
package com.calvator.pres;

import android.view.View;
import android.view.animation.Animation;

final class ExpandToggleListener implements View.OnClickListener {

    final ExpandablePanel panel;

	private ExpandToggleListener(ExpandablePanel panel) {
		this.panel = panel;
	}

	ExpandToggleListener(ExpandablePanel panel, byte ignored) {
		this(panel);
	}

	@Override
	public final void onClick(View view) {

		Animation expandAnimation;

		if (panel.expanded) {
			// Collapsing runs from expandedHeight down to collapsedHeight, and the listener is
			// told before the animation starts.
			expandAnimation = new ExpandAnimation(panel, panel.expandedHeight, panel.collapsedHeight);
			ExpandablePanel$OnExpandListener listener = panel.listener;
			View handle = panel.handle;
			View content = panel.content;
			listener.onCollapse();
		} else {
			expandAnimation = new ExpandAnimation(panel, panel.collapsedHeight, panel.expandedHeight);
			ExpandablePanel$OnExpandListener listener = panel.listener;
			View handle = panel.handle;
			View content = panel.content;
			listener.onExpand();
		}

		expandAnimation.setDuration(panel.animationDuration);
		panel.content.startAnimation(expandAnimation);
		// The flag flips as soon as the animation starts, so a second click mid-animation begins
		// the reverse from the stored end height, not the current one.
		panel.expanded = !panel.expanded;
	}
}
