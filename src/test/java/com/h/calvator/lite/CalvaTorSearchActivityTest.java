package com.h.calvator.lite;

import static com.h.calvator.lite.AppTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.h.calvator.lite.provider.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search and suggestions over bar (Apple news, zebra site, folder News (Daily news)). */
@RunWith(RobolectricTestRunner.class)
public class CalvaTorSearchActivityTest {
  private static final String AUTHORITY = "com.h.calvator.lite.provider";
  private Context app;
  private CalvaTorSearchActivity search;

  @Before
  public void fill() throws Exception {
    app = RuntimeEnvironment.getApplication();
    AppTestSupport.freshApp();
    SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
    db.execSQL("insert into folder (id, name) values (?, ?), (?, ?)",
        new Object[] { "bar", "Bookmarks bar", "news", "News" });
    db.execSQL("insert into fldr2fldr (par_id, chd_id) values (?, ?)", new Object[] { "bar", "news" });
    db.execSQL("insert into bookmark (folder_id, name, url) values (?, ?, ?), (?, ?, ?), (?, ?, ?)",
        new Object[] { "bar", "Apple news", "http://apple.example/", "bar", "zebra site",
            "http://zebra.example/", "news", "Daily news", "http://daily.example/" });
  }

  private CalvaTorSearchActivity search(String query) {
    search = Robolectric.buildActivity(CalvaTorSearchActivity.class,
        new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)).setup().get();
    return search;
  }

  private String summary() {
    return ((TextView) search.findViewById(R.id.aw)).getText().toString();
  }

  @Test
  public void queryListsMatchesAndTappingAFolderOpensItInTheMainScreen() {
    ListView list = (ListView) search("news").findViewById(R.id.J);
    List<String> names = rows(list);
    Collections.sort(names);
    assertEquals("[Apple news, Daily news, News]", names.toString());
    assertEquals(app.getResources().getQuantityString(R.plurals.a, 3, 3, "news"), summary());

    int pos = rows(list).indexOf("News");
    list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    Intent open = shadowOf(search).getNextStartedActivity();
    assertEquals(CalvaTor.class.getName(), open.getComponent().getClassName());
    assertEquals("content://" + AUTHORITY + "/folder/2", open.getDataString());
  }

  @Test
  public void aQueryIsCutAtTheSlashAndAnEmptyOneFindsNothing() {
    assertEquals(3, rows((ListView) search("news/daily").findViewById(R.id.J)).size());
    assertEquals(app.getResources().getQuantityString(R.plurals.a, 3, 3, "news"), summary());
    assertNull(((ListView) search("").findViewById(R.id.J)).getAdapter());
    assertEquals(app.getString(R.string.eT, ""), summary());
  }

  @Test
  public void aResultsContextMenuSharesTheBookmarksUrl() {
    ListView list = (ListView) search("apple").findViewById(R.id.J);
    ContextMenuBuilder menu = AppTestSupport.contextMenu(list, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(search.onContextItemSelected(menu.findItem(R.id.C)));
    Intent chooser = shadowOf(search).getNextStartedActivity();
    assertEquals(app.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("http://apple.example/", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void suggestionsCarryTheFolderAndBookmarkIntentData() {
    Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY)
        .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath("news")
        .appendQueryParameter("limit", "50").build();
    Cursor c = app.getContentResolver().query(uri, null, null, null, null);
    List<String> data = new ArrayList<String>();
    while (c.moveToNext()) {
      data.add(c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA)));
    }
    c.close();
    Collections.sort(data);
    assertEquals("[content://" + AUTHORITY + "/folder/2, http://apple.example/, http://daily.example/]",
        data.toString());
  }

  @Test
  public void aPickedFolderSuggestionShowsTheFolderInTheMainScreen() throws Exception {
    search = Robolectric.buildActivity(CalvaTorSearchActivity.class, new Intent(Intent.ACTION_VIEW,
        Uri.parse("content://" + AUTHORITY + "/folder/2"))).setup().get();
    assertTrue(search.isFinishing());
    CalvaTor marks = Robolectric.buildActivity(CalvaTor.class,
        shadowOf(search).getNextStartedActivity()).setup().get();
    // the list loads on a loader thread and comes back through the main looper
    for (int i = 0; i < 500 && marks.findViewById(R.id.BookmarkText).getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("[Daily news]", rows((ListView) marks.findViewById(R.id.list)).toString());
  }
}
