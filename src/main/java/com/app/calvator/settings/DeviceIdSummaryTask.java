/*
 * Computes a checksum for the app off the main thread and shows it as hex in a preference summary.
 * doInBackground returns the hex string, and onPostExecute receives that object and formats it
 * into the summary resource.
 */
package com.app.calvator.settings;

import com.h.calvator.lib.R;
import com.calvator.pres.EditTextPreferenceTall;
import com.h.calvator.util.CancellableAsyncTask;
import com.h.calvator.util.Utilities;

/**
 * Shows a checksum, in hex, in the preference summary.
 *
 */
final class DeviceIdSummaryTask
        extends CancellableAsyncTask {

    final AbstractSettingsAdvanced settings;

    private final EditTextPreferenceTall summaryPref;

    DeviceIdSummaryTask(AbstractSettingsAdvanced settings, EditTextPreferenceTall summaryPref) {
        this.settings = settings;
        this.summaryPref = summaryPref;
    }

    @Override
    protected final void onPostExecute(Object result) {
        String checksum = (String) result;
        summaryPref.setSummary(settings.getString(R.string.checksum_summary, checksum));
    }

    @Override
    protected final Object doInBackground() {
        // Long.toHexString treats the value as unsigned, so -1 shows as ffffffffffffffff.
        return Long.toHexString(Utilities.computeChecksum(settings.getActivity()));
    }

}
