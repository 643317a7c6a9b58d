/*
 * Starts an OAuth sign-in from a preference click. It installs a message handler, logs out,
 * fetches the authorization URL and opens an OAuth2Dialog on that URL. The dialog's listener gets
 * a new result Bundle that the handler also holds, so the later result task sees the same
 * instance.
 */
package com.app.calvator.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;

import com.calvator.OAuth2Dialog;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.IAuthMethod;
import com.h.calvator.util.impl.AuthMethodOAuth2;

/**
 * Handles click events for OAuth authorization.
 *
 */
final class OAuthLoginClickListener
        implements Preference.OnPreferenceClickListener {

    final AbstractSettingsSync settings;

    private final Preference summaryPref;
    private final IAuthMethod authMethod;
    private final CalvaTorSharedPreferences prefs;
    private final Context context;

    OAuthLoginClickListener(final AbstractSettingsSync settings,
                                    final IAuthMethod authMethod,
                                    final Context context,
                                    final CalvaTorSharedPreferences prefs,
                                    final Preference summaryPref) {
        this.settings = settings;
        this.authMethod = authMethod;
        this.context = context;
        this.prefs = prefs;
        this.summaryPref = summaryPref;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String tr = null;
        final Bundle result = new Bundle();

        // The stored method must be an AuthMethodOAuth2; any other IAuthMethod makes this cast
        // throw ClassCastException.
        final AuthMethodOAuth2 method = (AuthMethodOAuth2) this.authMethod;
        // The handler gets the same result bundle that is passed to the dialog listener below, so
        // both sides share one Bundle.
        method.setOnPostMessageRequiredListener(new SyncMessageHandler(this,
                this.context, result));
        // logout runs before the URL is built and before the dialog opens, so it has already
        // happened even if the user later cancels.
        method.logout(context);

        tr = AuthMethodOAuth2.getAuthUrl(this.context);

        new OAuth2Dialog(settings.getActivity(), tr,
                new OAuthDialogListener(this,
                        this.context,
                        method,
                        result,
                        this.prefs,
                        this.summaryPref))
                .show();

        return true;
    }

}
