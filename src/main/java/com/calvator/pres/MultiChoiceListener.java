/*
 * Keeps a MultiSelectListPreference's pendingValues in step with the boxes ticked in its
 * multi-choice dialog and flags when that set was actually modified.
 */
package com.calvator.pres;

import android.content.DialogInterface;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final MultiSelectListPreference preference;
    MultiChoiceListener(MultiSelectListPreference preference) {
        super();
        this.preference = preference;
    }
    // "changed" records whether the set of selected values has been modified
    @Override
    public final void onClick(
        DialogInterface dialog, int whichButtonPressed, boolean isChecked ) {
        if (isChecked) {
            // The result is OR-ed into changed, so once a click reports a modification, later
            // no-op clicks cannot clear it.
            this.preference.changed |= this.preference.pendingValues.add(this.preference.entryValues[whichButtonPressed].toString());
        } else {
            this.preference.changed |= this.preference.pendingValues.remove(this.preference.entryValues[whichButtonPressed].toString());
        }
    }
}
