/*
 * Replaces parts of the Gingerbread behaviour with Honeycomb action-bar and clipboard APIs. It
 * reports Honeycomb features and tablet mode, asks for every menu item it is given to show in the
 * action bar with text, and reads menu item action views. Progress messages go into a TextView
 * inside the action view of the menu_info_progress item, not into the activity layout. The menu,
 * action bar and clipboard calls catch their failures, except getMenuItemView, which rethrows them
 * wrapped; showMessage catches that. Honeycomb13PlatformUtils extends this class and adds a width
 * check.
 */
package com.h.calvator.util.impl;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

/**
 * Class containing platform specific access to platform implementation. This is
 * introduced because some methods use platform specific APIs which are not
 * available on earlier versions.
 * 
 */
public class HoneycombPlatformUtils extends GingerbreadPlatformUtils {

	private static final String TAG = HoneycombPlatformUtils.class.getSimpleName();

	/*
	 * @see com.h.calvator.util.IPlatformUtils#isHoneycombOrNewer()
	 */
	@Override
	public final boolean isHoneycombOrNewer() {
		return true;
	}

	/**
	 * Finds the Home or Back icon on a ActionBar.
	 * @param activity
	 * @return the icon view, or null if not found
	 */
	@Override
	protected final ImageView findHomeIcon(Activity activity) {
		// The platform action-bar home view is tried first. When it is absent, the parent's lookup
		// of the app's own home_icon is used.
		ImageView imageView = (ImageView) activity.findViewById(android.R.id.home);
		if(imageView == null)
			imageView = super.findHomeIcon(activity);
		return imageView;
	}

	/*
	 * @see com.h.calvator.util.IPlatformUtils#isTablet()
	 */
	@Override
	public final boolean isTablet() {
		// Every device on this level reports true, whatever its screen size.
		return true;
	}

	/*
	 * @see com.h.calvator.util.IPlatformUtils#getMenuItemView(android.view.MenuItem)
	 */
	@Override
	public final View getMenuItemView(MenuItem item) {
		// Failures are logged and rethrown wrapped in a RuntimeException, which showMessage
		// catches.
		try {
			return item.getActionView();
		} catch (Exception e) {
			if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage());
			throw new RuntimeException(e);
		}
	}

	/*
	 * @see com.h.calvator.util.IPlatformUtils#showAsActionIfRoom(android.content.Context
	 * , android.view.MenuItem)
	 */
	@Override
	public void showAsActionIfRoom(Context context, MenuItem item) {
		try {
			// Requested without any width check; Honeycomb13PlatformUtils overrides this to
			// require at least 500 dp.
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		} catch (Exception e) {
			if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage());
		}
	}

	/**
	 * The menu object may be null; nothing is shown then.
	 */
	@Override
	public final void showMessage(Activity activity, String message, Object itemMenu) {
		TextView infoProgressMessage = null;
		if (itemMenu != null) {
			Menu m = (Menu) itemMenu;
			// A missing item or action view makes one of these calls throw. The failure is logged
			// and leaves infoProgressMessage null, so nothing is shown.
			try {
				MenuItem item = m.findItem(R.id.menu_info_progress);
				LinearLayout view = (LinearLayout) getMenuItemView(item);
				infoProgressMessage = (TextView) view.findViewById(R.id.info_progress_message);
			} catch (Exception e) {
				if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG,
						activity.getString(R.string.error_message_format, e.getMessage()));
			}
		} else {
			if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "menu not found");
		}
		if (infoProgressMessage != null) {
			infoProgressMessage.setText(message);
		}
	}

	@Override
	public final void setMenuItemEnabled(Activity activity, Menu menu, int menuItemId, boolean enabled) {
		if (menu != null) {
			try {
	            // findItem returns null for an unknown id, and the resulting NullPointerException
	            // is caught and logged.
	            menu.findItem(menuItemId).setEnabled(enabled);
	        } catch (Exception e) {
	        	if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG,
	        			activity.getString(R.string.error_message_format, e.getMessage()));
	        }
		} else {
			if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "menu not found");
		}
	}

	/* @see com.h.calvator.util.IPlatformUtils#copyToClipboard(android.content.Context, java.lang.CharSequence) */
	@Override
	public final void copyToClipboard(Context context, CharSequence text) {
		// Uses the newer content clipboard service. On any failure, the parent's older text
		// clipboard is tried instead.
		try {
			ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(text);
		} catch (Exception e) {
			super.copyToClipboard(context, text);
		}
	}
}
