/*
 * Builds the application settings screen. onCreate fills the sort-order and theme lists from
 * resource arrays, refreshes their summaries and attaches their own change listeners, then binds
 * the behaviour flags and the home-folder entry. HomeFolderClickListener handles taps on the home
 * folder. The picked folder returns through onActivityResult with request code 31, which stores or
 * removes "home__id" and restarts HomeFolderSummaryTask to redraw the summary.
 */
package com.app.calvator.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.ListPreferenceWithSummary;
import com.h.calvator.util.PreferencesUtils;

/**
 * Preference UI for application settings
 */
public abstract class AbstractSettingsApp extends AbstractSetting implements IAbstractSetting {

	protected static String appLogTag = AbstractSettingsApp.class.getSimpleName();
	static final String TAG = appLogTag;

	DefaultCalvaTorApplication app;
	
	/**
	 * Constructor
	 */
	public AbstractSettingsApp() {
	    super();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// The cast requires the running application to be a DefaultCalvaTorApplication.
		app = (DefaultCalvaTorApplication) getApplication();

		//favicons
		@SuppressWarnings("unused")
		Preference icons = bindChangeListener("faviconsPref", null);

		// Sort order and theme are looked up with findPreference, not bindChangeListener, so their
		// changes go only to their own listeners and are not tracked.
		ListPreferenceWithSummary sortOrder = (ListPreferenceWithSummary) findPreference("sortOrder");
		// Entries and summaries are typed arrays while values are a text array, and all three must
		// line up by index.
		sortOrder.setEntries(getResources().obtainTypedArray(R.array.ad));
		sortOrder.setEntriesSummary(getResources().obtainTypedArray(R.array.ae));
		sortOrder.setEntryValues(getResources().getTextArray(R.array.ac));
		// Sets the summary from the stored value at once, before any change happens.
		PreferencesUtils.updateListSummaryWithValue(getActivity(), R.string.fe, sortOrder, sortOrder.getValue());
		sortOrder.setOnPreferenceChangeListener(new SortOrderChangeListener(this, sortOrder));

		ListPreferenceWithSummary theme = (ListPreferenceWithSummary) findPreference("theme");
		theme.setEntries(getResources().obtainTypedArray(R.array.s));
		theme.setEntriesSummary(getResources().obtainTypedArray(R.array.u));
		theme.setEntryValues(getResources().getTextArray(R.array.t));
		//overload the onPrefChangeListener for themes
		theme.setOnPreferenceChangeListener(new ThemeChangeListener(this, theme));
		PreferencesUtils.updateListSummary(getActivity(), R.string.cj, theme);

		//behaviour settings
		bindChangeListener("backExitsAppPref", null);
		
		bindChangeListener("gotoLastFolderViewedPref", null);

		final Preference homeFolderPreference = (Preference) findPreference("home__id");
		homeFolderPreference.setOnPreferenceClickListener(new HomeFolderClickListener(this));
		// Kept in currentTask so onDestroy can cancel it if the activity finishes first.
		currentTask = new HomeFolderSummaryTask(this).start(new Void[0]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 31 && resultCode == RESULT_OK) {
			if (resultCode == RESULT_OK) {
				if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, appLogTag, "returning from folder picker");
				//receive returned item id, _id, name and reset flag
				String id = intent.getStringExtra(getPackageName() + ".d");
				// The extras default to -1 for _id and false for reset when they are missing.
				long _id = intent.getLongExtra(getPackageName() + "._", -1);
				String name = intent.getStringExtra(getPackageName() + ".n");
				boolean reset = intent.getBooleanExtra(getPackageName() + ".r", false);

				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, appLogTag, "returned id:"+id+",_id:"+_id+",name:"+name);
				}
				if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, appLogTag, ("selected " + id + " " + _id + " " + reset));

				// A reset deletes "home__id". Otherwise the returned _id, which may be -1, is
				// stored.
				if (reset) {
					DefaultCalvaTorApplication.removePref("home__id");
				} else {
					DefaultCalvaTorApplication.setLongPref("home__id", _id);
				}

				// The new task replaces the one in currentTask, so onDestroy can cancel only the
				// latest.
				currentTask = new HomeFolderSummaryTask(this).start(new Void[0]);
			}
		} else {
			// Any other request code, or a non-OK result, goes to the superclass.
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

}
