/*
 * Completes an OAuth sign-in after the user confirms the dialog. onPreExecute shows a progress
 * dialog, and doInBackground asks the auth method for an authorization token. onPostExecute then
 * dismisses the dialog and checks the shared result Bundle. An "e" entry is shown in an error
 * dialog; otherwise the stored account email goes into the preference summary and title and into a
 * toast. doInBackground always returns null, so the outcome reaches onPostExecute only through the
 * bundle and preferences.
 */
package com.app.calvator.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Log;
import android.view.Window;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.h.calvator.util.CancellableAsyncTask;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.Utilities;
import com.h.calvator.util.impl.AuthMethodOAuth2;

final class OAuthResultTask
        extends CancellableAsyncTask {

    final OAuthDialogListener owner;

    private final Context context;
    private final AuthMethodOAuth2 auth;
    private final Bundle bundle;
    private final CalvaTorSharedPreferences prefs;
    private final Preference preference;
    /**
     * Created in onPreExecute, which runs before onPostExecute, so it is set by the time it is
     * dismissed.
     */
    private ProgressDialog progressDialog;

    OAuthResultTask(OAuthDialogListener owner,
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
    protected final void onPostExecute(Object result) {
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG,
                    AbstractSettingsSync.TAG,
                    R.string.oauth_log_message);
        }
        // Dismissing can throw when the dialog's window is gone, so any failure is ignored and the
        // result is still handled.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            // We don't really care
        }
        // Only the presence of key "e" decides failure; a present key with a null value still
        // takes the error path.
        if (bundle.containsKey("e")) {
            // There was an error.
            final String msg = bundle.getString("e");
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,
                        AbstractSettingsSync.TAG,
                        msg);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The theme flag read from the context decides whether the dialog's background is
            // inverted.
            builder.setInverseBackgroundForced(Utilities.readThemeFlag(context));
            builder.setTitle(R.string.error_title);
            builder.setIcon(R.drawable.ic_dialog_error);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.ok, null);
            // Showing can throw when the context can no longer host a window; the error is then
            // dropped without notice.
            try {
                builder.show();
            } catch (Exception e) {

            }
        } else {
            // Success.
            // Read out email
            final String email = prefs.getString("accountPref", "");

            // "accountPref" defaults to an empty string, so a missing account still produces a
            // success summary and toast with an empty address.
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,
                        AbstractSettingsSync.TAG,
                        email);
            }

            // Strings come through the chain of owners: this task's dialog listener, then its
            // click listener, then the settings screen.
            preference.setSummary(owner.owner.settings.getString(R.string.account_summary_prefix)
                    + owner.owner.settings.getString(R.string.signed_in_account, email));
            preference.setTitle(R.string.account_title_signed_in);

            // Display success message as toast
            Utilities.makeToast(context,
                    owner.owner.settings.getString(R.string.oauth_success, email),
                    true);
        }
    }

    @Override
    protected final Object doInBackground() {
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG,
                    AbstractSettingsSync.TAG,
                    R.string.oauth_log_message);
        }
        // The call runs on the worker thread, and its return value is not kept; onPostExecute
        // judges the outcome only from the bundle and the stored account.
        auth.getAuthorizationToken(context);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        // Window features must be requested before the dialog is shown, so the title is removed
        // here ahead of show.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(context.getString(R.string.progress_message));
        try {
            progressDialog.show();
        } catch (Exception e) {
            // We don't really care
        }
    }

}
