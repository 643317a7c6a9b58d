/*
 * Serves data held in SQLite through an Android ContentProvider. URI paths for the folder,
 * bookmark, fldr2fldr and meta tables, and for the vfolder_top, vfolder_contents and
 * vfolder_parent sources, map to integer codes. query, insert, delete and update each switch on
 * those codes. The first onCreate in the process registers every pattern in a static matcher under
 * the authority a subclass supplies. Each operation opens the subclass's helper for writing.
 * Search-suggestion URIs return a MatrixCursor in Android search-suggestion columns. The static
 * notifyChanges flag decides whether writes announce changes.
 */
package com.h.calvator.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.h.calvator.util.Utilities;

public abstract class AbstractCalvaTorProvider extends ContentProvider
{
  /**
   * Static, so it is set once per process by whichever provider instance runs onCreate first.
   * Later instances, even of another subclass, reuse that authority and matcher.
   */
  private static String authority;
  /**
   * Created with -1 for the root, which is the same value UriMatcher reports when nothing matches.
   * Both cases reach the default branches that throw IllegalArgumentException.
   */
  protected static UriMatcher uriMatcher;
  
  /**
   * While false, insert, delete and update send no change notifications. query still registers its
   * cursor for notifications.
   */
  protected static boolean notifyChanges = false;
  /**
   * The order must match the row built in convertToSuggestions: id, intent data, intent action,
   * intent extra data, first text line, second text line, the second line's URL form, then the
   * icon.
   */
  protected static final String[] SUGGESTION_PROJECTION = { "_id", "suggest_intent_data", "suggest_intent_action", "suggest_intent_extra_data", "suggest_text_1", "suggest_text_2", "suggest_text_2_url", "suggest_icon_1" };
  protected String logTag = AbstractCalvaTorProvider.class.getSimpleName();
  
