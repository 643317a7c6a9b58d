package com.h.calvator.lite;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.calvator.AbstractCalvaTorLoadView;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.IGenericListAdapter;
import com.h.calvator.lite.provider.CalvaTorProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What the app's Robolectric tests share: a fresh start, the preferences, the list's rows. */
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
