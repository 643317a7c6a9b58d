/*
 * Creates and shows indeterminate ProgressDialogs, wrapping the context in the ThemedDialog style
 * and forcing the inverse background when the app's theme flag is on. Each method returns the
 * dialog even if showing it threw, so callers still hold a reference they can dismiss.
 */
package com.calvator.pres;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.h.calvator.lib.R;
import com.h.calvator.util.Utilities;

public class ThemeAwareProgressDialog {

	private static final String TAG = ThemeAwareProgressDialog.class.getSimpleName();

	public static ProgressDialog showProgressDialog(Context context,CharSequence title, CharSequence message) {
		boolean themeOn = Utilities.readThemeFlag(context);
		// The one theme flag decides both the context style and setInverseBackgroundForced below.
		final Context innerContext = (themeOn ? new ContextThemeWrapper(context,R.style.ThemedDialog) : context);
		final ProgressDialog result = new ProgressDialog(innerContext);


		result.setTitle(title);
		result.setMessage(message);
		result.setIndeterminate(true);
		result.setInverseBackgroundForced(themeOn);
		// Any exception from show is swallowed, so the method returns the dialog whether or not it
		// appeared.
		try{
			result.show();
		} catch(Exception ex) {

		}

		return result;
	}

	public static ProgressDialog showProgressDialogWithIcon(Context context, CharSequence title, CharSequence message, int iconId) {
		boolean themeOn = Utilities.readThemeFlag(context);
		final Context innerContext = (themeOn ? new ContextThemeWrapper(context,R.style.ThemedDialog) : context);
		final ProgressDialog result = new ProgressDialog(innerContext);


		result.setTitle(title);
		result.setMessage(message);
		result.setIndeterminate(true);
		result.setInverseBackgroundForced(themeOn);
		// Unlike showProgressDialog, this dialog cannot be cancelled by the user and shows the
		// given icon.
		result.setCancelable(false);
		result.setIcon(iconId);

		try{
			result.show();
		} catch(Exception ex) {

		}

		return result;
	}

}