  @Override
  protected void finalize()
    throws Throwable
  {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "finalize");
    }
    super.finalize();
  }
  
  @Override
  public void onLowMemory()
  {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "onLowMemory");
    }
    // Frees non-essential SQLite memory; the database stays open for work on other threads.
    try
    {
      // getDatabaseHelper is called twice, and getWritableDatabase may open the database.
      // releaseMemory is static, so db only checks that a database is available. Any exception is
      // logged as a warning, and super.onLowMemory still runs.
      if (getDatabaseHelper() != null)
      {
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        if (db != null) {
          SQLiteDatabase.releaseMemory();
        }
      }
    }
    catch (Exception e)
    {
      DefaultCalvaTorApplication.Log(Log.WARN, this.logTag, "exception releasing memory during onLowMemory");
    }
    super.onLowMemory();
  }
  
  protected abstract SQLiteOpenHelper getDatabaseHelper();
  
  @Override
  public boolean onCreate()
  {
    // The null check makes the patterns register only once. Instances created later skip this
    // block and share the existing matcher.
    if (authority == null)
    {
      authority = getAuthority();
      uriMatcher = new UriMatcher(-1);
      
      uriMatcher.addURI(authority, "vsearch/*", 70);
      // With a trailing slash and no term the code is 72, which query answers with null. Any term
      // gives 71.
      uriMatcher.addURI(authority, "search_suggest_query/", 72);
      uriMatcher.addURI(authority, "search_suggest_query/*", 71);
      // "#" matches one all-digit segment and "*" matches any single segment. So folder/count gets
      // code 5 rather than 4, and folder/idx/... never reaches code 4.
      uriMatcher.addURI(authority, "folder", 1);
      uriMatcher.addURI(authority, "folder/#", 4);
      uriMatcher.addURI(authority, "folder/idx/*", 6);
      uriMatcher.addURI(authority, "folder/server_id/#", 3);
      uriMatcher.addURI(authority, "folder/count", 5);
      
      uriMatcher.addURI(authority, "fldr2fldr", 10);
      
      uriMatcher.addURI(authority, "bookmark", 20);
      uriMatcher.addURI(authority, "bookmark/#", 22);
      uriMatcher.addURI(authority, "bookmark/idx/*", 25);
      uriMatcher.addURI(authority, "bookmark/count", 23);
      uriMatcher.addURI(authority, "bookmark/server_id/#", 24);
      
      uriMatcher.addURI(authority, "meta", 50);
      uriMatcher.addURI(authority, "meta/*", 51);
      
      uriMatcher.addURI(authority, "vfolder_top", 30);
      uriMatcher.addURI(authority, "vfolder_contents/#", 40);
      
      uriMatcher.addURI(authority, "vdupes", 73);
      
      uriMatcher.addURI(authority, "vfolder_parent", 60);
    }
    return true;
  }
  
  protected abstract String getAuthority();
  
  @Override
  public String getType(Uri uri)
  {
    // Throws for every URI, including the ones query accepts.
    throw new IllegalArgumentException("Unknown URI " + uri);
  }
  
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    // Each code picks a table and may replace the caller's selection, args and sort order. Values
    // that are not replaced pass through, so the table-level codes honour all three.
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    String where = selection;
    String[] whereArgs = selectionArgs;
    String orderBy = sortOrder;
    switch (uriMatcher.match(uri))
    {
    case 1: 
      builder.setTables("folder");
      if (orderBy == null) {
        orderBy = AbstractSchema.Folder.defaultSortOrder;
      }
      break;
    // folder/12 becomes _id=? with ["12"]. The caller's selection and args are dropped and the
    // sort order is cleared.
    case 4: 
      builder.setTables("folder");
      where = "_id=?";
      whereArgs = new String[] { uri.getPathSegments().get(1) };
      orderBy = null;
      break;
    // For folder/server_id/9, path segment 2 is "9".
    case 3: 
      builder.setTables("folder");
      where = "server_id=?";
      whereArgs = new String[] { uri.getPathSegments().get(2) };
      orderBy = null;
      break;
    case 6: 
      builder.setTables("folder");
      where = "id=?";
      // Segment 2 is passed through Utilities.decodeSlashEntity before it is compared with the id
      // column.
      whereArgs = new String[] { Utilities.decodeSlashEntity(uri.getPathSegments().get(2)) };
      orderBy = null;
      break;
    case 5: 
      // The count codes run raw SQL and return a one-row, one-column cursor at once. They skip
      // logging and the notification URI.
      SQLiteDatabase folderCountDb = getDatabaseHelper().getWritableDatabase();
      return folderCountDb.rawQuery("select count(*) from folder", null);
    case 10: 
      builder.setTables("fldr2fldr");
      break;
    case 20: 
      builder.setTables("bookmark");
      break;
    case 22: 
      builder.setTables("bookmark");
      where = "_id=?";
      whereArgs = new String[] { uri.getPathSegments().get(1) };
      orderBy = null;
      break;
    // The last segment is the same as segment 2 here, because "#" takes a single segment.
    case 24: 
      builder.setTables("bookmark");
      where = "server_id=?";
      whereArgs = new String[] { uri.getLastPathSegment().trim() };
      orderBy = null;
      break;
    case 25: 
      builder.setTables("bookmark");
      where = "id=?";
      whereArgs = new String[] { Utilities.decodeSlashEntity(uri.getPathSegments().get(2)) };
      orderBy = null;
      break;
    case 23: 
      SQLiteDatabase bookmarkCountDb = getDatabaseHelper().getWritableDatabase();
      return bookmarkCountDb.rawQuery("select count(*) from bookmark", null);
    case 30: 
      builder.setTables("vfolder_top");
      if (orderBy == null) {
        orderBy = AbstractSchema.VFolderTop.defaultSortOrder;
      }
      break;
    case 40: 
      builder.setTables("vfolder_contents");
      // The URI id is appended as the last argument to match the trailing placeholder. Selection
      // "type=?" with args ["b"] on vfolder_contents/7 gives "(type=?) and _id=?" with ["b", "7"].
      if (selection != null)
      {
        where = "(" + selection + ") and _id=?";
        // A null selectionArgs counts as zero args, so the new array holds only the id.
        int j = selectionArgs == null ? 0 : selectionArgs.length;
        whereArgs = new String[j + 1];
        for (int k = 0; k < j; k++) {
          whereArgs[k] = selectionArgs[k];
        }
        whereArgs[j] = uri.getPathSegments().get(1);
      }
      else
      {
        where = "_id=?";
        whereArgs = new String[] { uri.getPathSegments().get(1) };
      }
      if (orderBy == null) {
        orderBy = AbstractSchema.VFolderContents.defaultSortOrder;
      }
      break;
    case 50: 
      builder.setTables("meta");
      break;
    case 51: 
      builder.setTables("meta");
      where = "name=?";
      // meta/x becomes name=? with ["x"].
      whereArgs = new String[] { uri.getPathSegments().get(1) };
      orderBy = null;
      break;
    case 70: 
      builder.setTables("vfolder_contents");
      where = "name like ?";
      // vsearch/abc matches names that contain "abc" anywhere. Surrounding spaces are trimmed, and
      // any % or _ inside the term act as LIKE wildcards.
      whereArgs = new String[] { "%" + uri.getPathSegments().get(1).trim() + "%" };
      orderBy = null;
      break;
    case 72: 
      // The bare suggestion path returns null instead of a cursor.
      return null;
    case 71: 
    {
      // Uses its own builder and fixed columns, ignoring the caller's projection, selection, args
      // and sort order. The result is converted before it is returned, and no notification URI is
      // set on it.
      SQLiteQueryBuilder suggestBuilder = new SQLiteQueryBuilder();
      suggestBuilder.setTables("vfolder_contents");
      String[] columns = { "name", "target_id", "type", "url" };
      String[] args = { "%" + uri.getPathSegments().get(1).trim() + "%" };
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "selecting " + Utilities.joinWithComma(columns) + " from " + suggestBuilder.getTables() + " where name like ? args " + Utilities.joinWithComma(args));
      }
      SQLiteDatabase suggestDb = getDatabaseHelper().getWritableDatabase();
      Cursor suggestCursor = suggestBuilder.query(suggestDb, columns, "name like ?", args, null, null, null);
      return convertToSuggestions(uri, suggestCursor);
    }
    case 60: 
      builder.setTables("vfolder_parent");
      where = "child__id=?";
      orderBy = null;
      break;
    case 73: 
      SQLiteDatabase dupesDb = getDatabaseHelper().getWritableDatabase();
      // Lists every bookmark with its folder's _id by joining folder.id to bookmark.folder_id.
      // Rows are ordered by folder and then by name, ignoring case. Caller arguments play no part.
      String sql = "select a._id as f_id, b.name, b.url from folder a, bookmark b where a.id = b.folder_id order by a._id asc, b.name collate nocase asc";
      return dupesDb.rawQuery(sql, null);
    default: 
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "selecting " + Utilities.joinWithComma(projection) + " from " + builder.getTables() + " where " + where + " args " + Utilities.joinWithComma(whereArgs) + " orderby " + orderBy);
    }
    SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
    // The caller's projection passes through unchanged, and null selects all columns. No grouping
    // or having clause is applied.
    Cursor cursor = builder.query(db, projection, where, whereArgs, null, null, orderBy);
    
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "cursor returned " + (cursor == null ? "null" : new StringBuilder().append(cursor.getCount()).append(" rows").toString()));
    }
    // Registers the request URI with the resolver, so the cursor is told whenever notifyChange is
    // called on it, as the write methods do when notifyChanges is true.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }
  
  @Override
  public Uri insert(Uri uri, ContentValues values)
  {
    SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
    // Only meta accepts inserts. Every other URI throws after the database has already been
    // opened.
    switch (uriMatcher.match(uri))
    {
    case 50: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "inserting to meta:" + values);
      }
      // Passing "name" as the null-column hack lets an empty ContentValues insert a row whose name
      // is NULL. A return of -1 means failure and becomes SQLException.
      long l = db.insert("meta", "name", values);
      if (l < 0L) {
        throw new SQLException("Failed to insert row into " + uri);
      }
      Uri rowUri = ContentUris.withAppendedId(uri, l);
      if (notifyChanges) {
        getContext().getContentResolver().notifyChange(rowUri, null);
      }
      return rowUri;
    }
    throw new IllegalArgumentException("Unknown URI " + uri);
  }
  
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs)
  {
    SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
    
    int count = 0;
    // Only table-level URIs are accepted; id URIs such as folder/4 throw. A null selection deletes
    // every row in the table. The returned count is what SQLite reports.
    switch (uriMatcher.match(uri))
    {
    case 1: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from folder where:" + selection + ", args:" + Utilities.joinWithComma(selectionArgs));
      }
      count = db.delete("folder", selection, selectionArgs);
      break;
    case 20: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from bookmark where:" + selection + ", args:" + Utilities.joinWithComma(selectionArgs));
      }
      count = db.delete("bookmark", selection, selectionArgs);
      break;
    case 10: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from f2f where:" + selection + ", args:" + Utilities.joinWithComma(selectionArgs));
      }
      count = db.delete("fldr2fldr", selection, selectionArgs);
      break;
    case 50: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from meta where:" + selection + ", args:" + Utilities.joinWithComma(selectionArgs));
      }
      count = db.delete("meta", selection, selectionArgs);
      break;
    default: 
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    if (notifyChanges) {
      // A single notification goes to the request URI, not one per deleted row.
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return count;
  }
  
  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
  {
    SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
    int count = 0;
    // fldr2fldr updates use the caller's selection. meta/x updates the rows named x and ignores
    // the caller's selection and args.
    switch (uriMatcher.match(uri))
    {
    case 10: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "updating f2f where:" + selection + ", args:" + Utilities.joinWithComma(selectionArgs));
      }
      count = db.update("fldr2fldr", values, selection, selectionArgs);
      break;
    case 51: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "updating meta where name:" + uri.getPathSegments().get(1) + " set " + values);
      }
      count = db.update("meta", values, "name=?", new String[] { uri.getPathSegments().get(1) });
      break;
    default: 
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    if (notifyChanges) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return count;
  }
  
  private static Cursor convertToSuggestions(Uri uri, Cursor cursor)
  {
    MatrixCursor suggestions = new MatrixCursor(SUGGESTION_PROJECTION);
    if (cursor != null) {
      while (cursor.moveToNext())
      {
        // Column indexes are looked up again on every row. A missing column throws
        // IllegalArgumentException.
        int nameIdx = cursor.getColumnIndexOrThrow("name");
        int targetIdx = cursor.getColumnIndexOrThrow("target_id");
        int urlIdx = cursor.getColumnIndexOrThrow("url");
        int typeIdx = cursor.getColumnIndexOrThrow("type");
        
        String name = cursor.getString(nameIdx);
        int targetId = cursor.getInt(targetIdx);
        String type = cursor.getString(typeIdx);
        // type must not be null, because equals is called on it.
        boolean isBookmark = type.equals("b");
        String url = cursor.getString(urlIdx);
        String intentData = isBookmark ? cursor.getString(urlIdx) : Uri.parse(uri.getScheme() + "://" + uri.getAuthority() + "/folder/" + String.valueOf(targetId)).toString();
        

        // The suggestion _id is the source cursor's position, counted from 0. The second text line
        // is null while its URL column holds the url. The icon is the drawable resource id as a
        // decimal string.
        suggestions.addRow(new Object[] { Integer.valueOf(cursor.getPosition()), intentData, "android.intent.action.VIEW", Integer.valueOf(targetId), name, null, url, isBookmark ? Integer.valueOf(R.drawable.bookmark_icon).toString() : Integer.valueOf(R.drawable.folder_icon).toString() });
      }
    }
    // The source cursor is closed after copying, so the returned MatrixCursor holds all rows in
    // memory.
    cursor.close();
    return suggestions;
  }
}
