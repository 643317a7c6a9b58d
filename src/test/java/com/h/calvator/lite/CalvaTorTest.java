package com.h.calvator.lite;

import static com.h.calvator.lite.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.calvator.TutorialActivity;
import com.h.calvator.lite.settings.SettingsUpgrade;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen, started by Robolectric on a database filled through the provider. */
@RunWith(RobolectricTestRunner.class)
public class CalvaTorTest {
  private Context app;
  private CalvaTor marks;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    AppTestSupport.freshApp();
  }

  private void fill() {
    AppTestSupport.fill(app);
  }

  private CalvaTor start() throws Exception {
    marks = Robolectric.buildActivity(CalvaTor.class).setup().get();
    return waitLoaded();
  }

  /** The list loads on a loader thread and comes back through the main looper. */
  private CalvaTor waitLoaded() throws Exception {
    for (int i = 0; i < 500 && marks.findViewById(R.id.BookmarkText).getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return marks;
  }

  private ListView list() {
    return (ListView) marks.findViewById(R.id.list);
  }

  private List<String> rows() {
    return AppTestSupport.rows(list());
  }

  private View tap(String name) throws Exception {
    int pos = rows().indexOf(name);
    View row = list().getAdapter().getView(pos, null, list());
    list().performItemClick(row, pos, pos);
    waitLoaded();
    return row;
  }

  @Test
  public void listsTopFoldersAndAFolderFoldersFirstThenByName() throws Exception {
    fill();
    start();
    assertEquals("[Bookmarks bar, Other bookmarks]", rows().toString());
    tap("Bookmarks bar");
    // the default order: folders first, then by name
    assertEquals("[News, Apple news, encrypted, zebra site]", rows().toString());
  }

  @Test
  public void tappingABookmarkOpensItsUrl() throws Exception {
    fill();
    start();
    tap("Bookmarks bar");
    tap("Apple news");
    Intent view = shadowOf(marks).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("http://apple.example/", view.getDataString());
  }

  @Test
  public void anEncryptedBookmarkIsNotOpened() throws Exception {
    fill();
    start();
    tap("Bookmarks bar");
    tap("encrypted");
    assertNull(shadowOf(marks).getNextStartedActivity());
  }

  @Test
  public void tappingAFolderShowsItAndBackReturns() throws Exception {
    fill();
    start();
    tap("Bookmarks bar");
    tap("News");
    assertEquals("[Daily news]", rows().toString());
    marks.onBackPressed();
    waitLoaded();
    assertEquals("[News, Apple news, encrypted, zebra site]", rows().toString());
    marks.onBackPressed();
    waitLoaded();
    assertEquals("[Bookmarks bar, Other bookmarks]", rows().toString());
  }

  @Test
  public void goToLastFolderReopensTheFolderShownLast() throws Exception {
    fill();
    prefs().edit().putBoolean("gotoLastFolderViewedPref", true).commit();
    start();
    tap("Bookmarks bar");
    tap("News");
    start();
    assertEquals("[Daily news]", rows().toString());
  }

  @Test
  public void contextMenuCopiesAndSharesTheUrl() throws Exception {
    fill();
    start();
    tap("Bookmarks bar");
    int pos = rows().indexOf("Apple news");
    ContextMenuBuilder menu = AppTestSupport.contextMenu(list(), pos);
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(marks.onContextItemSelected(menu.findItem(R.id.bookmark_copy)));
    ClipboardManager clipboard = (ClipboardManager) marks.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("http://apple.example/", clipboard.getText().toString());

    marks.onContextItemSelected(menu.findItem(R.id.C));
    Intent chooser = shadowOf(marks).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("http://apple.example/", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void upgradeItemOpensItsDialogWhoseButtonStartsSettingsUpgrade() throws Exception {
    start();
    marks.onOptionsItemSelected(new RoboMenuItem(R.id.upgradetofullversionmenuitemid));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(SettingsUpgrade.class.getName(),
        shadowOf(marks).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void houseAdRotatesItsTextsAndOpensTheHelpLink() throws Exception {
    start();
    List<CharSequence> texts = Arrays.asList(marks.getResources().getTextArray(R.array.ad2_texts));
    TextView ad = (TextView) marks.findViewById(R.id.textView_ad2);
    for (int i = 0; i < 2; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
      assertTrue(ad.getText() + "", texts.contains(ad.getText().toString()));
    }
    marks.findViewById(R.id.fallback).performClick();
    assertEquals(marks.getString(R.string.Xh), shadowOf(marks).getNextStartedActivity().getDataString());
  }

  @Test
  public void tutorialStartsOnTheFirstRunOnly() throws Exception {
    prefs().edit().remove("version").commit();
    start();
    assertEquals(TutorialActivity.class.getName(),
        shadowOf(marks).getNextStartedActivity().getComponent().getClassName());
    start();
    assertNull(shadowOf(marks).getNextStartedActivity());
  }

  @Test
  public void anEmptyDatabaseShowsTheEmptyView() throws Exception {
    start();
    assertEquals(View.VISIBLE, marks.findViewById(R.id.stubview).getVisibility());
    assertEquals(View.GONE, list().getVisibility());
  }
}
