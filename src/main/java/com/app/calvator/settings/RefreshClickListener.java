/*
 * Reloads the settings screen on click by calling refreshSettings on the owning screen, and
 * reports the click as handled.
 */
package com.app.calvator.settings;

import android.preference.Preference;

/**
 * Handles click events for refresh preference click.
 *
 */
final class RefreshClickListener
        implements Preference.OnPreferenceClickListener {

    final AbstractSettingsAdvanced settings;

    RefreshClickListener(AbstractSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AbstractSettingsAdvanced advanced = this.settings;
        this.settings.getActivity();
        // refreshSettings runs on the UI thread inside the click callback.
        advanced.refreshSettings();
        return true;
    }

}
