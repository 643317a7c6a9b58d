/*
 * Builds and shows the duplicate warning dialog, using the helper's activity as context. It
 * creates a checkbox footer wired to DuplicateWarningCheckListener, formats the percent for the
 * message, and shows a non-cancellable dialog whose neutral button returns control through
 * DuplicateWarningOkListener. It then records a page view.
 */
package com.calvator;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;

import java.text.DecimalFormat;

/**
 * Display the duplicate warning popup.
 */
final class ShowDuplicateWarning implements Runnable {
    /**
     * Both listeners reach back through this field, one for its prefs and the other for its done
     * callback.
     */
    final ChromeSyncHelperEndSyncTidyUp helper;
    private final double percent;

    ShowDuplicateWarning( final ChromeSyncHelperEndSyncTidyUp helper, final double percent ) {
        this.helper = helper;
        this.percent = percent;
    }

    @Override
    public final void run() {

        // A new checkbox is built on each run and set to fill the dialog width.
        final CheckBox check = new CheckBox( this.helper.activity );
        check.setText( R.string.duplicate_warning_disable );
        check.setTextAppearance( this.helper.activity, android.R.style.TextAppearance_Small );
        check.setBackgroundResource( R.drawable.duplicate_warning_check_background );
        check.setButtonDrawable( R.drawable.duplicate_warning_check_button );
        check.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT ) );
        check.setOnCheckedChangeListener( new DuplicateWarningCheckListener( this ) );

        // "#.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5%" and 3.0
        // gives "3%".
        final DecimalFormat percentFormat = new DecimalFormat( "#.##" );
        final String percentStr = new StringBuilder( String.valueOf( percentFormat.format( this.percent ) ) ).append( "%" ).toString();

        // The dialog cannot be cancelled, so the neutral button, which calls runDoneCallback(), is
        // the only way out. The same percent string fills both the message and the sub-message.
        new CustomDialog$Builder( this.helper.activity ).setAlertTitleAndIcon()
                .setMessageFormatResource( R.string.duplicate_warning_message, new Object[] {percentStr} )
                .setSubMessageFormatResource( R.string.duplicate_warning_sub_message, new Object[] {percentStr} ).setGravityCenter()
                .setFooterView( check ).setCancelableFlag( false )
                .setNeutralButtonResource( R.string.duplicate_warning_button, new DuplicateWarningOkListener( this ) ).showSafely();

        // Tracked right after the show call, not when the dialog is closed.
        DefaultCalvaTorApplication.trackPageView( this.helper.activity.getString( R.string.duplicate_warning_page_name ) );
    }

}
