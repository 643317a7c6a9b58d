package com.calvator;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.util.Utilities;

import java.text.NumberFormat;

/**
 * A progress dialog which shows the sync progress.
 */
public class SyncProgressDialog {
    private AlertDialog  dialog;

    int progress;
    String progressFormat;

    private AlertDialog.Builder dialogBuilder;

    Handler handler;
    TextView titleView;
    CharSequence title;
    TextView messageView;
    CharSequence message;
    boolean indeterminate;

    ProgressBar progressBar;
    TextView countView;
    int max;
    TextView percentView;
    NumberFormat percentFormat;
    TextView secondaryView;

    int secondaryProgress;


    /**
     * Create the dialog.
     */
    public SyncProgressDialog( Context context ) {
        // The handler is bound to the looper of the thread running this constructor, so
        // postUpdate() can be called from any thread.
        handler = new ProgressHandler( this, context );

        dialogBuilder = new AlertDialog.Builder( context );
        dialogBuilder.setTitle( R.string.sync_progress_title );
        dialogBuilder.setIcon( R.drawable.sync_dialog_icon );
        // The back key cannot close the dialog, so the owner must call dismiss().
        dialogBuilder.setCancelable( false );
        dialogBuilder.setInverseBackgroundForced( Utilities.readThemeFlag(context) );

        // Inflate the layout
        View contentView =
                LayoutInflater.from( context ).inflate( R.layout.sync_progress_dialog, null );
        // Keeps the screen awake while this view is on screen, so a long sync is not cut short by
        // the display timeout.
        contentView.setKeepScreenOn( true );
        this.titleView = (TextView) contentView.findViewById( R.id.sync_title );
        this.messageView = (TextView) contentView.findViewById( R.id.sync_message );
        this.progressBar = (ProgressBar) contentView.findViewById( R.id.sync_progress );
        // The bar's range is fixed at 0..100; setMax() stores a separate count and never changes
        // this range.
        this.progressBar.setMax( 100 );
        this.countView = (TextView) contentView.findViewById( R.id.sync_count );
        this.percentView = (TextView) contentView.findViewById( R.id.sync_percent );
        this.secondaryView = (TextView) contentView.findViewById( R.id.sync_secondary );
        this.percentFormat = NumberFormat.getPercentInstance();
        // Whole percentages only, so 0.456 is shown as "46%".
        this.percentFormat.setMaximumFractionDigits( 0 );
        // Count text such as "3/10".
        this.progressFormat = "%d/%d";

        this.dialogBuilder.setView( contentView );
    }

    /**
     * Show the dialog.
     */
    public final void show() {
        postUpdate();

        try {
            // If building or showing fails, dialog stays null and dismiss() does nothing.
            this.dialog = this.dialogBuilder.show();
        } catch ( Exception e ) {
            // Don't show the dialog if an exception occurs.
      }
    }

    /**
     * Dismiss the dialog.
     */
    public final void dismiss() {
        // Skips a dialog that was never shown, is already closed, or has lost its window.
        if ( this.dialog != null && this.dialog.isShowing() && this.dialog.getWindow() != null ) {
            try {
                this.dialog.dismiss();
            } catch ( Exception e ) {
                // Ignore failures to dismiss the dialog.
            }
        }
    }

    /**
     * Post a message to the handler telling it to update the dialog view.
     */
    public final void postUpdate() {
        // Queues the refresh and returns at once; it does not run inside this call.
        this.handler.sendEmptyMessage( 0 );
    }

    /**
     * Set whether the progress is indeterminate.
     * 
     * @return builder
     */
    public final SyncProgressDialog setIndeterminate( boolean indeterminate ) {
        // The setters only store values and return this for chaining; nothing changes on screen
        // until postUpdate() or show() is called.
        this.indeterminate = indeterminate;

        return this;
    }

    /**
     * Set the title of the dialog.
     * 
     * @return builder
     */
    public final SyncProgressDialog setTitle( CharSequence title ) {
        this.title = title;

        return this;
    }

    /**
     * Set the message that is displayed at the top of the dialog.
     * 
     * @return builder
     */
    public final SyncProgressDialog setMessage( CharSequence message ) {
        this.message = message;

        return this;
    }

    /**
     * Set the maximum amount of progress that can be represented as 100%.
     * 
     * @return builder
     */
    public final SyncProgressDialog setMax( int max ) {
        this.max = max;

        return this;
    }

    /**
     * Set the amount of progress that has been completed.
     * 
     * @return builder
     */
    public final SyncProgressDialog setProgress( int progress ) {
        this.progress = progress;

        return this;
    }

    /**
     * Set the amount of progress that has been completed additionally.
     * 
     * @return builder
     */
    public final SyncProgressDialog setSecondaryProgress( int progress ) {
        this.secondaryProgress = progress;

        return this;
    }

}
