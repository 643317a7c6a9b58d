/*
 * An AlertDialog subclass whose dismiss catches any exception thrown by the platform dismiss and,
 * when the application's logging flag is on, logs it instead of letting it propagate.
 */
package com.calvator.pres;

import android.app.AlertDialog;
import android.content.Context;

import com.calvator.DefaultCalvaTorApplication;

/**
 * AlertDialog whose dismiss never throws
 */
public class CustomDialog extends AlertDialog {
	protected CustomDialog( Context context ) {
		super( context );
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch( Exception e ) {
			if( DefaultCalvaTorApplication.loggingEnabled ) {
				DefaultCalvaTorApplication.Log( 3, CustomDialog.class.getSimpleName(), e.toString() );
			}
		}
	}
}
