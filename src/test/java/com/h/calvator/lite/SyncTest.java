package com.h.calvator.lite;

import static com.h.calvator.lite.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.calvator.AbstractChromeSyncHelper;
import com.calvator.PasswordRequestActivity;
import com.calvator.server.SyncServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Syncs started from the main screen's menu against the sync-server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
  private Application app;
  private SyncServerStandIn server;
  private CalvaTor marks;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    AppTestSupport.freshApp();
    AbstractChromeSyncHelper.active.set(false);
    shadowOf(app).grantPermissions("android.permission.GET_ACCOUNTS", "android.permission.USE_CREDENTIALS",
        "android.permission.MANAGE_ACCOUNTS", "android.permission.ACCESS_NETWORK_STATE");
    shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
    prefs().edit().putString("authMethod", "gam")
        .putString("accountPref", "user@example.com").putString("syncServer", "2").commit();
  }

  @After
  public void tearDown() {
    if (server != null) {
      server.stop();
    }
  }

  private static File data(String name) {
    return new File(SyncTest.class.getResource("/sync/" + name).getFile());
  }

  private void serve(String passphrase) throws Exception {
    server = new SyncServerStandIn(passphrase);
    server.load(data("bookmarks.txt"));
    // another test run on this machine may hold the port for a while
    for (int i = 0; ; i++) {
      try {
        server.start();
        return;
      } catch (java.net.BindException e) {
        if (i == 120) {
          throw e;
        }
        Thread.sleep(500);
      }
    }
  }

  private static void idle() throws Exception {
    Thread.sleep(10);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The menu's sync item, then the main looper turned until the sync thread and the list reload end. */
  private void sync() throws Exception {
    menuItem(R.id.settingsSyncOptionsMenuItemId);
    waitForSync();
  }

  private void menuItem(int id) {
    MenuBuilder menu = new MenuBuilder(marks);
    marks.onCreateOptionsMenu(menu);
    marks.onOptionsItemSelected(menu.findItem(id));
  }

  private void waitForSync() throws Exception {
    Thread worker = (Thread) AppTestSupport.field(com.calvator.AbstractCalvaTor.class, "workerThread").get(marks);
    for (int i = 0; i < 3000 && worker != null && worker.isAlive(); i++) {
      idle();
    }
    for (int i = 0; i < 20; i++) {
      idle();
    }
  }

  private List<String> rows() {
    return AppTestSupport.rows((ListView) marks.findViewById(R.id.list));
  }

  private void open(String name) throws Exception {
    ListView list = (ListView) marks.findViewById(R.id.list);
    int pos = rows().indexOf(name);
    list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    for (int i = 0; i < 20; i++) {
      idle();
    }
  }

  @Test
  public void firstSyncFillsTheListAndASecondSyncAppliesADeletion() throws Exception {
    serve(null);
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    sync();
    assertEquals("[Bookmarks bar, Mobile bookmarks, Other bookmarks]", rows().toString());
    open("Bookmarks bar");
    assertEquals("[News, Apple news]", rows().toString());
    menuItem(R.id.menu_info_progress);
    for (int i = 0; i < 50; i++) {
      idle();
    }
    android.database.Cursor count = app.getContentResolver().query(
        com.h.calvator.provider.AbstractSchema.Bookmark.getCountUri(app), null, null, null, null);
    count.moveToFirst();
    assertEquals(count.getString(0), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.aD)).getText().toString());
    count.close();

    server.load(data("delete.txt"));
    sync();
    String last = server.requests().get(server.requests().size() - 1);
    assertTrue(last, last.matches("GET_UPDATES 32904:[1-9][0-9]* 47745:[1-9][0-9]*"));
    assertEquals("[News]", rows().toString());
  }

  @Test
  public void anEncryptedAccountAsksForThePassphraseRefusesAWrongOneAndDecryptsWithTheRightOne() throws Exception {
    serve("secret words");
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    sync();
    Intent prompt = shadowOf(marks).getNextStartedActivityForResult().intent;
    assertEquals(PasswordRequestActivity.class.getName(), prompt.getComponent().getClassName());

    PasswordRequestActivity request = Robolectric.buildActivity(PasswordRequestActivity.class, prompt).setup().get();
    assertFalse(passphrase(request, "wrong words"));
    assertTrue(passphrase(request, "secret words"));
    int requests = server.requests().size();
    shadowOf(marks).receiveResult(prompt, Activity.RESULT_OK, null);
    waitForSync();
    open("Bookmarks bar");
    assertEquals("[News, Apple news]", rows().toString());
    // the decrypt pass is local: the server is not asked again
    assertEquals(requests, server.requests().size());
  }

  /** Types the passphrase and submits it; true when the prompt closed with RESULT_OK. */
  private boolean passphrase(PasswordRequestActivity request, String text) throws Exception {
    ((EditText) request.findViewById(R.id.F)).setText(text);
    ShadowDialog.reset();
    request.findViewById(R.id.p).performClick();
    // the progress dialog shows first; the refusal is the dialog after it
    for (int i = 0; i < 1000 && !request.isFinishing()
        && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog() instanceof ProgressDialog); i++) {
      idle();
    }
    return request.isFinishing() && shadowOf(request).getResultCode() == Activity.RESULT_OK;
  }

  @Test
  public void aServerErrorEndsInItsErrorDialog() throws Exception {
    serve(null);
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    sync();
    server.stop();
    serve(null); // a new store: the stored birthday is not the server's
    ShadowDialog.reset();
    sync();
    assertTrue(server.requests().get(0).startsWith("GET_UPDATES 32904:"));
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(marks.getString(R.string.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_NOT_MY_BIRTHDAY)));
  }

  private static String texts(View view) {
    StringBuilder all = new StringBuilder();
    if (view instanceof TextView) {
      all.append(((TextView) view).getText()).append('\n');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      all.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return all.toString();
  }

  @Test
  public void duplicatesAboveTenPercentWarnUntilTheUserTicksDontShowAgain() throws Exception {
    serve(null);
    server.load(data("duplicate.txt"));
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    sync();
    View warning = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(texts(warning), texts(warning).contains("25% of your bookmarks are duplicates."));
    android.widget.CheckBox dontShow = AppTestSupport.find(warning, android.widget.CheckBox.class);
    dontShow.setChecked(true);
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
    ShadowDialog.reset();
    int requests = server.requests().size();
    sync();
    assertTrue(server.requests().size() > requests);
    assertTrue(ShadowDialog.getLatestDialog() == null
        || !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("duplicates"));
  }

  @Test
  public void aSyncAlreadyRunningOrNoNetworkSendsNoRequest() throws Exception {
    serve(null);
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    AbstractChromeSyncHelper.active.set(true);
    sync();
    assertEquals(marks.getString(R.string.Tf), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    AbstractChromeSyncHelper.active.set(false);
    android.net.ConnectivityManager cm =
        (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    for (android.net.NetworkInfo network : cm.getAllNetworkInfo()) {
      shadowOf(network).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
    }
    ShadowDialog.reset();
    sync();
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(marks.getString(R.string.EXIT_NO_NETWORK_CONNECTION_FOUND)));
    assertTrue(server.requests().isEmpty());
  }

  @Test
  public void notSignedInShowsItsAlertAndStartsNoSync() throws Exception {
    serve(null);
    prefs().edit().remove("accountPref").commit();
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    sync();
    assertEquals(marks.getString(R.string.zo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    assertTrue(server.requests().isEmpty());
  }

  /** The account's authenticator: a fresh token for each blocking request. */
  @Implements(AccountManager.class)
  public static class RenewingAccountManager extends ShadowAccountManager {
    @Implementation
    protected String blockingGetAuthToken(Account account, String type, boolean notifyAuthFailure) {
      return "fresh-token";
    }
  }

  @Test
  @Config(shadows = RenewingAccountManager.class)
  public void aRefusedTokenIsRenewedOnce() throws Exception {
    serve(null);
    server.acceptOnly("fresh-token");
    AccountManager.get(app).setAuthToken(new Account("user@example.com", "com.google"), "chromiumsync", "old-token");
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    sync();
    assertEquals("[Bookmarks bar, Mobile bookmarks, Other bookmarks]", rows().toString());
    assertEquals(1, java.util.Collections.frequency(server.requests(), "AUTHENTICATE"));
  }
}
