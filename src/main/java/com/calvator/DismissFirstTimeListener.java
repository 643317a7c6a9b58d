/*
 * Handles the OK button of the last sync dialog: dismisses the dialog, then stores
 * firstTimeResults as true in the preferences it was given.
 */
package com.calvator;

import android.app.Dialog;
import android.view.View;

import com.h.calvator.util.CalvaTorSharedPreferences;

/**
 * A handler for the onclick event of the first sync dialog.
 */
final class DismissFirstTimeListener implements View.OnClickListener {
    final ShowLastSyncDialog parent;
    private final Dialog dialog;
    private final CalvaTorSharedPreferences preferences;

    DismissFirstTimeListener( final ShowLastSyncDialog parent, final Dialog dialog,
            final CalvaTorSharedPreferences preferences ) {
        this.parent = parent;
        this.dialog = dialog;
        this.preferences = preferences;
    }

    @Override
    public final void onClick( final View v ) {
        try {
            this.dialog.dismiss();
            // Shares one try block with dismiss, so if dismiss throws, the flag is not written.
            this.preferences.put( "firstTimeResults", true );
        } catch ( final Exception e ) {
            // Ignore dialog dismiss errors.
        }
    }

}
