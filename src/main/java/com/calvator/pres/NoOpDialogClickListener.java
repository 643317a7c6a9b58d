/*
 * Dialog click listener that ignores every click, supplying a listener object where no action is
 * wanted; it holds the list preference it was made for without using it.
 */
package com.calvator.pres;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    final ListPreferenceWithSummary preference;

    NoOpDialogClickListener(ListPreferenceWithSummary preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
