/*
 * Reacts to the disable-warning checkbox in the duplicate warning dialog: it tracks a click
 * labelled with the new state, then saves that state as the noDuplicateWarning preference through
 * the owner's helper prefs.
 */
package com.calvator;

import android.widget.CompoundButton;

/**
 * Listen for the disable warning tick being clicked and save preference.
 */
final class DuplicateWarningCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ShowDuplicateWarning owner;

    DuplicateWarningCheckListener( final ShowDuplicateWarning owner ) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged( final CompoundButton buttonView, final boolean isChecked ) {
        if ( isChecked ) {
            DefaultCalvaTorApplication.trackClick( "noDuplicateWarning/true" );
        } else {
            DefaultCalvaTorApplication.trackClick( "noDuplicateWarning/false" );
        }
        // Written on every toggle, so unticking the box stores false again.
        this.owner.helper.prefs.put( "noDuplicateWarning", isChecked );
    }

}
