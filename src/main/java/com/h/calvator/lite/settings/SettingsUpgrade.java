/*
 * Activity that shows upgrade checks as an expandable list. onCreate attaches the adapter and
 * sends message 0 to an UpgradeHandler, and onDestroy sends message 99 before teardown.
 * checkBookmarkColumns probes the platform browser's bookmarks provider for the columns expected
 * at this SDK level. It records whether native folders and the package checked by hasSilkBrowser
 * were found. Expand, collapse and group-expand actions report page views built from the analytics
 * base URL and logTag.
 */
package com.h.calvator.lite.settings;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lite.R;
import com.app.calvator.settings.IAbstractSetting;

public class SettingsUpgrade extends ExpandableListActivity implements IAbstractSetting {
	protected static String		logTag			= SettingsUpgrade.class.getSimpleName();

	private final Handler		handler			= new UpgradeHandler(this);

	/**
	 * Set by checkBookmarkColumns when the provider exposes a folder column;
	 * hasLegacyNativeFolders reads it.
	 */
	boolean						hasNativeFolders	= false;
	boolean						foundSilk			= false;

	SettingsUpgrade$MyExpandableListAdapter	adapter;
	int							legacyMinSdk	= 7;
	int							legacyMaxSdk	= 10;
	private int					newProviderMinSdk	= 11;

	final int					sdkVersion		= Build.VERSION.SDK_INT;

	// native folders only count when running on the legacy browser provider
	static boolean hasLegacyNativeFolders(SettingsUpgrade upgrade) {
		// Example: at SDK 9 this returns hasNativeFolders; at SDK 14 it returns false whatever was
		// found.
		return upgrade.sdkVersion >= upgrade.legacyMinSdk && upgrade.sdkVersion <= upgrade.legacyMaxSdk
				? upgrade.hasNativeFolders : false;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DefaultCalvaTorApplication.applyTheme(this);
		setTitle(R.string.setting_upgrade_title);

		setContentView(R.layout.upgrade_main);

		final ExpandableListView elv = (ExpandableListView) findViewById(android.R.id.list);
		adapter = new SettingsUpgrade$MyExpandableListAdapter(this);
		elv.setAdapter(adapter);
		elv.setCacheColorHint(0);

		// Sent only after the adapter is attached, so adapter is already set when the handler
		// processes the message.
		handler.sendEmptyMessage(0);

	}

	public void onClickExpandAll(View v) {
		final ExpandableListView elv = (ExpandableListView) findViewById(android.R.id.list);
		// Counts groups at click time; groups added afterwards start collapsed.
		final int count = elv.getExpandableListAdapter().getGroupCount();
		for (int position = 0; position < count; position++)
			elv.expandGroup(position);
		DefaultCalvaTorApplication.trackPageView(getString(R.string.vanalytics_baseurl) + "/" + logTag + "/expandAll");
	}

	public void onClickCollapseAll(View v) {
		final ExpandableListView elv = (ExpandableListView) findViewById(android.R.id.list);
		final int count = elv.getExpandableListAdapter().getGroupCount();
		for (int position = 0; position < count; position++)
			elv.collapseGroup(position);
		DefaultCalvaTorApplication.trackPageView(getString(R.string.vanalytics_baseurl) + "/" + logTag + "/collapseAll");
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		final SettingItem group = (SettingItem) adapter.getGroup(groupPosition);
		DefaultCalvaTorApplication.trackPageView(getString(R.string.vanalytics_baseurl) + "/" + logTag + "/" + group.key);

	}

	@Override
	protected void onDestroy() {
		// Message 99 is queued before super.onDestroy runs.
		handler.sendEmptyMessage(99);
		super.onDestroy();
	}

	//-----------------------------------------------
	// impl
	//-----------------------------------------------

	final boolean checkBookmarkColumns(final Context context) {
		// Returns true only when every expected column exists and hasSilkBrowser finds nothing.
		// Any exception, including a null cursor on which getColumnIndex is called, yields false.
		// The cursor is closed in every case.
		Cursor bookmarksCursor = null;
		boolean foundOk = false;
		try {
			Uri BOOKMARKS_URI = null;
			String cols[] = new String[] { "_id" };
			int sdkVersion = Build.VERSION.SDK_INT;
			// SDK 7 to 10 queries the old browser authority with its column set. SDK 11 and above
			// query com.android.browser with a set that includes folder and sync columns.
			if ((sdkVersion >= legacyMinSdk) && (sdkVersion <= this.legacyMaxSdk)) {
				BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
				cols = new String[] { "url", "date", "title", "favicon", "description", "bookmark", "created", "visits" };
			}
			else if ((sdkVersion >= newProviderMinSdk) && (sdkVersion <= Integer.MAX_VALUE)) {
				BOOKMARKS_URI = Uri.parse("content://com.android.browser/bookmarks");
				cols = new String[] { "_id", "title", "url", "folder", "parent", "position", "deleted", "account_name",
						"account_type", "sourceid", "created", "modified", "sync1", "sync2", "sync3" };
			}

			// Only the cursor's column names are read; the selection _id < 0 keeps rows out of the
			// result.
			bookmarksCursor = context.getContentResolver().query(BOOKMARKS_URI, null, "_id < ?", new String[] { Long.toString(0) },
					null);
			boolean thereAreMissingColumns = false;
			// Every expected column is checked and logged, instead of stopping at the first
			// missing one.
			for (String field : cols) {
				final int i = bookmarksCursor.getColumnIndex(field);
				if (i >= 0) {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, field + " exists");
					}
				}
				else {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, field + " NOT FOUND");
					}
					thereAreMissingColumns = true;
				}
			}
			if (!thereAreMissingColumns) {
				foundOk = true;
				// The check reads the cursor rather than the SDK range, so any provider that
				// exposes folder sets hasNativeFolders.
				if (bookmarksCursor.getColumnIndex("folder") >= 0) {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "browser has native folders");
					}
					hasNativeFolders = true;
				}
				// A working provider still counts as a failure when hasSilkBrowser finds its
				// package; foundSilk records the reason.
				if (foundOk) {
					// could find content provider, but...
					if (hasSilkBrowser(context)) {
						foundSilk = true;
						foundOk = false;
					}
				}
			}
		}
		catch (Exception e) {
			foundOk = false;
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, context.getString(R.string.log_db_problem, e.getMessage()));
			}
		}
		finally {
			if (bookmarksCursor != null) {
				bookmarksCursor.close();
			}
		}
		return foundOk;
	}

	/**
	 * Returns true when the package manager has application info for pkgName and false on
	 * NameNotFoundException; any other exception reaches the caller.
	 */
	static boolean hasSilkBrowser(final Context c) {
		final String pkgName = "com.amazon.cloud9";
		boolean foundSilk = false;
		final PackageManager pm = c.getPackageManager();
		try {
			@SuppressWarnings("unused")
			final ApplicationInfo info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "found silk");
			}
			foundSilk = true;
		}
		catch (final PackageManager.NameNotFoundException e) {
			foundSilk = false;
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "no match for silk");
			}
		}
		return foundSilk;
	}

	//-----------------------------------------------
	// IAbstractSetting
	//-----------------------------------------------

	@Override
	public final int getLayoutResId() {
		// 0 means no preference layout; the screen's layout is the upgrade_main set in onCreate.
		return 0;
	}

	@Override
	public final int getTitleResId() {
		return R.string.setting_upgrade_title;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}

}
