/*
 * Keeps an account preference's summary in step with its value: on each change it records a click
 * for tracking, then sets the summary to name the chosen account, to a prompt to choose when the
 * device has Google accounts, or to a no-account message otherwise. Every change is accepted.
 */
package com.calvator.pres;

import android.accounts.AccountManager;
import android.preference.Preference;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

final class GoogleAccountSummaryListener implements Preference.OnPreferenceChangeListener {
    final GoogleAccountPrefPreference accountPreference;

    GoogleAccountSummaryListener(GoogleAccountPrefPreference accountPreference) {
        this.accountPreference = accountPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // substring(0,7) keeps the first seven characters, so the tracked path is
        // "/settings/account".
        DefaultCalvaTorApplication.trackClick(
                "/settings/" + "accountPref".substring(0,7));

        final String account = (String) newValue;
        // A null or empty value counts as no selection and falls through to the device account
        // check.
        if(account != null && account.length() > 0) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,GoogleAccountPrefPreference.TAG,
                        "setting specific summary");
            }
            // The account name is formatted into the account_summary_selected string resource.
            preference.setSummary(
                    accountPreference.getContext().getString(R.string.account_summary_selected, account));

        } else if (AccountManager.get(accountPreference.getContext())
                .getAccountsByType("com.google").length > 0) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,GoogleAccountPrefPreference.TAG,
                        "setting choose summary");
            }
            preference.setSummary(R.string.account_summary_choose);
        } else {
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,GoogleAccountPrefPreference.TAG,
                        "setting non available summary");
            }
            preference.setSummary(R.string.account_summary_none);
        }

        // Returning true lets the preference store the new value.
        return true;
    }
}
