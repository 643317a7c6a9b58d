/*
 * Supplies the rows of a single-choice list preference dialog. The count comes from the
 * preference's entries, and each item and its id are just the row position. getView inflates or
 * recycles a row, binds it through a RowViewHolder and attaches a RowClickListener for that
 * position. It then checks the radio button only when the entry value at that position equals
 * selectedValue. The shared preference object provides the entries, entryValues, inflater and
 * checkedListener read here.
 */
package com.calvator.pres;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

/** adapter for our listpreference. Overrides getView so we can provide some 
 * extra formatting. */
final class ListPreferenceAdapter extends BaseAdapter {
    /**
     * The owning preference, which RowViewHolder and RowClickListener also reach through this
     * field.
     */
    final ListPreferenceWithSummary preference;
    /** the currently stored preference value */
    private String selectedValue;
    /**
     * selectedValue must be non-null, because getView calls equals on it for every row.
     */
    public ListPreferenceAdapter(ListPreferenceWithSummary preference, String selectedValue) {
        this.preference = preference;
        this.selectedValue = selectedValue;
    }
    @Override
    public final int getCount() {
        // One row per entry; getView indexes entryValues with the same position, so it must be at
        // least as long as entries.
        return this.preference.entries.length;
    }
    @Override
    public final Object getItem(int position) {
        // Items are identified only by position, and the entry text is looked up from the
        // preference where needed.
        return position;
    }
    @Override
    public final long getItemId(int position) {
        return position;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RowViewHolder rowViewHolder = null;
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            convertView = this.preference.inflater.inflate(R.layout.list_preference_row, parent, false);
            // The holder looks up the child views once, registers its radio button with the
            // preference, and binds it to this position.
            rowViewHolder = new RowViewHolder(this, convertView, position);
            convertView.setTag(rowViewHolder);
            
            convertView.setOnClickListener(new RowClickListener(this, position));
        } else {
            rowViewHolder = (RowViewHolder) convertView.getTag();
            // Rebinds the texts, the enabled state and the radio button id to the new position.
            rowViewHolder.bind(position);
            // a recycled row now stands for another position
            convertView.setOnClickListener(new RowClickListener(this, position));
        }

        // The cast assumes string entry values; for example, with selectedValue "b" and
        // entryValues {"a","b"}, only row 1 gets checked.
        String entryValue = (String) this.preference.entryValues[position];
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, ListPreferenceWithSummary.TAG, "checking for value:" + entryValue);
        }
        // detach the listener so setting the checked state below doesn't fire it
        rowViewHolder.radioButton.setOnCheckedChangeListener(null);

        if (this.selectedValue.equals(entryValue)) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG, ListPreferenceWithSummary.TAG, "found a row that matched the current pref value");
            }
            rowViewHolder.radioButton.setChecked(true);
        } else {
            rowViewHolder.radioButton.setChecked(false);
        }
        // Reattached only after the state is set, so programmatic checking never reaches
        // checkedListener.
        rowViewHolder.radioButton.setOnCheckedChangeListener(preference.checkedListener);
        return convertView;
    }
}
