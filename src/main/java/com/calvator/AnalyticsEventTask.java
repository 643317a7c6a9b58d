/*
 * Sends one analytics event off the UI thread: doInBackground delegates to sendEvent, which first
 * passes the device model, OS release, app version code and current theme to the shared tracker
 * under indexes 1 to 4, then passes the event built from the stored category, label and value. The
 * tracker, version code and preferences are static members of DefaultCalvaTorApplication, so they
 * must be ready before the task runs. An exception at any step is swallowed, which skips the
 * remaining calls, and the result is null.
 */
package com.calvator;

import static com.calvator.DefaultCalvaTorApplication.getTracker;
import static com.calvator.DefaultCalvaTorApplication.getVersionCode;
import static com.calvator.DefaultCalvaTorApplication.preferences;
import static com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Model;
import static com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Release;
import static com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Version;

import android.os.AsyncTask;
import android.os.Build;

import com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY;

/**
 * Report an analitics event.
 */
final class AnalyticsEventTask extends AsyncTask<Object, Object, Object> {
    /**
     * Event category; Clicks gets the fixed action "Button", and every other category reuses its
     * own name as the action.
     */
    private final ANALYTICS_EVENT_CATEGORY category;
    private final String label;
    private final int value;

    AnalyticsEventTask( final ANALYTICS_EVENT_CATEGORY category, final String label, final int value ) {
        this.category = category;
        this.label = label;
        this.value = value;
    }

    @Override
    protected final Object doInBackground( final Object... args ) {
        return sendEvent();
    }

    /**
     * Returns Void so that doInBackground yields null; the four context calls run before the event
     * call on each run.
     */
    private Void sendEvent() {
        try {
            final String model = Build.MODEL;
            getTracker().a( 1, Model.name(), model, 1 );

            final String os = Build.VERSION.RELEASE;
            getTracker().a( 2, Version.name(), os, 1 );

            final String version = String.valueOf( getVersionCode() );
            getTracker().a( 3, Release.name(), version, 1 );

            // THEME Tracking
            if ( preferences != null ) {
                // When preferences is null the theme call is skipped; a missing or empty stored
                // theme is reported as "Default".
                String theme = preferences.getString( "theme", "" );

                if ( theme == null || theme.length() == 0 ) {
                    theme = "Default";
                }

                getTracker().a( 4, ANALYTICS_EVENT_CATEGORY.Theme.name(), theme, 2 );
            }

            // Example: category Clicks with label "x" and value 3 passes ("Clicks", "Button", "x",
            // 3), while any other category passes its name twice.
            switch ( this.category ) {
                case Clicks:
                    getTracker().a( this.category.name(), "Button", this.label, this.value );
                    break;
                default:
                    getTracker().a( this.category.name(), this.category.name(), this.label, this.value );
                    break;
            }
        } catch ( final Exception e ) {
            // Ignore tracking failures
        }
        return null;
    }

}
