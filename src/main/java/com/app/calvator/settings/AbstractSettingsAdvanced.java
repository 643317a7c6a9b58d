/*
 * Builds the advanced settings screen. onCreate binds the developer options, fills the sync-server
 * and HTTP-client lists from parallel resource arrays, and starts a background task for the device
 * ID summary. Debug tools are added under the "tweaks" category only when
 * DefaultCalvaTorApplication has both loggingEnabled and disabled set. Those tools call back into
 * this class through their listeners. The database helpers migrateDatabase, recreateDatabase and
 * dumpDatabase depend on the subclass to supply the SQLiteOpenHelper and the activity.
 */
package com.app.calvator.settings;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.EditTextPreferenceTall;
import com.calvator.pres.ListPreferenceWithSummary;
import com.h.calvator.util.CalvaTorSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Preference UI for advanced settings
 *
 */
public abstract class AbstractSettingsAdvanced extends AbstractSetting implements IAbstractSetting {

	protected static String advancedLogTag = AbstractSettingsAdvanced.class.getSimpleName();
	static final String TAG = advancedLogTag;

    @Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		//local flag for whether we're in debug mode
		boolean debugging = (DefaultCalvaTorApplication.loggingEnabled && DefaultCalvaTorApplication.disabled);

		//developer settings
		bindChangeListener("noOptimalAuth", null);

		// The box starts from the live file-logging state, not the stored value.
		// DebuggingChangeListener switches logging when the box changes, while the click listener
		// only tracks the tap.
		CheckBoxPreference debugging_logging    = (CheckBoxPreference) bindClickListener("debuggingPref");
		debugging_logging.setChecked(DefaultCalvaTorApplication.isFileLogging());
		debugging_logging.setOnPreferenceChangeListener(new DebuggingChangeListener(this));
			
		ListPreferenceWithSummary syncServer = (ListPreferenceWithSummary) bindChangeListener("syncServer", null);
		// Entries, per-entry summaries and stored values come from three parallel arrays, so they
		// must have the same length and order.
		syncServer.setEntries(getResources().getTextArray(R.array.p));
		syncServer.setEntriesSummary(getResources().getTextArray(R.array.a));
		syncServer.setEntryValues(getResources().getTextArray(R.array.d));
		
		//disable debug-only options if app has been built in release mode
		if (!debugging) {
			// Array k holds one boolean string per server entry. Boolean.parseBoolean treats
			// anything other than "true" (ignoring case) as false, so {"false","true"} disables
			// only the second server.
			CharSequence[] entries = getResources().getTextArray(R.array.k);
			boolean[] disabled = new boolean[entries.length];
			for (int i=0; i<entries.length; i++) {
				disabled[i] = Boolean.parseBoolean(entries[i].toString());
			}
			syncServer.setEntriesDisabled(disabled); 
		}
		
		// After the generic tracking, HttpClientChangeListener resets GenericHttpClient's client
		// type.
		ListPreferenceWithSummary httpClient = (ListPreferenceWithSummary) bindChangeListener("httpClient", new HttpClientChangeListener(this));
		httpClient.setEntries(getResources().getTextArray(R.array.m));
		httpClient.setEntriesSummary(getResources().getTextArray(R.array.f));
		httpClient.setEntryValues(getResources().getTextArray(R.array.c));

		//reset settings to defaults
		Preference resetPref = bindClickListener("resetToDefaultPref");
		// A Preference keeps a single click listener, so this replaces the tracking listener
		// installed by bindClickListener.
		resetPref.setOnPreferenceClickListener(new ResetPrefClickListener(this));
		//device ID
		EditTextPreferenceTall deviceID = (EditTextPreferenceTall) bindChangeListener("o", null);
    	// The device ID summary is filled in by a background task started here.
    	DeviceIdSummaryTask deviceIdSum = new DeviceIdSummaryTask(this, deviceID);
    	deviceIdSum.start(new Void[0]);

		// Every debug entry is non-persistent, so tapping or choosing one never writes a value to
		// shared preferences.
		if (debugging) {
			//debug-only tools
			PreferenceGroup category = (PreferenceGroup) findPreference("tweaks");
			Preference debug_click = new Preference(this);

			debug_click.setTitle("dump db");
			debug_click.setPersistent(false);
			debug_click.setOnPreferenceClickListener(new RefreshClickListener(this));
			category.addPreference(debug_click);

			//list all settings
			debug_click = new Preference(this);
			debug_click.setTitle("display prefs");
			debug_click.setPersistent(false);
			debug_click.setOnPreferenceClickListener(new ShowDebugInfoClickListener(this));
			category.addPreference(debug_click);
			
			//remove a single preference
			CalvaTorSharedPreferences prefs = new CalvaTorSharedPreferences(this, advancedLogTag);
			ListPreference list = new ListPreference(this);
			list.setTitle("remove pref");
			list.setPersistent(false);
			list.setOnPreferenceChangeListener(new ListEntriesUpdateListener(this, prefs, list));
			// The "remove pref" list is built once from the keys present now. Entries and values
			// hold the same key strings, so the chosen value is the key itself. A null or empty
			// map gives an empty list.
			List<String> keys = new ArrayList<String>();
			Map all = prefs.getAll();
			if(all!=null && all.size()>0){
				for(Object o : all.keySet()){
					keys.add((String)o);
				}
			}
			CharSequence[] keysArr = new CharSequence[keys.size()];
			// toArray fills each presized array, giving two separate arrays with identical
			// contents.
			keysArr = keys.toArray(keysArr);
			list.setEntries(keysArr);
			CharSequence[] valuesArr = new CharSequence[keys.size()];
			valuesArr = keys.toArray(valuesArr);
			list.setEntryValues(valuesArr);
			category.addPreference(list);
			
			try{
				// The reset entry is added only if the class named by string resource ej loads.
				// Any failure is logged and the entry is left out.
				Class c = Class.forName(getString(R.string.ej));
				Preference superSpecial = new Preference(this);
				superSpecial.setTitle("reset db & add default data");
				superSpecial.setPersistent(false);
				superSpecial.setOnPreferenceClickListener(new ReflectiveInvokeClickListener(this, c));
				category.addPreference(superSpecial);
			}catch(Exception e){
				DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, e.getMessage());
			}

