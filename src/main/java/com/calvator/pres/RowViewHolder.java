/*
 * Caches a list row's title, summary and radio button views and styles them for a given position.
 * The constructor looks the views up once, remembers the title's default color and registers the
 * radio button in the preference's items. It then binds, and getView calls bind again whenever a
 * recycled row moves to another position. bind sets the texts, applies enabled or disabled
 * styling, and gives the radio button the position as its id.
 */
package com.calvator.pres;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

/** holder for row views - this way we don't have to do all the findbyview's each time! **/
final class RowViewHolder {
    RowViewHolder(ListPreferenceAdapter adapter, View rowView, int position) {
        this.adapter = adapter;
        this.rowView = rowView;
        this.titleView = (TextView) rowView.findViewById(R.id.row_title);
        // Captured before any disabled styling, so bind can restore it when a recycled row becomes
        // enabled again.
        this.defaultTextColor = titleView.getTextColors().getDefaultColor();
        this.summaryView = (TextView) rowView.findViewById(R.id.row_summary);
        this.radioButton = (RadioButton) rowView.findViewById(R.id.row_radio);
        // RowClickListener iterates this collection to uncheck every button except the clicked
        // row's.
        this.adapter.preference.items.add(this.radioButton);
        bind(position);
    }
    public final void bind(int position) {
        this.titleView.setText(adapter.preference.entries[position]);
        // Summaries show only when the array is non-empty, and it is then indexed by position, so
        // it must cover every entry.
        if (this.adapter.preference.entrySummaries != null 
                && this.adapter.preference.entrySummaries.length > 0) {
            CharSequence summary = this.adapter.preference.entrySummaries[position];
            this.summaryView.setText(summary);
            this.summaryView.setVisibility(View.VISIBLE);
        } else {
            this.summaryView.setVisibility(View.GONE);
        }
        // A null entriesDisabled array leaves every row enabled.
        if (adapter.preference.entriesDisabled != null && adapter.preference.entriesDisabled[position]) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG, ListPreferenceWithSummary.TAG, "setting disabled summary " + position);
            }
            // With no disabled summaries, the normal summary text set above stays.
            if (adapter.preference.entrySummariesDisabled != null) {
                this.summaryView.setText(adapter.preference.entrySummariesDisabled[position]);
            }
            rowView.setClickable(false);
            rowView.setEnabled(false);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            this.radioButton.setVisibility(View.INVISIBLE);
            this.titleView.setEnabled(false);
            this.titleView.setTextColor(Color.LTGRAY);
            // A hidden summary is left unstyled, since only visible text needs the color change.
            if (this.summaryView.getVisibility() == View.VISIBLE) {
                this.summaryView.setEnabled(false);
                this.summaryView.setTextColor(Color.LTGRAY);
            }
        } else {
        // by default enabled 
            rowView.setClickable(true);
            rowView.setEnabled(true);
            this.radioButton.setVisibility(View.VISIBLE);
            this.titleView.setEnabled(true);
            // Both branches reset each attribute, because a recycled view may still carry the
            // other state's settings.
            this.titleView.setTextColor(this.defaultTextColor);
            
            if (this.summaryView.getVisibility() == View.VISIBLE) {
                this.summaryView.setEnabled(true);
                this.summaryView.setTextColor(this.defaultTextColor);
            }
        }
        // RowClickListener compares this id with its own position; for example, clicking row 2
        // unchecks the buttons with ids 0, 1 and 3.
        this.radioButton.setId(position);

    }
    final ListPreferenceAdapter adapter;
    public TextView titleView = null;
    public TextView summaryView = null;
    public RadioButton radioButton = null;
    private int defaultTextColor = 0;
    /**
     * the view for this row
     */
    private View rowView;
}
