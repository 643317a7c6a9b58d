package com.calvator;

import android.content.DialogInterface;

/**
 * Starts the sync again when the retry dialog button is clicked.
 */
final class SyncOnClickListener implements DialogInterface.OnClickListener {
    final RetryDialogRunnable owner;

    SyncOnClickListener( final RetryDialogRunnable owner ) {
        this.owner = owner;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        // Restarts the sync through the retry runnable's sync, whichever button was pressed.
        this.owner.sync.startSync();
    }

}
