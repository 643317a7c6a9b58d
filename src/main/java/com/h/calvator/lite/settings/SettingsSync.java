/*
 * Binds the sync settings screen to the lite preference layout and title, and returns itself as
 * the activity for the base class.
 */
package com.h.calvator.lite.settings;

import android.app.Activity;
import android.os.Bundle;

import com.h.calvator.lite.R;
import com.app.calvator.settings.AbstractSettingsSync;

public class SettingsSync extends AbstractSettingsSync {
	protected static String	logTag6	= SettingsSync.class.getSimpleName();

	@Override
	public final int getLayoutResId() {
		return R.xml.sync_prefs_lite;
	}

	@Override
	public final int getTitleResId() {
		return R.string.settings_sync_title;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}
	
	/**
	 * Left empty, so a refresh request does nothing on this screen.
	 */
	@Override
	protected final void refreshSettings() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Adds nothing beyond the base class's onCreate.
		super.onCreate(savedInstanceState);
	}
}
