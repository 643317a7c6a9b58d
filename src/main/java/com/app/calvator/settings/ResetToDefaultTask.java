/*
 * Resets the app to defaults behind a progress dialog, then restarts it. doInBackground first
 * tries to migrate the database and recreates it if migration failed. It then removes each
 * preference whose key is not in getSettingKeys and sets "version" to -2. Each step runs only
 * while neither cancel check is set. onPostExecute closes the dialog, schedules the launch
 * activity about one second ahead and ends the process; onCancelled closes the dialog and sets the
 * flag that the remaining steps check.
 */
package com.app.calvator.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.ThemeAwareProgressDialog;
import com.h.calvator.util.CancellableAsyncTask;

/**
 * Resets preferences to default, keeping the keys returned by
 * getSettingKeys(), then restarts the application.
 *
 */
final class ResetToDefaultTask
        extends CancellableAsyncTask {

    final ResetPrefClickListener owner;

    private ProgressDialog progressDialog;
    /**
     * Set by onCancelled and checked with isTaskCancelled before each background step, so a cancel
     * skips the steps still to come.
     */
    private boolean cancelled = false;

    ResetToDefaultTask(ResetPrefClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The dialog may already be null when onCancelled dismissed it first.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                // We don't really care
            }
            progressDialog = null;
        }
        isTaskCancelled();

        /* Restart the application. */
        Intent i = owner.settings.getApplication().getPackageManager()
                .getLaunchIntentForPackage(owner.settings.getPackageName());;
        AlarmManager mgr =
                (AlarmManager) owner.settings.getActivity().getSystemService(
                        Context.ALARM_SERVICE);

        // FLAG_ONE_SHOT lets the pending intent be used once, and FLAG_IMMUTABLE keeps its
        // contents fixed; Android 12 and later require a mutability flag.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(owner.settings.getActivity().getBaseContext(),
                        0, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // RTC uses wall-clock time, so if now is T the launch fires at T + 1000 ms; the alarm is
        // held by the system service, so it still fires after System.exit ends this process.
        mgr.set(AlarmManager.RTC,
                System.currentTimeMillis() + 1000, pendingIntent);

        // Kill the application
        System.exit(0);
    }

    @Override
    protected final Object doInBackground() {
        boolean success = false;

        if (!isTaskCancelled()
                && !cancelled) {
            // First attempt to migrate database.
            success = owner.settings.migrateDatabase(
                    owner.settings.createDatabaseHelper(owner.settings.getActivity()));
        }

        if (!isTaskCancelled()
                && !cancelled) {
            // If the migration step was skipped, success is still false, but this step is then
            // skipped by the same cancel check.
            if (!success) {
                // Database will be recreated if migration failed.
                owner.settings.getActivity();
                owner.settings.recreateDatabase();
            }
        }

        if (!isTaskCancelled()
                && !cancelled) {
            // Remove all preferences except the preserved keys, then reset the version.
            owner.settings.getActivity();
            SharedPreferences prefs =
                    (SharedPreferences) DefaultCalvaTorApplication.getService(SharedPreferences.class);
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : prefs.getAll().keySet()) {
                boolean okToDelete = true;
                // Each stored key is compared with every preserved key; a match keeps it and all
                // others are removed; getSettingKeys is called again for each stored key.
                for (String skip : owner.settings.getSettingKeys()) {
                    if (key.equals(skip)) {
                        if (DefaultCalvaTorApplication.loggingEnabled) {
                            DefaultCalvaTorApplication.Log(Log.DEBUG,
                                    AbstractSettingsAdvanced.TAG,
                                    key);
                        }
                        okToDelete = !true;
                    }
                }

                if (okToDelete) {
                    if (DefaultCalvaTorApplication.loggingEnabled) {
                        DefaultCalvaTorApplication.Log(Log.DEBUG,
                                AbstractSettingsAdvanced.TAG,
                                key);
                    }
                    editor.remove(key);
                }
            }
            // "version" is written after the removals in the same editor, so it is present
            // afterwards even if it was removed above.
            editor.putInt("version", -2);
            // commit writes synchronously on this worker thread, so the changes are saved before
            // onPostExecute exits the process.
            editor.commit();
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog =
                ThemeAwareProgressDialog.showProgressDialog(owner.settings.getActivity(),
                        "", owner.settings.getString(R.string.progress_message));
        DefaultCalvaTorApplication.trackClick("/settings/resetToDefaultPref");
    }

    @Override
    protected final void onCancelled() {
        cancelled = true;
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                // We don't really care
            }
            progressDialog = null;
        }
    }

}
