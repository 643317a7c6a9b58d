/*
 * Records a theme change, shows the new value in the summary and asks whether to restart the app.
 * Choosing yes runs RestartAppClickListener, which restarts the app, and choosing no closes the
 * prompt. The change is accepted either way, so the new theme is stored before any restart.
 */
package com.app.calvator.settings;

import android.content.DialogInterface;
import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;
import com.calvator.pres.ListPreferenceWithSummary;
import com.h.calvator.util.PreferencesUtils;

/**
 * Tracks the theme change, updates the summary immediately and offers
 * to restart the application.
 *
 */
final class ThemeChangeListener
        implements Preference.OnPreferenceChangeListener {

    final AbstractSettingsApp settings;

    private final ListPreferenceWithSummary summaryPref;

    ThemeChangeListener(AbstractSettingsApp settings, ListPreferenceWithSummary summaryPref) {
        this.settings = settings;
        this.summaryPref = summaryPref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        final String newVal = (String) newValue;
        DefaultCalvaTorApplication.trackClick("/settings/theme/" + newVal);

        // newVal is used because the preference still holds the old theme while this callback
        // runs.
        PreferencesUtils.updateListSummaryWithValue(settings.getActivity(),
                R.string.theme_summary, summaryPref,
                newVal);

        // The prompt does not block, so this method returns true and the value is saved while the
        // dialog is still open.
        new CustomDialog$Builder(settings.getActivity())
                .setAlertTitleAndIcon()
                .setMessageText(settings.getString(R.string.theme_restart_prompt))
                .setPositiveButtonResource(android.R.string.yes,
                        new RestartAppClickListener(this))
                .setNegativeButtonResource(android.R.string.no, (DialogInterface.OnClickListener) null)
                .showSafely();

        return true;
    }

}
