/*
 * Checkbox preference that, once setApplyYellowFadeOnDisplay is on, flashes its row background
 * from yellow to transparent each time the row is bound. It also limits the line counts of its
 * title and summary through Utilities.
 */
package com.calvator.pres;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

import com.h.calvator.util.Utilities;

public class CheckBoxPreferenceTall extends CheckBoxPreference {

	private boolean applyYellowFadeOnDisplay;
	private BGColourTransitionDrawable fadeDrawable;
	/**
	 * Fade length in milliseconds, passed to startTransition; 1000 unless set.
	 */
	private int highlightCheckboxInDifferentColorDuration = 1000;
	private Context context;

	public CheckBoxPreferenceTall(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CheckBoxPreferenceTall(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CheckBoxPreferenceTall(Context context) {
		super(context);
		this.context = context;
	}

	public void setApplyYellowFadeOnDisplay(boolean applyYellowFadeOnDisplay) {
		this.applyYellowFadeOnDisplay = applyYellowFadeOnDisplay;
	}

	public void setHighlightCheckboxInDifferentColorDuration(
			int highlightCheckboxInDifferentColorDuration) {
		this.highlightCheckboxInDifferentColorDuration = highlightCheckboxInDifferentColorDuration;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		// This runs on every bind, so the flash repeats whenever the row is rebound while the flag
		// is set.
		if(applyYellowFadeOnDisplay)
		{
			// The first layer is opaque yellow and the second fully transparent, so the fade ends
			// with no background colour showing.
			ColorDrawable[] color = { new ColorDrawable(0xFFFFFD5A), new ColorDrawable(0x00000000) };
	        fadeDrawable = new BGColourTransitionDrawable(color);
	        // This replaces whatever background the row view had.
	        view.setBackgroundDrawable(fadeDrawable);
	        fadeDrawable.startTransition(highlightCheckboxInDifferentColorDuration);
		}

		Utilities.limitSummaryLines(view);

        Utilities.limitTitleLines(view);
	}
}
