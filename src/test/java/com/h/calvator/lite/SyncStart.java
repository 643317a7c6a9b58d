package com.h.calvator.lite;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;

import com.android.internal.view.menu.MenuBuilder;
import com.calvator.AbstractCalvaTor;
import com.calvator.server.SyncServerStandIn;

import java.io.File;

/**
 * For StartApp: with -Dsync.data=(data file) and optionally -Dsync.passphrase, the sync-server
 * stand-in serves that file, and the main screen's sync menu item runs a sync against it with
 * the Google account method on the file's account. Not a test.
 */
final class SyncStart {

  static void run(Activity activity) throws Exception {
    final String data = System.getProperty("sync.data");
    if (data == null) {
      return;
    }
    final SyncServerStandIn server = new SyncServerStandIn(System.getProperty("sync.passphrase"));
    server.load(new File(data));
    server.start();
    try {
      shadowOf(activity.getApplication()).grantPermissions("android.permission.GET_ACCOUNTS",
          "android.permission.USE_CREDENTIALS", "android.permission.MANAGE_ACCOUNTS",
          "android.permission.ACCESS_NETWORK_STATE");
      shadowOf(AccountManager.get(activity)).addAccount(new Account(server.account(), "com.google"));
      AppTestSupport.prefs().edit()
          .putString("authMethod", "gam").putString("accountPref", server.account())
          .putString("syncServer", "2").commit();

      final MenuBuilder menu = new MenuBuilder(activity);
      activity.onCreateOptionsMenu(menu);
      activity.onOptionsItemSelected(menu.findItem(R.id.settingsSyncOptionsMenuItemId));
      final Thread sync = (Thread) AppTestSupport.field(AbstractCalvaTor.class, "workerThread").get(activity);
      // the sync reports to the main looper, and the list reloads through it
      for (int i = 0; i < 3000 && (sync != null && sync.isAlive() || i < 50); i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      System.out.println("sync:        " + server.requests());
    } finally {
      server.stop();
    }
  }
}
