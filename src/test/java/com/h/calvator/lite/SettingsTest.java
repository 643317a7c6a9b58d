package com.h.calvator.lite;

import static com.h.calvator.lite.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvator.pres.CalvaTorFolderPicker;
import com.calvator.pres.MultiSelectListPreference;
import com.h.calvator.lite.settings.SettingsAdvanced;
import com.h.calvator.lite.settings.SettingsApp;
import com.h.calvator.lite.settings.SettingsSearch;
import com.h.calvator.lite.settings.SettingsSync;
import com.h.calvator.lite.settings.SettingsUpgrade;
import com.calvator.server.SignInStandIn;
import com.h.calvator.util.Utilities;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings hub and its screens, each reached from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  private Context app;
  private ActivityController<CalvaTor> main;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    AppTestSupport.freshApp();
  }

  /** Idles the main looper until the condition holds (background work comes back through it). */
  private static void await(Callable<Boolean> done) throws Exception {
    for (int i = 0; i < 500 && !done.call(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.call());
  }

  private CalvaTor start() throws Exception {
    main = Robolectric.buildActivity(CalvaTor.class).setup();
    await(() -> main.get().findViewById(R.id.BookmarkText).getVisibility() == View.VISIBLE);
    return main.get();
  }

  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The settings menu item, then the hub's row for the screen. */
  private <T extends Activity> T openScreen(Class<T> screen) throws Exception {
    return openScreen(start(), screen);
  }

  private <T extends Activity> T openScreen(CalvaTor marks, Class<T> screen) throws Exception {
    marks.onOptionsItemSelected(new RoboMenuItem(R.id.settingsOptionsMenuItemId));
    return open(screen, tapRow(open(Settings.class, shadowOf(marks).getNextStartedActivity()), screen));
  }

  /** Taps the hub's row for the screen; gives the intent it starts. */
  private static Intent tapRow(Settings hub, Class<?> screen) {
    shadowOf(hub.getListView()).performItemClick(Arrays.asList(hub.getResources()
        .getTextArray(R.array.settings_classes)).indexOf(screen.getSimpleName()));
    return shadowOf(hub).getNextStartedActivity();
  }

  private static String next(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  private static Preference pref(Activity screen, String key) {
    return ((PreferenceActivity) screen).findPreference(key);
  }

  private static void click(Activity screen, String key) {
    Preference pref = pref(screen, key);
    pref.getOnPreferenceClickListener().onPreferenceClick(pref);
  }

  /** Picks an entry the way the user does: open the list's dialog and tap the entry's row. */
  private static void choose(Activity screen, String key, String value) {
    ListPreference list = (ListPreference) pref(screen, key);
    list.performClick(((PreferenceActivity) screen).getPreferenceScreen());
    ListView rows = ((AlertDialog) list.getDialog()).getListView();
    int pos = Arrays.asList(list.getEntryValues()).indexOf(value);
    rows.getAdapter().getView(pos, null, rows).performClick();
  }

  private List<String> rows() {
    return AppTestSupport.rows((ListView) main.get().findViewById(R.id.list));
  }

  private void fill() {
    AppTestSupport.fill(app);
  }

  @Test
  public void theMenuOpensTheHubWhichListsTheFiveScreensAndOpensEach() throws Exception {
    CalvaTor marks = start();
    marks.onOptionsItemSelected(new RoboMenuItem(R.id.authOptionsMenuItemId));
    assertEquals(SettingsSync.class.getName(), next(marks));
    marks.onOptionsItemSelected(new RoboMenuItem(2131296271));
    assertEquals(Settings.class.getName(), next(marks));
    marks.mainWindowSettingsClick(null);
    assertEquals(Settings.class.getName(), next(marks));
    marks.onOptionsItemSelected(new RoboMenuItem(R.id.settingsOptionsMenuItemId));

    Settings hub = open(Settings.class, shadowOf(marks).getNextStartedActivity());
    assertEquals(5, hub.getListView().getAdapter().getCount());
    for (Class<?> screen : Arrays.asList(SettingsSync.class, SettingsApp.class, SettingsSearch.class,
        SettingsAdvanced.class, SettingsUpgrade.class)) {
      Intent intent = tapRow(hub, screen);
      assertEquals(screen.getName(), intent.getComponent().getClassName());
      assertEquals(screen, open(screen.asSubclass(Activity.class), intent).getClass());
    }
  }

  /** The sign-in page, asked as the dialog's web view asks it; gives the redirect. */
  private static String signInRedirect(WebView view) throws Exception {
    HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
    page.setInstanceFollowRedirects(false);
    assertEquals(302, page.getResponseCode());
    return page.getHeaderField("Location");
  }

  /** Taps the OAuth2 row; its dialog's web view goes to the given redirect (null: the page's). */
  private static void signIn(Activity sync, String redirect) throws Exception {
    click(sync, "oauth2connect");
    WebView view = AppTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
    shadowOf(view).getWebViewClient().onPageStarted(view, redirect != null ? redirect : signInRedirect(view), null);
  }

  private SignInStandIn signInServer(String account) throws Exception {
    return new SignInStandIn(Uri.parse(app.getString(R.string.oauth2_token_url)).getPort(),
        app.getString(R.string.oauth2_client_id), account);
  }

  @Test
  public void oauth2SignInStoresTheTokenAndShowsTheSignedInSummary() throws Exception {
    SignInStandIn server = signInServer("me@example.com");
    try {
      Activity sync = openScreen(SettingsSync.class);
      choose(sync, "authMethod", "oauth2");
      signIn(sync, null);
      await(() -> pref(sync, "oauth2connect").getSummary().toString().contains("me@example.com"));
      assertEquals(app.getString(R.string.account_summary_prefix) + app.getString(R.string.signed_in_account,
          "me@example.com"), pref(sync, "oauth2connect").getSummary().toString());
      assertEquals("me@example.com", prefs().getString("accountPref", ""));
      assertTrue(prefs().getString("oauth2authtoken", "").length() > 0);
    } finally {
      server.stop();
    }
  }

  @Test
  public void aDeniedSignInIsCancelledAndARefusedCodeShowsTheErrorDialog() throws Exception {
    prefs().edit().putString("authMethod", "oauth2").commit();
    SignInStandIn server = signInServer(null);
    try {
      Activity sync = openScreen(SettingsSync.class);
      signIn(sync, null);
      assertEquals(app.getString(R.string.oauth_cancelled), ShadowToast.getTextOfLatestToast());

      signIn(sync, "http://localhost/?code=never-issued");
      await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("HTTP 400"));
      assertEquals("", prefs().getString("oauth2authtoken", ""));
    } finally {
      server.stop();
    }
  }

  @Test
  public void changingTheSortOrderReordersTheMainList() throws Exception {
    fill();
    prefs().edit().putString("sortOrder", "name").commit();
    CalvaTor marks = start();
    int bar = rows().indexOf("Bookmarks bar");
    ListView list = (ListView) marks.findViewById(R.id.list);
    list.performItemClick(list.getAdapter().getView(bar, null, list), bar, bar);
    await(() -> rows().contains("zebra site"));
    List<String> byName = rows();

    choose(openScreen(marks, SettingsApp.class), "sortOrder", "ctime");
    main.pause().resume();
    await(() -> rows().size() == 4 && !rows().equals(byName));
    assertEquals("[zebra site, Apple news, News, encrypted]", rows().toString());
  }

  @Test
  public void aHomeFolderChosenInThePickerIsWhereTheMainScreenOpens() throws Exception {
    fill();
    Activity appearance = openScreen(SettingsApp.class);
    click(appearance, "home__id");
    Intent pick = shadowOf(appearance).getNextStartedActivity();
    CalvaTorFolderPicker picker = open(CalvaTorFolderPicker.class, pick);
    await(() -> picker.getListAdapter() != null);
    ListView folders = picker.getListView();
    int news = 0;
    while (!"News".equals(((java.util.Map) folders.getAdapter().getItem(news)).get("n"))) {
      news++;
    }
    folders.getAdapter().getView(news, null, folders).findViewById(R.id.folder_picker_item_text).performClick();
    shadowOf(appearance).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    await(() -> app.getString(R.string.home_folder_summary, "News").equals(String.valueOf(pref(appearance, "home__id").getSummary())));

    start();
    assertEquals("[Daily news]", rows().toString());
  }

  @Test
  public void globalSearchOpensTheSystemSearchSettingsOrSaysItCannot() throws Exception {
    Activity search = openScreen(SettingsSearch.class);
    click(search, "enableGlobalSearchPref");
    assertEquals("android.search.action.SEARCH_SETTINGS", shadowOf(search).getNextStartedActivity().getAction());

    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    click(search, "enableGlobalSearchPref");
    assertEquals(app.getString(R.string.global_search_unavailable),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void theDeviceIdSummaryShowsTheChecksum() throws Exception {
    prefs().edit().putString("accountPref", "me@example.com").commit();
    Activity advanced = openScreen(SettingsAdvanced.class);
    String expected = app.getString(R.string.checksum_summary, Long.toHexString(Utilities.computeChecksum(app)));
    await(() -> expected.equals(String.valueOf(pref(advanced, "o").getSummary())));
  }

  @Test
  public void resetToDefaultsKeepsOnlyTheSettingKeysAndRestarts() throws Exception {
    Activity advanced = openScreen(SettingsAdvanced.class);
    prefs().edit().putString("accountPref", "me@example.com").putString("sortOrder", "ctime")
        .putBoolean("faviconsPref", true).commit();
    // the reset ends the process to restart the app; here that exit is refused
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(java.security.Permission p) {
        if (p.getName().startsWith("exitVM")) {
          throw new SecurityException(p.getName());
        }
      }
    });
    try {
      click(advanced, "resetToDefaultPref");
      await(() -> false);
    } catch (SecurityException exit) {
      assertEquals("exitVM.0", exit.getMessage());
    } finally {
      System.setSecurityManager(null);
    }
    assertEquals(new HashSet<String>(Arrays.asList("accountPref", "version")), prefs().getAll().keySet());
    assertEquals(-2, prefs().getInt("version", 0));
    Intent restart = shadowOf(shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
        .getNextScheduledAlarm().operation).getSavedIntent();
    assertEquals(CalvaTor.class.getName(), restart.getComponent().getClassName());
  }

  @Test
  public void theUpgradeChecklistFillsItsGroupsAndExpandsThemAll() throws Exception {
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new android.content.pm.ActivityInfo();
    browser.activityInfo.packageName = "com.android.browser";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.browser_query_url))), browser);
    SettingsUpgrade upgrade = openScreen(SettingsUpgrade.class);
    ExpandableListView groups = upgrade.getExpandableListView();
    await(() -> groups.getExpandableListAdapter().getGroupCount() == 12);

    List<CharSequence> titles = new ArrayList<CharSequence>();
    for (int i = 0; i < 12; i++) {
      titles.add(((TextView) groups.getExpandableListAdapter().getGroupView(i, false, null, groups)
          .findViewById(R.id.upgrade_group_title)).getText());
    }
    // the browser found gets a local sync and an integration group; it has no bookmark provider
    assertEquals(app.getString(R.string.upgrade_localsync_title_browser), titles.get(5));
    assertEquals(app.getString(R.string.upgrade_integrate_title_browser), titles.get(6));
    assertEquals(app.getString(R.string.upgrade_backups_title), titles.get(11));
    assertEquals(app.getString(R.string.upgrade_localsync_summary_nosync), ((TextView) groups.getExpandableListAdapter()
        .getChildView(5, 0, true, null, groups).findViewById(R.id.upgrade_child_summary)).getText());

    upgrade.onClickExpandAll(null);
    assertTrue(groups.isGroupExpanded(0) && groups.isGroupExpanded(11));
    upgrade.onClickCollapseAll(null);
    assertTrue(!groups.isGroupExpanded(0) && !groups.isGroupExpanded(11));
  }

  /** A multi-select that is not stored, on the given screen, with entries A and B. */
  private static MultiSelectListPreference multiSelect(PreferenceActivity screen) {
    MultiSelectListPreference pref = new MultiSelectListPreference(screen);
    pref.setKey("multi");
    pref.setPersistent(false);
    pref.setEntries(new CharSequence[] {"A", "B"});
    pref.setEntryValues(new CharSequence[] {"a", "b"});
    screen.getPreferenceScreen().addPreference(pref);
    return pref;
  }

  @Test
  public void aMultiSelectThatIsNotStoredKeepsItsChoiceThroughASavedState() throws Exception {
    PreferenceActivity screen = Robolectric.buildActivity(SettingsApp.class).setup().get();
    MultiSelectListPreference first = multiSelect(screen);
    first.setValues(new HashSet<String>(Arrays.asList("b")));
    Bundle saved = new Bundle();
    first.saveHierarchyState(saved);

    MultiSelectListPreference again = multiSelect(screen);
    again.restoreHierarchyState(saved);
    again.performClick(screen.getPreferenceScreen());
    ListView rows = ((AlertDialog) again.getDialog()).getListView();
    rows.getAdapter().getView(1, null, rows);
    assertTrue(!rows.isItemChecked(0) && rows.isItemChecked(1));
  }
}
