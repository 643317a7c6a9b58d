/*
 * Records a click and opens the system search settings screen through an action-only intent. If
 * starting that activity throws, it records an error event and shows an error dialog instead. The
 * click is reported as handled either way.
 */
package com.app.calvator.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

final class GlobalSearchClickListener
        implements Preference.OnPreferenceClickListener {

    final AbstractSettingsSearch settings;

    GlobalSearchClickListener(AbstractSettingsSearch settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        /* Track. */
        DefaultCalvaTorApplication.trackClick("/settings/enableGlobalSearchPref");
        /* Try to launch settings screen. */
        try {
            // The intent names only an action, so the platform picks the activity; when no
            // activity matches, startActivity throws ActivityNotFoundException, which the catch
            // below handles.
            final Intent sear =
                    new Intent("android.search.action.SEARCH_SETTINGS");
            settings.startActivity(sear);
        } catch (Exception e) {
            // Search settings are unavailable; track and inform the user.
            DefaultCalvaTorApplication.trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
                    "/settings/enableGlobalSearchPref/error");
            // The positive button has a null listener, so pressing it only closes the dialog.
            new AlertDialog.Builder(settings.getActivity())
                    .setTitle(R.string.error_title)
                    .setIcon(R.drawable.ic_dialog_error)
                    .setMessage(R.string.global_search_unavailable)

                    .setPositiveButton(R.string.ok,
                            null)
                    .show();
        }
        return true;
    }

}
