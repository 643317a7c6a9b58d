/*
 * Binds the appearance settings screen to the lite preference layout and title; getActivity
 * returns this screen itself for the base class to work on.
 */
package com.h.calvator.lite.settings;

import android.app.Activity;

import com.h.calvator.lite.R;
import com.app.calvator.settings.AbstractSettingsApp;

public class SettingsApp extends AbstractSettingsApp {
	protected static String	logTag4	= SettingsApp.class.getSimpleName();

	@Override
	public final int getLayoutResId() {
		return R.xml.app_prefs_lite;
	}

	@Override
	public final int getTitleResId() {
		return R.string.settings_appearance_title;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}
}
