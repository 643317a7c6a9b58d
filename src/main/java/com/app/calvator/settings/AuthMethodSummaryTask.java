package com.app.calvator.settings;

import android.content.Context;

import com.calvator.AbstractChromeSyncHelper;
import com.h.calvator.util.CancellableAsyncTask;

/**
 * Sync status check: while a sync runs, the sign-in choice is locked, so that the account cannot
 * change under the running sync.
 */
final class AuthMethodSummaryTask
        extends CancellableAsyncTask {

    final AbstractSettingsSync settings;

    AuthMethodSummaryTask(AbstractSettingsSync settings, Context context) {
        this.settings = settings;
    }

    @Override
    protected final Object doInBackground() {
        settings.syncing = AbstractChromeSyncHelper.active.get();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        settings.findPreference("authMethodCategory").setEnabled(!settings.syncing);
    }

}
