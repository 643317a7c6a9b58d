/*
 * Looks up the home folder name in the background and then shows it in the home folder preference
 * summary. loadHomeFolder runs on the worker thread and leaves its outcome in lookupSkipped,
 * folderName and error. onPostExecute reads those fields afterwards on the UI thread, because the
 * returned value is always null. A SQLite failure produces an error dialog instead of a summary.
 * Any other failure, or an empty folder table, leaves the summary showing the default folder name.
 */
package com.app.calvator.settings;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.preference.Preference;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.util.CancellableAsyncTask;
import com.h.calvator.util.CommonDialogs;

/**
 * Updates the summary using the ID.
 *
 */
final class HomeFolderSummaryTask
        extends CancellableAsyncTask {

    final AbstractSettingsApp settings;

    /**
     * Set true when the folder count is zero or the lookup threw; it keeps onPostExecute from
     * changing the preference's enabled state.
     */
    private boolean lookupSkipped;
    private String folderName;
    private Throwable error;

    HomeFolderSummaryTask(AbstractSettingsApp settings) {
        this.settings = settings;
    }

    /**
     * The byte parameter is discarded; this constructor behaves exactly like the one-argument one.
     */
    HomeFolderSummaryTask(AbstractSettingsApp settings, byte ignored) {
        this(settings);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // error is set only for SQLiteException, so only that case shows a dialog and skips the
        // summary update.
        if (error != null) {
            CommonDialogs.showErrorDialog(error,
                    settings.getActivity());

        } else {
            final Preference userHomeFolder =
                    settings.findPreference("home__id");

            // lookupSkipped stays false only on the normal path where folders exist and the
            // lookup finished. Only then is the preference enabled. With no folders, or after a
            // non-SQLite exception, it is left as it was.
            if (!lookupSkipped) {
                userHomeFolder.setEnabled(true);
            }

            // folderName stays null when the stored ID is not positive or no row matches it; the
            // default folder label is shown then.
            if (folderName == null) {
                folderName = settings.getString(R.string.default_home_folder);
            }

            userHomeFolder.setSummary(settings.getString(R.string.home_folder_summary, folderName));
        }
    }

    @Override
    protected final Object doInBackground() {
        return loadHomeFolder();
    }

    private Void loadHomeFolder() {
        try {
            // The count is read from the first column of the first row; an empty result leaves
            // count at 0.
            final Cursor cursor =
                    settings.getActivity().getContentResolver().query(AbstractSchema.Folder
                            .getCountUri(settings.getActivity()), null, null, null, null);
            long count = 0;
            if (cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }

            if (cursor != null) {
                cursor.close();
            }

            // With no folders there is no name to look up, so the task stops early and marks the
            // lookup as skipped.
            if (count == 0) {
                lookupSkipped = true;
                return null;
            }

            settings.getApplication();
            final long id =
                    DefaultCalvaTorApplication.getLongPref("home__id");

            // Only positive IDs are looked up; -1 and other non-positive values fall through with
            // folderName still null.
            if (id > 0) {
                // The folder row is addressed by appending the ID to the content URI, so ID 7
                // becomes the folder URI followed by /7, and only the name column is requested.
                final Cursor cursor2 =
                        settings.getActivity().getContentResolver().query(Uri.withAppendedPath(
                                AbstractSchema.Folder.getContentUri(settings.getActivity()),
                                String.valueOf(id)), new String[] { "name" },
                                null, null, null);

                if (cursor2.moveToFirst()) {
                    folderName = cursor2.getString(0);
                }

                cursor2.close();
            }
            return null;

        } catch (SQLiteException sqe) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,
                        AbstractSettingsApp.TAG, sqe.getMessage(),
                        sqe);
            }
            error = sqe;

        } catch (Exception e) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
                DefaultCalvaTorApplication.Log(Log.DEBUG,
                        AbstractSettingsApp.TAG, e.getMessage(),
                        e);
            }
        }

        // Reached only from the two catch blocks, since the try returns on each normal path.
        lookupSkipped = true;
        return null;
    }

}
