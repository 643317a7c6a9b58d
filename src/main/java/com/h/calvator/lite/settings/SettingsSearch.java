/*
 * Binds the search settings screen to the lite preference layout and title; getActivity returns
 * this screen itself for the base class to work on.
 */
package com.h.calvator.lite.settings;

import android.app.Activity;

import com.h.calvator.lite.R;
import com.app.calvator.settings.AbstractSettingsSearch;

public class SettingsSearch extends AbstractSettingsSearch {
	protected static String	logTag5	= SettingsSearch.class.getSimpleName();

	@Override
	public final int getLayoutResId() {
		return R.xml.search_prefs_lite;
	}

	@Override
	public final int getTitleResId() {
		return R.string.settings_search_title;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}
}
