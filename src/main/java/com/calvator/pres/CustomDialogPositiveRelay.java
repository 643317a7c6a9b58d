/*
 * Relays a view click to the builder's positiveListener, passing the stored AlertDialog and
 * BUTTON_POSITIVE so the handler sees the click as the dialog's positive button, with the listener
 * read when the click happens.
 */
package com.calvator.pres;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class CustomDialogPositiveRelay implements View.OnClickListener {
	final CustomDialog$Builder builder;
    private final AlertDialog dialog;

    CustomDialogPositiveRelay(final CustomDialog$Builder builder, final AlertDialog dialog) {
		this.builder = builder;
        this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		builder.positiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
	}
}
