/*
 * Runs a single tracker call off the UI thread, passing the analytics uid derived from the
 * application context together with that context. Any exception is ignored and the result is null.
 */
package com.calvator;

import android.os.AsyncTask;

/**
 * Reports stats in the background
 */
final class BackgroundStatsTask extends AsyncTask<Object, Object, Object> {
    @Override
    protected final Object doInBackground( final Object... args ) {
        return sendStats();
    }

    private static Void sendStats() {
        try {
            DefaultCalvaTorApplication.tracker.a( DefaultCalvaTorApplication.getAnalyticsUid( DefaultCalvaTorApplication.appContext ), DefaultCalvaTorApplication.appContext );
        } catch ( final Exception e ) {
            // Ignore tracking failures
        }
        return null;
    }

}
