package com.h.calvator.util.impl;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;

import com.calvator.DefaultCalvaTorApplication;

/**
 * Class containing platform specific access to platform implementation. This is
 * introduced because some methods use platform specific APIs which are not
 * available on earlier versions.
 * 
 */
public class Honeycomb13PlatformUtils extends HoneycombPlatformUtils {

	private static final String TAG = Honeycomb13PlatformUtils.class.getSimpleName();

	/*
	 * @see
	 * com.h.calvator.util.IPlatformUtils#getScreenWidthDp(android.content.Context
	 * )
	 */
	@Override
	public final int getScreenWidthDp(Context context) {
		// Returns the current screen width in dp, not an API level. showAsActionIfRoom compares it
		// against 500.
		int dpWidth = context.getResources().getConfiguration().screenWidthDp;
		return dpWidth;
	}

	@Override
	public final void showAsActionIfRoom(Context context, MenuItem item) {
		try {
			// screen width in dp, available starting with Android API 13
			int screenWidth = getScreenWidthDp(context);
			// Below 500 dp the item's show-as-action setting is left as it is.
			if (screenWidth >= 500) {
				item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			} else {
				if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "screen not wide enough:" + screenWidth);
			}
		} catch (Exception e) {
			if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage());
		}
	}

}
