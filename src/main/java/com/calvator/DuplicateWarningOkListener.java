/*
 * Handles the dialog's only button by calling runDoneCallback on the owner's helper; the dialog
 * and button index passed in are ignored.
 */
package com.calvator;

import android.content.DialogInterface;

/**
 * Continue with sync after clicking the duplicate warning button.
 */
final class DuplicateWarningOkListener implements DialogInterface.OnClickListener {
    final ShowDuplicateWarning owner;

    DuplicateWarningOkListener( final ShowDuplicateWarning owner ) {
        this.owner = owner;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        this.owner.helper.runDoneCallback();
    }

}
