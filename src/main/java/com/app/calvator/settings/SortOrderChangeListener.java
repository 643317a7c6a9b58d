/*
 * Records the chosen sort order as a tracked click and writes it into the list preference's
 * summary right away. Returning true lets the preference store the new value.
 */
package com.app.calvator.settings;

import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.ListPreferenceWithSummary;
import com.h.calvator.util.PreferencesUtils;

/**
 * Tracks the sort order change and updates the summary immediately.
 *
 */
final class SortOrderChangeListener
        implements Preference.OnPreferenceChangeListener {

    final AbstractSettingsApp settings;

    private final ListPreferenceWithSummary summaryPref;

    SortOrderChangeListener(AbstractSettingsApp settings, ListPreferenceWithSummary summaryPref) {
        this.settings = settings;
        this.summaryPref = summaryPref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        final String newVal = (String) newValue;
        // The value is appended to the path, so choosing "name" records
        // "/settings/sortOrder/name".
        DefaultCalvaTorApplication.trackClick("/settings/sortOrder/" + newVal);

        // The summary is built from newVal because the preference still holds the old value while
        // this callback runs.
        PreferencesUtils.updateListSummaryWithValue(settings.getActivity(),
                R.string.sort_order_summary, summaryPref, newVal);
        return true;
    }

}
