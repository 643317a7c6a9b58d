/*
 * Click wrapper installed by bindClickListener. It records "/settings/" plus the preference key
 * for each tap and returns true, marking the click as handled.
 */
package com.app.calvator.settings;

import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;

/**
 * Track clicks in settings
 */
final class SettingClickListener implements Preference.OnPreferenceClickListener {

    private final Preference pref;
    private final AbstractSetting.OnPreferenceClickedListener listener;
    final AbstractSetting setting;

    SettingClickListener(AbstractSetting setting, Preference pref) {
        this.setting = setting;
        this.pref = pref;
        this.listener = null;
    }
    
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Uses the key of the preference bound at construction, not the one passed in.
        DefaultCalvaTorApplication.trackClick("/settings/" + pref.getKey());
        if (listener != null) {
        	listener.onPreferenceClicked();
        }
        return true;
    }

}
