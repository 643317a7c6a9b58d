/*
 * Reacts to the user's choice in the OAuth dialog. Confirming starts an OAuthResultTask with the
 * same auth method, result bundle, preferences and summary preference that the click listener
 * created, so the task reads the bundle shared with the message handler. Cancelling only logs and
 * shows a toast. The owner field lets the task reach the settings screen.
 */
package com.app.calvator.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.calvator.GenericDialogListener;
import com.h.calvator.lib.R;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.Utilities;
import com.h.calvator.util.impl.AuthMethodOAuth2;

final class OAuthDialogListener
        extends GenericDialogListener {

    /**
     * OAuthResultTask reads owner.owner.settings for its strings, so this link must be set.
     */
    final OAuthLoginClickListener owner;

    private final Context context;
    private final AuthMethodOAuth2 auth;
    private final Bundle bundle;
    private final CalvaTorSharedPreferences prefs;
    private final Preference preference;

    OAuthDialogListener(OAuthLoginClickListener owner,
                                Context context,
                                AuthMethodOAuth2 auth,
                                Bundle bundle,
                                CalvaTorSharedPreferences prefs,
                                Preference preference) {
        this.owner = owner;
        this.context = context;
        this.auth = auth;
        this.bundle = bundle;
        this.prefs = prefs;
        this.preference = preference;
    }

    @Override
    public final void onConfirm() {
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG,
                    AbstractSettingsSync.TAG,
                    R.string.oauth_log_message);
        }
        // start gets an empty Void array because the task takes no input; the bundle and
        // preferences carry its state.
        new OAuthResultTask(this,
                context,
                auth,
                bundle,
                prefs,
                preference)
                .start(new Void[0]);
    }

    @Override
    public final void onCancel() {
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG,
                    AbstractSettingsSync.TAG,
                    "cancelled");
        }
        // Nothing is restored on cancel, so the logout called before the dialog opened stays in
        // effect.
        Utilities.showToast(context, R.string.oauth_cancelled);
    }

}
