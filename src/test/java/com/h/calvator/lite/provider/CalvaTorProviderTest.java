package com.h.calvator.lite.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.h.calvator.provider.AbstractSchema;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalvaTorProviderTest {
	private Context context;
	private ContentResolver resolver;
	private long barId;

	@Before
	public void fill() {
		context = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(CalvaTorProvider.class, "com.h.calvator.lite.provider");
		resolver = context.getContentResolver();
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		barId = folder(db, "bar", "Bookmarks bar");
		folder(db, "news", "News");
		link(db, "bar", "news");
		bookmark(db, "bar", "zebra site", "http://zebra.example/");
		bookmark(db, "bar", "Apple news", "http://apple.example/");
		bookmark(db, "news", "Daily news", "http://daily.example/");
		ContentValues meta = new ContentValues();
		meta.put("name", "bookmark_bar");
		meta.put("value", "bar");
		resolver.insert(AbstractSchema.Meta.getContentUri(context), meta);
	}

	private static long folder(SQLiteDatabase db, String id, String name) {
		ContentValues v = new ContentValues();
		v.put("id", id);
		v.put("name", name);
		return db.insert("folder", null, v);
	}

	private static void link(SQLiteDatabase db, String parent, String child) {
		ContentValues v = new ContentValues();
		v.put("par_id", parent);
		v.put("chd_id", child);
		db.insert("fldr2fldr", null, v);
	}

	private static void bookmark(SQLiteDatabase db, String folderId, String name, String url) {
		ContentValues v = new ContentValues();
		v.put("folder_id", folderId);
		v.put("name", name);
		v.put("url", url);
		db.insert("bookmark", null, v);
	}

	private List<String> names(Uri uri, String... columns) {
		List<String> names = new ArrayList<String>();
		Cursor c = resolver.query(uri, columns, null, null, null);
		while (c.moveToNext())
			names.add(columns.length == 1 ? c.getString(0) : c.getString(0) + ":" + c.getString(1));
		c.close();
		return names;
	}

	@Test
	public void answersTopFolderContentsCountAndSearch() {
		assertEquals("[f:Bookmarks bar]", names(AbstractSchema.VFolderTop.getContentUri(context), "type", "name").toString());
		// folders first, then bookmarks by name regardless of case
		assertEquals("[f:News, b:Apple news, b:zebra site]", names(
				Uri.withAppendedPath(AbstractSchema.VFolderContents.getContentUri(context), String.valueOf(barId)), "type", "name").toString());
		Cursor count = resolver.query(AbstractSchema.Bookmark.getCountUri(context), null, null, null, null);
		count.moveToFirst();
		assertEquals(3, count.getInt(0));
		count.close();
		assertEquals(3, names(Uri.withAppendedPath(AbstractSchema.VSearch.getContentUri(context), "news"), "name").size());
	}

	@Test
	public void upgradeFrom20KeepsDataAndOtherVersionsRebuild() {
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		helper.onUpgrade(db, 20, 21);
		assertEquals(2, names(AbstractSchema.Folder.getContentUri(context), "name").size());
		helper.onUpgrade(db, 19, 21);
		assertEquals(0, names(AbstractSchema.Folder.getContentUri(context), "name").size());
	}
}
