/*
 * Records one page view off the UI thread: sendPageView passes the device model, OS release,
 * version code and theme to the shared tracker under indexes 1 to 4, then passes the page name.
 * When loggingEnabled is set, it logs the page name at level 3. Any exception ends the remaining
 * steps silently and the result is null.
 */
package com.calvator;

import static com.calvator.DefaultCalvaTorApplication.Log;
import static com.calvator.DefaultCalvaTorApplication.getTracker;
import static com.calvator.DefaultCalvaTorApplication.getVersionCode;
import static com.calvator.DefaultCalvaTorApplication.logTag;
import static com.calvator.DefaultCalvaTorApplication.loggingEnabled;
import static com.calvator.DefaultCalvaTorApplication.preferences;
import static com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Model;
import static com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Release;
import static com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Version;

import android.os.AsyncTask;
import android.os.Build;

import com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY;

/**
 * Report an analitics page.
 */
final class AnalyticsPageTask extends AsyncTask<Object, Object, Object> {
    /**
     * Page name given by the caller; it goes to the tracker and into the log text unchanged.
     */
    private final String page;

    AnalyticsPageTask( final String name ) {
        this.page = name;
    }

    @Override
    protected final Object doInBackground( final Object... args ) {
        return sendPageView();
    }

    private Void sendPageView() {
        try {
            final String model = Build.MODEL;
            getTracker().a( 1, Model.name(), model, 1 );

            final String osVersion = Build.VERSION.RELEASE;
            getTracker().a( 2, Version.name(), osVersion, 1 );

            final String version = String.valueOf( getVersionCode() );
            getTracker().a( 3, Release.name(), version, 1 );

            // THEME Tracking
            if ( preferences != null ) {
                // Null preferences skip the theme step; a missing or empty theme is sent as
                // "Default".
                String theme = preferences.getString( "theme", "" );

                if ( theme == null || theme.length() == 0 ) {
                    theme = "Default";
                }

                getTracker().a( 4, ANALYTICS_EVENT_CATEGORY.Theme.name(), theme, 2 );
            }

            // The page call comes after the context calls, and the log line runs only if no
            // earlier call threw.
            getTracker().a( this.page );

            if ( loggingEnabled ) {
                Log( 3, logTag, "analytics page:" + this.page );
            }
        } catch ( final Exception e ) {
            // Ignore tracking failures
        }
        return null;
    }

}
