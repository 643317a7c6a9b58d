/*
 * Two-layer transition drawable that cross-fades between its layers, giving them ids 0 and 1.
 */
package com.calvator.pres;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class BGColourTransitionDrawable extends TransitionDrawable
{
	public BGColourTransitionDrawable(Drawable[] layers)
	{
		super(layers);
		setCrossFadeEnabled(true);
		setId(0, 0);
		setId(1, 1);
	}

}
