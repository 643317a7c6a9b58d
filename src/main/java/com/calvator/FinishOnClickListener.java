package com.calvator;

import android.content.DialogInterface;

/**
 * Finish the activity when the dialog button is clicked.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final AbstractCalvaTor marks;

    /**
     * Create listener to close activity.
     * 
     * @param marks owning activity.
     */
    FinishOnClickListener( final AbstractCalvaTor marks ) {
        this.marks = marks;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        // Every button wired to this ends the activity; which button was pressed is ignored.
        this.marks.finish();
    }

}
