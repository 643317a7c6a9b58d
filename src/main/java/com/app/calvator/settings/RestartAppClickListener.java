/*
 * Restarts the application when the dialog button is pressed. It looks up the package's launch
 * intent, has the alarm manager fire it about one second ahead, and then ends the process with
 * System.exit.
 */
package com.app.calvator.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class RestartAppClickListener
        implements DialogInterface.OnClickListener {

    final ThemeChangeListener owner;

    RestartAppClickListener(ThemeChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        /* Restart the application. */
        Intent i = owner.settings.getApplication().getPackageManager()
                .getLaunchIntentForPackage(owner.settings.getPackageName());;
        AlarmManager mgr =
                (AlarmManager) owner.settings.getActivity().getSystemService(
                        Context.ALARM_SERVICE);

        // ONE_SHOT lets the pending intent be used once, and IMMUTABLE keeps its wrapped launch
        // intent from being changed.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(owner.settings.getActivity().getBaseContext(),
                        0, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // The alarm is registered with the system service, so it still fires after the process
        // exits below; with now at T it fires at T + 1000 ms.
        mgr.set(AlarmManager.RTC,
                System.currentTimeMillis() + 1000, pendingIntent);

        // Kill the application
        System.exit(0);
    }

}
