/*
 * Builds the sync settings screen around the "authMethod" list. onCreate disables methods that are
 * not available, preselects an authenticated method when none is chosen, shows the panel for the
 * current method and starts AuthMethodSummaryTask to check sync status. showAuthMethod swaps the
 * method-specific entry inside "authMethodCategory". Both paths finish in updateAuthSummary, which
 * turns a stored value into its display label. The static overload lets other classes in the
 * package redraw the panel with force set.
 */
package com.app.calvator.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.GoogleAccountPrefPreference;
import com.calvator.pres.ListPreferenceWithSummary;
import com.calvator.pres.PreferenceTall;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.IAuthMethod;
import com.h.calvator.util.Utilities;
import com.h.calvator.util.impl.AuthMethodOAuth2;

import java.util.List;

public abstract class AbstractSettingsSync extends AbstractSetting implements IAbstractSetting {

	protected static String syncLogTag = AbstractSettingsSync.class.getSimpleName();
	static final String TAG = syncLogTag;

	protected boolean syncing = false;

    @Override
	protected void onCreate(final Bundle icicle) {
		super.onCreate(icicle);

		ListPreferenceWithSummary authPref = (ListPreferenceWithSummary) findPreference("authMethod");
		authPref.setEntriesSummary(R.array.n);

		String authTypeChosen = authPref.getValue();
		List<IAuthMethod> authMethods = Utilities.getAuthMethods();

		// Indexes here follow Utilities.getAuthMethods, so the list's entries must be in that same
		// order.
		boolean disabled[] = new boolean[authMethods.size()];
		for (int i=0; i<authMethods.size(); i++) {
			IAuthMethod method = authMethods.get(i);
			if (!method.isAvailable(getActivity())) {
				disabled[i] = true;
			}

			// Fills in only while nothing is chosen, so the first authenticated method wins. If
			// methods 1 and 2 are both authenticated and the value is empty, index 1 is selected.
			if (method.isAuthenticated() && (authTypeChosen == null || authTypeChosen.length() == 0)) {
				authTypeChosen = method.getAccountType();
				authPref.setValueIndex(i);
			}

		}
		authPref.setEntriesDisabled(disabled);

		updateAuthSummary(authTypeChosen);
		authPref.setOnPreferenceChangeListener(new AccountChangeListener(this));
		// Reads authPref.getValue() again so that a value set by setValueIndex above is used. With
		// force false, no toast is shown.
		showAuthMethod(authPref.getValue(), false);

		//sync status check
		AuthMethodSummaryTask authSummTask = new AuthMethodSummaryTask(this, this);
		authSummTask.start(new Void[0]);

	}

	/**
	 * Refresh the settings screen
	 *
	 */
	protected abstract void refreshSettings();

	/**
	 * Show panel for selected authentication method
	 *
	 */
	private void showAuthMethod(String _authMethod, boolean force) {
		if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, syncLogTag, R.string.er);

		PreferenceCategory category = (PreferenceCategory) findPreference("authMethodCategory");
		Preference account = (Preference) findPreference("accountPref");
		// Both method entries are removed first, so a switch never leaves the other method's entry
		// behind. findPreference gives null for one that was never added.
		if (account != null) category.removePreference(account);
		Preference oauth2 = (Preference) findPreference("oauth2connect");
		if (oauth2 != null) category.removePreference(oauth2);
		// Any value other than "gam" or "oauth2" leaves the category with neither entry.
		if (_authMethod.equals("gam")) {
			category.addPreference(new GoogleAccountPrefPreference(this));
		}
		if (_authMethod.equals("oauth2")) {
			if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, syncLogTag, R.string.er);
			PreferenceTall pref = new PreferenceTall(this);
			pref.setPersistent(false);
			pref.setKey("oauth2connect");
			pref.setTitle(getString(R.string.cN));
			IAuthMethod authMethod = new AuthMethodOAuth2();

			if (authMethod.isAvailable(this)) {
				CalvaTorSharedPreferences prefs = new CalvaTorSharedPreferences(this, syncLogTag);
				String authCode = prefs.getString("oauth2authcode", "");
				String authToken = prefs.getString("oauth2authtoken", "");
				String email = prefs.getString("accountPref", "");
				// Counts as connected only when the auth code, token and account email are all
				// non-empty. The summary then names the email.
				if (authCode.length() > 0 && authToken.length() > 0 && email.length() > 0) {
					pref.setSummary(getString(R.string.dW) + getString(R.string.L, email));
					pref.setTitle(R.string.fs);
				} else {
					pref.setSummary(R.string.dS);
					// The toast appears only on the forced path, that is, through the static
					// overload.
					if (force) {
						Utilities.showLongToast(this, R.string.fW);
					}

				}

				// add in the button
				pref.setOnPreferenceClickListener(new OAuthLoginClickListener(this, authMethod, this, prefs, pref));

			} else {
				pref.setSummary(R.string.co);
			}
			category.addPreference(pref);
		}
		updateAuthSummary(_authMethod);
	}

	static void showAuthMethod(AbstractSettingsSync settings, String method) {
		// Always passes force as true.
		settings.showAuthMethod(method, true);
	}

	private void updateAuthSummary(String method) {
		if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, syncLogTag, R.string.er);
		ListPreferenceWithSummary authMethod = (ListPreferenceWithSummary) findPreference("authMethod");

		String current = getString(R.string.ao);
		// Null becomes "" for the comparison. A value that matches no entry leaves the summary
		// unchanged.
		if (method == null) method = "";

		for (int i=0; i<authMethod.getEntryValues().length; i++) {
			// Maps a value to its label by index. If "oauth2" is value 1, entry 1 is shown after
			// the string ao.
			if (authMethod.getEntryValues()[i].toString().equals(method.toString())){
				method = authMethod.getEntries()[i].toString();
				authMethod.setSummary(current + getString(R.string.L, method));
				break;
			}
		}
	}

}
