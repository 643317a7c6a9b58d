/*
 * An edit-text preference that forces its dialog's inverse background to match the theme flag each
 * time the dialog is built. After its row view is bound, it caps the number of title and summary
 * lines through the shared utilities.
 */
package com.calvator.pres;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.View;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.util.Utilities;

/**
 * EditTextPreference whose dialog follows the app's inverse background setting
 */
public class EditTextPreferenceTall extends EditTextPreference {
	
	private static final String TAG = EditTextPreferenceTall.class.getSimpleName();

	private Context context;

	public EditTextPreferenceTall( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		this.context = context;
	}

	public EditTextPreferenceTall( Context context, AttributeSet attrs ) {
		super( context, attrs );
		this.context = context;
	}

	public EditTextPreferenceTall( Context context ) {
		super( context );
		this.context = context;
	}

	/** @inheritDoc */
	@Override
	protected void onPrepareDialogBuilder( AlertDialog.Builder builder ) {
		// The superclass configures the builder first, so the inverse flag set below is applied
		// after its settings.
		super.onPrepareDialogBuilder( builder );
		// apply the theme flag to the dialog background
		final boolean inverse = Utilities.readThemeFlag( getContext() );
		if( DefaultCalvaTorApplication.loggingEnabled ) {
			DefaultCalvaTorApplication.Log( 3, TAG, "setting inverse:" + inverse );
		}
		builder.setInverseBackgroundForced( inverse );
	}

	@Override
	protected void onBindView( View view ) {
		// Line limits run only after the superclass has put the title and summary into the view.
		super.onBindView( view );
		Utilities.limitSummaryLines( view );
		Context context2 = this.context;
		Utilities.limitTitleLines( view );
	}

}
