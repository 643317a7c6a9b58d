/*
 * Preference whose bound row view has its title and summary line counts limited by shared
 * Utilities helpers, keeping the Context it was built with.
 */
package com.calvator.pres;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.h.calvator.util.Utilities;

public class PreferenceTall extends Preference {
	private Context context;
	public PreferenceTall(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public PreferenceTall(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public PreferenceTall(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onBindView(View view) {
		// The base binding runs first so the title and summary views exist and hold their text
		// before their lines are limited.
		super.onBindView(view);

		Utilities.limitSummaryLines(view);
		Context context = this.context;
		Utilities.limitTitleLines(view);
	}
}
