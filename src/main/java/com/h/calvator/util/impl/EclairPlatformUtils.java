/*
 * Supplies the baseline IPlatformUtils behaviour. It reports no Honeycomb features, no tablet and
 * a zero screen width, and its menu calls either do nothing or throw
 * UnsupportedOperationException. Progress feedback is a modal ThemeAwareProgressDialog for
 * synchronous work, or a wiggle animation on the home icon for background work. Preference edits
 * are committed synchronously, messages go into a TextView in the activity's own layout, and text
 * is copied through the older text clipboard service. GingerbreadPlatformUtils and
 * HoneycombPlatformUtils extend it and replace single methods, with findHomeIcon as the protected
 * hook that the subclass widens.
 */
package com.h.calvator.util.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.ThemeAwareProgressDialog;
import com.h.calvator.util.IPlatformUtils;

/**
 * Class containing platform specific access to platform implementation. This is
 * introduced because some methods use platform specific APIs which are not
 * available on earlier versions.
 * 
 */
public class EclairPlatformUtils implements IPlatformUtils {
	
	private static final String TAG = EclairPlatformUtils.class.getSimpleName();

	/* @see com.h.calvator.util.IPlatformUtils#isHoneycombOrNewer() */
	@Override
	public boolean isHoneycombOrNewer() {
		// This level reports false; HoneycombPlatformUtils overrides it to return true.
		return false;
	}

	/* @see com.h.calvator.util.IPlatformUtils#getScreenWidthDp(android.content.Context) */
	@Override
	public int getScreenWidthDp(Context context) {
		// No width is measured at this level, so 0 is returned. Honeycomb13PlatformUtils reads the
		// real width from the configuration.
		return 0;
	}

	/*
	 * @see
	 * com.h.calvator.util.IPlatformUtils#createProgressDialog(android.app.Activity,
	 * boolean, boolean)
	 */
	@Override
	public final ProgressDialog createProgressDialog(Activity activity, boolean fullScreen, boolean syncOperation) {
		// Stays null for background work and when the small dialog cannot be shown, so callers
		// must accept a null dialog.
		ProgressDialog dialog = null;
		if (syncOperation) {
			// Full-screen synchronous work gets a titled dialog with an icon. Otherwise a small
			// dialog with an empty title is used.
			if (fullScreen) {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "showing large popup");
				dialog = ThemeAwareProgressDialog.showProgressDialogWithIcon(activity, activity.getString(R.string.progress_title),
						activity.getString(R.string.progress_message), R.drawable.progress_icon);
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "showing small popup");
				// A failure to show the small dialog is swallowed, which leaves dialog null.
				try {
					dialog = ThemeAwareProgressDialog.showProgressDialog(activity, "",
							activity.getString(R.string.small_progress_message));
				} catch (Exception e) {
					// ignore
				}
			}
		} else {
			// Background work shows no dialog; the home icon plays the wiggle animation instead.
			if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "wiggling icon");
			Animation wiggle = AnimationUtils.loadAnimation(activity, R.anim.wiggle);
			// findHomeIcon may return null. The NullPointerException that startAnimation then
			// throws is absorbed here, along with any other failure.
			try {
				ImageView imageView = findHomeIcon(activity);
				imageView.startAnimation(wiggle);
			} catch (Exception e) {
				// ignore
			}
		}
		return dialog;
	}

	/**
	 * Finds the Home or Back icon on a ActionBar.
	 * @param activity
	 * @return the icon view, or null if not found
	 */
	protected ImageView findHomeIcon(Activity activity) {
		// Looks up the app's own home_icon view. HoneycombPlatformUtils tries the platform home
		// view first and falls back to this.
		ImageView imageView = (ImageView) activity.findViewById(R.id.home_icon);
		return imageView;
	}

	/* @see com.h.calvator.util.IPlatformUtils#getMenuItemView(android.view.MenuItem) */
	@Override
	public View getMenuItemView(MenuItem item) {
		// Menu action views are not available at this level. HoneycombPlatformUtils overrides
		// this, and its showMessage depends on that override.
		throw new UnsupportedOperationException();
	}

	/* @see com.h.calvator.util.IPlatformUtils#applyEdits(android.content.SharedPreferences.Editor) */
	@Override
	public void applyEdits(SharedPreferences.Editor editor) {
		// commit() writes synchronously on the calling thread; GingerbreadPlatformUtils switches
		// to apply().
		editor.commit();
	}

	/* @see com.h.calvator.util.IPlatformUtils#showAsActionIfRoom(android.content.Context, android.view.MenuItem) */
	@Override
	public void showAsActionIfRoom(Context context, MenuItem item) {
		// do nothing
	}

	/* @see com.h.calvator.util.IPlatformUtils#isTablet() */
	@Override
	public boolean isTablet() {
		return false;
	}

	/* @see com.h.calvator.util.IPlatformUtils#showMessage(android.app.Activity, java.lang.String, java.lang.Object) */
	@Override
	public void showMessage(Activity activity, String message, Object menu) {
		// The menu argument is ignored here. The message goes into a TextView in the activity's
		// layout, and nothing is shown if that view is absent.
		try {
			TextView infoProgressMessage = (TextView) activity.findViewById(R.id.info_progress_message);
			if(infoProgressMessage != null) {
                infoProgressMessage.setText(message);
            }
		} catch (Exception e) {
			if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG,
					activity.getString(R.string.error_message_format, e.getMessage()));
		}
	}

	/* @see com.h.calvator.util.IPlatformUtils#setMenuItemEnabled(android.app.Activity, android.view.Menu, int, boolean) */
	@Override
	public void setMenuItemEnabled(Activity activity, Menu menu, int menuItem, boolean enabled) {
		// do nothing
	}

	/* @see com.h.calvator.util.IPlatformUtils#copyToClipboard(android.content.Context,
	 * java.lang.CharSequence)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void copyToClipboard(Context context, CharSequence text) {
		// Uses the older android.text clipboard service. HoneycombPlatformUtils falls back to this
		// method when its own clipboard call fails.
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		try {
			clipboardManager.setText(text);
		} catch (Exception e) {
			// do nothing
		}
	}

}
