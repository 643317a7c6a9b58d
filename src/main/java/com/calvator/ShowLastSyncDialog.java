/*
 * Shows a bottom-anchored, non-cancellable dialog that states how long ago the last sync happened.
 * The OK button is wired to DismissFirstTimeListener, which closes the dialog and records
 * firstTimeResults in the preferences passed in here. Format errors from the relative time call
 * leave the text as "unknown", and a failure to show the dialog is ignored.
 */
package com.calvator;

import android.app.Dialog;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.util.CalvaTorSharedPreferences;

import java.util.IllegalFormatConversionException;
import java.util.UnknownFormatConversionException;

/**
 * Show the last sync time in a dialog at the bottom of the screen.
 */
final class ShowLastSyncDialog implements Runnable {
    final ChromeSyncHelperEndSyncTidyUp helper;

    /**
     * Epoch time in milliseconds, as DateUtils expects.
     */
    private final long lastSyncTime;
    private final CalvaTorSharedPreferences preferences;

    ShowLastSyncDialog( final ChromeSyncHelperEndSyncTidyUp helper, final long lastSyncTime,
            final CalvaTorSharedPreferences preferences ) {
        this.helper = helper;
        this.lastSyncTime = lastSyncTime;
        this.preferences = preferences;
    }

    @Override
    public final void run() {
        final Dialog dialog = new Dialog( this.helper.activity, R.style.last_sync_dialog_style );
        dialog.setContentView( R.layout.last_sync_dialog );
        final Window win = dialog.getWindow();
        win.setGravity( Gravity.BOTTOM );
        // With cancelling disabled, the OK button is the only way to close the dialog.
        dialog.setCancelable( false );

        final Button ok = (Button) dialog.findViewById( R.id.last_sync_ok_button );
        ok.setOnClickListener( new DismissFirstTimeListener( this, dialog, this.preferences ) );

        CharSequence timeString = "unknown";
        try {
            // Minimum resolution of 10000 ms (10 seconds) and a transition at one day, so recent
            // times read as relative and older ones as a date with time.
            timeString =
                    DateUtils.getRelativeDateTimeString( this.helper.activity, this.lastSyncTime, 10000L,
                            DateUtils.DAY_IN_MILLIS, 6 );
        } catch ( final IllegalFormatConversionException illegalConversionException ) {
            // Keep the fallback text
        } catch ( final UnknownFormatConversionException unknownConversionException ) {
            // Keep the fallback text
        }
        final TextView lastSyncRelative = (TextView) dialog.findViewById( R.id.last_sync_time_text );
        lastSyncRelative.setText( timeString );

        // Any exception from show is dropped, leaving no dialog on screen.
        try {
            dialog.show();
        } catch ( final Exception e ) {
            // Ignore failures to show the dialog.
        }

    }

}
