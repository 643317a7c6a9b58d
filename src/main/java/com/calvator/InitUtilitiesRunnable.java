package com.calvator;

import com.h.calvator.util.Utilities;

/**
 * Init utilities API in background.
 */
final class InitUtilitiesRunnable implements Runnable {
    final DefaultCalvaTorApplication app;

    InitUtilitiesRunnable( final DefaultCalvaTorApplication app ) {
        this.app = app;
    }

    /**
     * Wrapped as a Runnable so the initialisation can be handed to another thread instead of
     * blocking the caller.
     */
    @Override
    public final void run() {
        // Force initialisation of Utilities
        Utilities.init();
    }

}
