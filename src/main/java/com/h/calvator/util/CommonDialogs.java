package com.h.calvator.util;

import android.app.Activity;

import com.calvator.pres.CustomDialog$Builder;

/**
 * Dialogs that several screens share.
 */
public final class CommonDialogs {

	private CommonDialogs() {}

	/**
	 * Shows the error's message in an alert that the OK button closes.
	 */
	public static void showErrorDialog(Throwable error, Activity activity) {
		new CustomDialog$Builder(activity).setAlertTitleAndIcon()
				.setMessageText(String.valueOf(error.getMessage()))
				.setNeutralButtonResource(android.R.string.ok, null).showSafely();
	}
}
