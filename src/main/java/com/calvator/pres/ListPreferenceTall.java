/*
 * A list preference that applies line limits to its row's title and summary after the standard
 * binding.
 */
package com.calvator.pres;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

import com.h.calvator.util.Utilities;

public class ListPreferenceTall extends ListPreference {

	public ListPreferenceTall( Context context, AttributeSet attrs ) {
		super( context, attrs );
		this.context = context;
	}

	public ListPreferenceTall( Context context ) {
		super( context );
		this.context = context;
	}

	private Context context;

	@Override
	protected void onBindView( View view ) {
		// A failed bind is rethrown unchecked with the preference key appended to its message, so
		// the line limits run only after a successful bind.
		try {
			super.onBindView( view );
		} catch( Exception e ) {
			// rethrow with the preference key to identify the failing preference
			throw new RuntimeException( e.getMessage() + " " + getKey(), e );
		}
		Utilities.limitSummaryLines( view );
		Context context2 = this.context;
		Utilities.limitTitleLines( view );
	}
}