			//custom dialog tests
			CharSequence[] values = {"0","1","2","3","4","5","6","7","8","9","10","11"};
			final ListPreference customDialogPref = new ListPreference(this);
			customDialogPref.setTitle("custom dialog tests");
			customDialogPref.setPersistent(false);
			customDialogPref.setEntries(values);
			customDialogPref.setEntryValues(values);
			customDialogPref.setOnPreferenceChangeListener(new DebugDialogChangeListener(this));
			category.addPreference(customDialogPref);
		}

		
	}

	@Override
	public abstract Activity getActivity();
	protected abstract CharSequence getDescription();
	
	abstract protected String[] getSettingKeys();

	/**
	 * Called from RefreshSettingsTask.doInBackground after file logging is switched on.
	 */
	protected abstract void refreshSettings();
	
	/**
	 * Migrate old Db
	 * @return true if the database had to be deleted
	 */
	protected final boolean migrateDatabase(SQLiteOpenHelper contract){
		// The version is forced to 0→21 in one transaction. On any failure "calvator.db" is
		// deleted and true is returned, so the caller must rebuild its data.
		boolean created = false;
		// Starts as null so the catch block can tell whether opening the database itself failed.
		SQLiteDatabase db = null;
		try{
			db = contract.getWritableDatabase();
			db.setVersion(1); // temp upgrade to version 1
			db.beginTransaction();
			// Runs onUpgrade from version 0 inside the transaction, so every step up to 21 is
			// applied together with the version stamp or not at all.
			contract.onUpgrade(db, 0, 21);
			db.setVersion(21);
			db.setTransactionSuccessful();
			db.endTransaction();
			// VACUUM runs after endTransaction because SQLite rejects it inside a transaction.
			db.execSQL("vacuum");
			db.close();
		} catch (Exception e){
			if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, e.getMessage(), e);
			// drop the calvator database
			try {
				// Closing can throw as well, so it is guarded on its own, which keeps the file
				// deletion below reachable.
				if (db != null) db.close();
			} catch (Exception ee) {
				if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, ee.getMessage(), ee);
			}
			getActivity().deleteDatabase("calvator.db");
			created = true;
		}
		return created;
	}
	
	/**
	 * Creates the helper for the app's database
	 */
	protected abstract SQLiteOpenHelper createDatabaseHelper(Context context);
	/**
	 * Opens the database through its helper, which creates it when it is missing
	 */
	protected final void recreateDatabase() {
		// getWritableDatabase makes the helper create or upgrade the file. The handle is closed at
		// once because only that side effect is needed.
		createDatabaseHelper(getActivity()).getWritableDatabase().close();
	}
	/**
	 * Logs the contents of every table in the database
	 */
	protected final void dumpDatabase() {
		SQLiteOpenHelper dbContract = createDatabaseHelper(getActivity());
		SQLiteDatabase db = null;
		// One buffer is reused for every row, and setLength(0) clears it before each row.
		StringBuilder sb = new StringBuilder(10*1024);
		
		try {
			db = dbContract.getWritableDatabase();
			try {
				DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, db.getPath() + ", " + db.getVersion() + ", " + db.getPageSize() + ", " + db.getMaximumSize());
			} catch (Exception e) {
				// If building the full line throws, only the version is logged.
				DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, db.getVersion());
			}
			
			List<String> tables = new ArrayList<String>();
			// Table names come from sqlite_master, so SQLite's and Android's internal tables are
			// dumped too.
			Cursor c = db.rawQuery("select name from sqlite_master where type = 'table'", null);
			while (c.moveToNext()) {
				tables.add(c.getString(0));
			}
			c.close();
			
			String[] cols;
			for (String table : tables) {
				c = db.query(table, null, null, null, null, null, null);
				if (c == null) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, table.toUpperCase() + ": <empty>");
				} else {
					// Each row is logged as TABLE:position followed by col=value pairs, for
					// example "NOTES:0 _id=1,title=a".
					c.moveToFirst();
				
					cols = c.getColumnNames();
					while (!c.isAfterLast() && !c.isClosed()) {
						sb.setLength(0);
						sb.append(table.toUpperCase() + ":" + c.getPosition() + " ");
						for (int i=0, len=cols.length; i<len; i++) {
							sb.append(cols[i] + "=");
							try {
								sb.append(c.getString(i));
							} catch (SQLiteException e) {
								sb.append("<unprintable>");
							}
							if (i<len-1) {
								sb.append(",");
							}
						}
						DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, sb.toString());
						try {
							c.moveToNext();
						} catch (Exception e) {
							DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, e.getMessage());
							// Closing the cursor when a move fails ends the while loop through its
							// isClosed check.
							c.close();
						}
					}
				}
				c.close();
			}
			
			db.close();
		} catch (SQLiteException e) {
			// Any SQLiteException ends the whole dump and is logged as a single line.
			DefaultCalvaTorApplication.Log(Log.DEBUG, advancedLogTag, e.toString());
		}
	}

}
