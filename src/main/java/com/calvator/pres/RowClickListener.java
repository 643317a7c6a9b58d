package com.calvator.pres;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.calvator.DefaultCalvaTorApplication;

/**
 * this listener handles clicks on list items.
 */
final class RowClickListener implements View.OnClickListener {
    /**
     * the position of the row this listener belongs to.
     */
    private final int position;
    final ListPreferenceAdapter adapter;

    /* instantiate with information about the clicked row */
    RowClickListener(ListPreferenceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * position is fixed when the listener is made. getView replaces the listener whenever a row
     * view is reused for another position.
     */
    @Override
    public final void onClick(View row) {
        // enforce having only one of the rows checked by looping through all
        // rows in the listview and unchecking all but the clicked one.
        for (RadioButton otherRadioButton : this.adapter.preference.items) {
            // Ids are the positions set by RowViewHolder.bind, so this leaves only the clicked
            // row's button untouched.
            if (otherRadioButton.getId() != this.position) {
                otherRadioButton.setChecked(false);
            }
        }
        final int pos = this.position;
        String newValueAsString = (String) this.adapter.preference.entryValues[pos];
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, ListPreferenceWithSummary.TAG, "key:"
                    + this.adapter.preference.getKey()
                    + ", new value:"
                    + newValueAsString );
        }
        // store the new value as pref once the change listener accepts it
        if (this.adapter.preference.callChangeListener(newValueAsString)) {
            this.adapter.preference.preferences.edit()
                    .putString(this.adapter.preference.getKey(), newValueAsString).commit();
            this.adapter.preference.setValue(newValueAsString);
        }
        
        if (DefaultCalvaTorApplication.loggingEnabled) {
            // This reads the stored value back for the log. "x" appears when the key has no value.
            DefaultCalvaTorApplication.Log(Log.DEBUG, ListPreferenceWithSummary.TAG, "key:"
                    + this.adapter.preference.getKey()
                    + ", retrieved value:"
                    + this.adapter.preference.preferences.getString(this.adapter.preference.getKey(),
                            "x"));
        }
        // dismiss the dialog once a value has been picked
        Dialog dialog = this.adapter.preference.getDialog();
        // Only a showing dialog is dismissed. Exceptions from dismiss are swallowed, so the click
        // always completes.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // ignored
            }
        }
    }

}
