/*
 * Animation that resizes an ExpandablePanel's content by rewriting its layout height on each
 * frame, moving linearly in interpolated time from a start height to an end height.
 */
package com.calvator.pres;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
	final ExpandablePanel panel;
	private final int heightDelta;
	private final int startHeight;

	public ExpandAnimation(ExpandablePanel panel, int startHeight, int endHeight) {
        this.panel = panel;
		this.startHeight = startHeight;
		this.heightDelta = endHeight - startHeight;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams newParams = panel.content.getLayoutParams();
		// Example: start 100 and end 300 give a delta of 200; at interpolatedTime 0.25 the height
		// is 100 + 50 = 150, and the int cast truncates any fraction.
		newParams.height = (int) (startHeight + heightDelta * interpolatedTime);
		panel.content.setLayoutParams(newParams);
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
