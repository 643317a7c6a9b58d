/*
 * On click, shows debug information by calling Utilities.showDebugInfo with null and true, and
 * reports the click as handled.
 */
package com.app.calvator.settings;

import android.preference.Preference;

import com.h.calvator.util.Utilities;

/**
 * Shows debug info when preference clicked.
 *
 */
final class ShowDebugInfoClickListener
        implements Preference.OnPreferenceClickListener {

    final AbstractSettingsAdvanced settings;

    ShowDebugInfoClickListener(AbstractSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AbstractSettingsAdvanced advanced = this.settings;
        Utilities.showDebugInfo(null, true);
        return true;
    }

}
