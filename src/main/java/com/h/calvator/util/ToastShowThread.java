package com.h.calvator.util;

import android.widget.Toast;

/**
 * Shows the given toast after a short delay.
 */
final class ToastShowThread extends Thread {
    private final Toast toast;

    ToastShowThread(Toast toast) {
        this.toast = toast;
    }

    /**
     * Waits 1850 ms before showing. An interrupt or a failure in show is swallowed, so the toast
     * just doesn't appear.
     */
    public final void run() {
        try {
            sleep(1850L);
            this.toast.show();
        } catch (Exception e) {
        }
    }
}
