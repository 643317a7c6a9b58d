package com.h.calvator.lite;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.calvator.AbstractCalvaTorLoadView;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.IGenericListAdapter;
import com.h.calvator.lite.provider.CalvaTorProvider;
import com.h.calvator.lite.provider.DatabaseHelper;
import com.h.calvator.provider.AbstractSchema;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * What the app's Robolectric tests share: a fresh start, the bookmarks, the preferences, the
 * list's rows, a view in a dialog.
 */
final class AppTestSupport {

  private AppTestSupport() {
  }

  /**
   * Clears the per-process caches that outlive the application Robolectric makes for each test,
   * registers the provider and stores this version, so no version dialog or tutorial shows.
   */
  static void freshApp() throws Exception {
    field(DefaultCalvaTorApplication.class, "preferences").set(null, null);
    field(AbstractCalvaTorLoadView.class, "rootFolderId").set(null, null);
    Robolectric.setupContentProvider(CalvaTorProvider.class, "com.h.calvator.lite.provider");
    prefs().edit().putInt("version", DefaultCalvaTorApplication.getVersionCode()).commit();
  }

  static Field field(Class<?> c, String name) throws Exception {
    Field f = c.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }

  /** root holds the bar (a folder News, two bookmarks, an encrypted one) and Other. */
  static void fill(Context app) {
    SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
    for (String[] f : new String[][] { { "root", "Root" }, { "bar", "Bookmarks bar" },
        { "other", "Other bookmarks" }, { "news", "News" } }) {
      db.insert("folder", null, values("id", f[0], "name", f[1], "ctime", "1"));
    }
    for (String[] l : new String[][] { { "root", "bar" }, { "root", "other" }, { "bar", "news" } }) {
      db.insert("fldr2fldr", null, values("par_id", l[0], "chd_id", l[1]));
    }
    for (String[] b : new String[][] { { "bar", "zebra site", "http://zebra.example/", "3" },
        { "bar", "Apple news", "http://apple.example/", "2" }, { "bar", "encrypted", "encrypted", "0" },
        { "news", "Daily news", "http://daily.example/", "1" } }) {
      db.insert("bookmark", null, values("folder_id", b[0], "name", b[1], "url", b[2], "ctime", b[3]));
    }
    for (String[] m : new String[][] { { "google_chrome_bookmarks", "root" },
        { "bookmark_bar", "bar" }, { "other_bookmarks", "other" } }) {
      app.getContentResolver().insert(AbstractSchema.Meta.getContentUri(app),
          values("name", m[0], "value", m[1]));
    }
  }

  /** The first view of the given type under view, depth first; null if there is none. */
  static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The context menu that a long press on row pos opens, filled by the list's own listener. */
  static ContextMenuBuilder contextMenu(ListView list, int pos) {
    ContextMenuBuilder menu = new ContextMenuBuilder(list.getContext());
    AdapterView.AdapterContextMenuInfo info =
        new AdapterView.AdapterContextMenuInfo(list.getAdapter().getView(pos, null, list), pos, pos);
    menu.setCurrentMenuInfo(info);
    Shadows.shadowOf(list).getOnCreateContextMenuListener().onCreateContextMenu(menu, list, info);
    return menu;
  }

  static SharedPreferences prefs() {
    return (SharedPreferences) DefaultCalvaTorApplication.getService(SharedPreferences.class);
  }

  /** The names of the rows the list shows, none while it has no adapter. */
  static List<String> rows(ListView list) {
    List<String> names = new ArrayList<String>();
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
      names.add(((IGenericListAdapter) list.getAdapter()).getRow(i).getString("keyName"));
    }
    return names;
  }

  static ContentValues values(String... kv) {
    ContentValues v = new ContentValues();
    for (int i = 0; i < kv.length; i += 2) {
      v.put(kv[i], kv[i + 1]);
    }
    return v;
  }
}
