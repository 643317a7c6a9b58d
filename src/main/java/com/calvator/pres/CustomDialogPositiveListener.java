/*
 * Click listener that turns a plain view click into a dialog button event: it calls the builder's
 * positiveListener with the held AlertDialog and BUTTON_POSITIVE, looking that listener up at
 * click time.
 */
package com.calvator.pres;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class CustomDialogPositiveListener implements View.OnClickListener {
	final CustomDialog$Builder builder;

    private final AlertDialog dialog;

	CustomDialogPositiveListener(CustomDialog$Builder builder, AlertDialog dialog) {
		this.builder = builder;
        this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		builder.positiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
	}
}
