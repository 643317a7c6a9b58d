package com.app.calvator.settings;

import android.preference.Preference;

import com.h.calvator.util.CalvaTorSharedPreferences;

/**
 * Handles account changes.
 *
 */
final class AccountChangeListener
        implements Preference.OnPreferenceChangeListener {

    final AbstractSettingsSync settings;

    AccountChangeListener(AbstractSettingsSync settings) {
        this.settings = settings;
    }

    /**
     * The stored account is removed before the chosen method's panel and summary are shown.
     * Returning true stores newValue as the selected method.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Remove the stored account
        new CalvaTorSharedPreferences(settings.getActivity(),
                AbstractSettingsSync.TAG).remove(
                "accountPref");

        final String method = (String) newValue;
        AbstractSettingsSync.showAuthMethod(settings, method);
        return true;
    }

}
