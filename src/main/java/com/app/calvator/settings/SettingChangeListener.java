/*
 * Wraps a preference's change events for bindChangeListener. It first runs the optional
 * OnPreferenceChangedListener, then records a tracking path built from the preference key and the
 * new value. It always returns true, so the preference framework accepts the new value.
 */
package com.app.calvator.settings;

import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.util.Utilities;

import java.util.Set;

/**
 * Track changes in settings
 */
final class SettingChangeListener implements Preference.OnPreferenceChangeListener {

    private final Preference pref;
    private final AbstractSetting.OnPreferenceChangedListener listener;
    final AbstractSetting setting;

    SettingChangeListener(AbstractSetting setting, AbstractSetting.OnPreferenceChangedListener listener, Preference pref) {
        this.setting = setting;
        this.listener = listener;
        this.pref = pref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        if (listener != null) {
        	listener.onPreferenceChanged();
        }
        // Paths depend on the value's type. True gives "/settings/key/true", a String "x" gives
        // "/settings/key/x", and a Set is joined with "|" by Utilities.join, so {a,b} gives
        // "/settings/key/a|b". Other types are not tracked.
        if (value instanceof Boolean) {
        	Boolean b = (Boolean) value;
        	if (b) {
        		DefaultCalvaTorApplication.trackClick("/settings/" + pref.getKey() + "/true");
        	} else {
        		DefaultCalvaTorApplication.trackClick("/settings/" + pref.getKey() + "/false");
        	}
        } else if (value instanceof String) {
        	String s = (String) value;
        	DefaultCalvaTorApplication.trackClick("/settings/" + pref.getKey() + "/" + s);
        } else if (value instanceof Set) {
        	@SuppressWarnings("unchecked")
			Set<String> set = (Set<String>) value;
        	String joined = Utilities.join(set, "|");
        	DefaultCalvaTorApplication.trackClick("/settings/" + pref.getKey() + "/" + joined);
        }
        return true;
    }

}
