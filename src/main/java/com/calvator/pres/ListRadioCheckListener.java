/*
 * Handles a radio button becoming checked in a list preference's dialog: it unchecks every other
 * button, maps the checked button to an entry value, saves that value when the change listener
 * allows it, and then closes the dialog. Events for a button becoming unchecked do nothing.
 */
package com.calvator.pres;

import android.app.Dialog;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.calvator.DefaultCalvaTorApplication;

import java.util.ArrayList;

final class ListRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ListPreferenceWithSummary preference;

    ListRadioCheckListener(ListPreferenceWithSummary preference) {
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //go through all the other buttons and clear them
            for (RadioButton item : (ArrayList<RadioButton>) preference.items) {
                if (item != buttonView) {
                    // Unchecking the others fires this listener again with isChecked false, which
                    // the outer check ignores.
                    item.setChecked(false);
                }
            }
            //get the value for the checked button
            final int index = buttonView.getId();
            String value = (String) preference.entryValues[index];

            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,ListPreferenceWithSummary.TAG,
                    "key:" + preference.getKey() + ", new value:" + value);
            }

            //commit the change
            if (preference.callChangeListener(value)) {
                // The string is written straight to the preferences with commit, then setValue
                // updates the preference itself, so the read-back logged below reflects the stored
                // value.
                preference.preferences.edit().putString(preference.getKey(), value).commit();
                preference.setValue(value);
            }

            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,ListPreferenceWithSummary.TAG,
                    "key:" + preference.getKey() + ", retrieved value:" + preference.preferences.getString(preference.getKey(), "x"));
            }

            Dialog dialog = preference.getDialog();
            if(dialog != null && dialog.isShowing()) {
                // Dismissal is tried only while the dialog shows, and any exception from it is
                // swallowed so the saved selection stands.
                try{
                    dialog.dismiss();
                } catch (Exception ignore) {}
            }
        }
    }
}
