/*
 * Carries an activity, a message and a length flag to a later run, so a toast can be queued as a
 * Runnable and shown by Utilities.makeToast.
 */
package com.h.calvator.util;

import android.app.Activity;
import android.content.Context;

final class ShowMessageRunnable implements Runnable {
    private final CharSequence message;
    private final Activity activity;
    private final boolean isLong;
    
    ShowMessageRunnable(Activity activity, CharSequence message, boolean isLong) {
        this.activity = activity;
        this.message = message;
        this.isLong = isLong;
    }
    
    public final void run() {
        Utilities.makeToast((Context) this.activity, this.message, this.isLong);
    }
}
