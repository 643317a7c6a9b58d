/*
 * A deprecated adapter that passes nulls to its superclass and supplies no row type handlers;
 * apart from that, it only logs when finalized.
 */
package com.calvator;

import android.util.Log;

import com.h.calvator.lib.R;

import java.util.Collection;

@Deprecated
public class CalvaTorSearchListAdapter extends
		GenericCalvaTorListAdapter {

	static final private String tag = CalvaTorSearchListAdapter.class
			.getSimpleName();

	@Override
	final protected Collection getRowTypeHandlers() {
		// The null here stands in for the collection of row type handlers.
		return null;
	}

	protected CalvaTorSearchListAdapter() {
		super(null, null);
	}

	@Override
	protected void finalize() throws Throwable {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag, context
					.getString(R.string.er));
		}
		super.finalize();
	}
}
