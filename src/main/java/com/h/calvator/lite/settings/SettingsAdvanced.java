/*
 * Fills in the lite app's advanced settings screen: its preference layout, title, the setting keys
 * from CalvaTorApplication and a DatabaseHelper built for the context the base class passes in. A
 * refresh of the screen runs dumpDatabase from the base class.
 */
package com.h.calvator.lite.settings;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.h.calvator.lite.CalvaTorApplication;
import com.h.calvator.lite.R;
import com.h.calvator.lite.provider.DatabaseHelper;
import com.app.calvator.settings.AbstractSettingsAdvanced;

public class SettingsAdvanced extends AbstractSettingsAdvanced {
	protected static String	logTag3	= SettingsAdvanced.class.getSimpleName();

	@Override
	public final int getLayoutResId() {
		return R.xml.advanced_prefs_lite;
	}

	@Override
	public final int getTitleResId() {
		return R.string.settings_advanced_title;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}

	@Override
	protected final SQLiteOpenHelper createDatabaseHelper(final Context context) {
		return new DatabaseHelper(context);
	}

	@Override
	protected final void refreshSettings() {
		dumpDatabase();
	}

	@Override
	protected final String[] getSettingKeys() {
		return CalvaTorApplication.settingKeys;
	}

	@Override
	protected final CharSequence getDescription() {
		return null;
	}

}
