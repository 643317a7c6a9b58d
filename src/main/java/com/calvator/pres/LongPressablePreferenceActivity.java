/*
 * A preference activity that, once standard creation has set up its list, attaches a long-press
 * item listener built with this activity.
 */
package com.calvator.pres;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class LongPressablePreferenceActivity extends PreferenceActivity {

	/** @inheritDoc */
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		getListView().setOnItemLongClickListener( new LongPressItemListener( this ) );
	}

}
