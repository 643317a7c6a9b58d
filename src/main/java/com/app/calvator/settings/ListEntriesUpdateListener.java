/*
 * Deletes the chosen key from a preferences store and rebuilds the list preference's choices from
 * the keys that remain. Entries and entry values are set to the same array, so each shown label is
 * also its stored value.
 */
package com.app.calvator.settings;

import android.preference.ListPreference;
import android.preference.Preference;

import com.h.calvator.util.CalvaTorSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Updates List Entries of the List Preference for delete item.
 *
 */
final class ListEntriesUpdateListener
        implements Preference.OnPreferenceChangeListener {

    final AbstractSettingsAdvanced settings;

    private final ListPreference listPref;
    private final CalvaTorSharedPreferences prefs;

    ListEntriesUpdateListener(AbstractSettingsAdvanced settings,
                                      CalvaTorSharedPreferences prefs,
                                      ListPreference listPref) {
        this.settings = settings;
        this.prefs = prefs;
        this.listPref = listPref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        final String key = (String) newValue;
        // The selected value is used directly as the key to delete.
        prefs.remove(key);

        List<String> list = new ArrayList<String>();
        Map<String, ?> all = prefs.getAll();
        // A null or empty map leaves the list empty, so the preference then offers no choices.
        if (all != null && all.size() > 0) {
            Set<String> set = all.keySet();
            for (String key2 : set) {
                list.add(key2);
            }
        }
        // Both setters receive this one array, so choosing an entry later passes that same key
        // string back as newValue.
        CharSequence[] c = list.toArray(new CharSequence[list.size()]);
        listPref.setEntries(c);
        listPref.setEntryValues(c);
        return true;
    }

}
