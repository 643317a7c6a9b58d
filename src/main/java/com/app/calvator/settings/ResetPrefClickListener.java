/*
 * Starts a ResetToDefaultTask on click and stores the running task in the settings screen's
 * currentTask field.
 */
package com.app.calvator.settings;

import android.preference.Preference;

/**
 * Handles click events for Reset Preferences preference click.
 *
 */
final class ResetPrefClickListener
        implements Preference.OnPreferenceClickListener {

    final AbstractSettingsAdvanced settings;

    ResetPrefClickListener(AbstractSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The value returned by start is kept, so the screen holds a reference to the task while
        // it runs.
        settings.currentTask = new ResetToDefaultTask(this).start(new Void[0]);
        return true;
    }

}
