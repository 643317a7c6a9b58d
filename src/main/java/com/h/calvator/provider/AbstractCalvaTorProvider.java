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

/**
 * Content provider over the folder, bookmark, fldr2fldr and meta tables and the vfolder_* sources.
 * Subclasses supply the authority and the database helper.
 */
public abstract class AbstractCalvaTorProvider extends ContentProvider
{
  /**
   * Static, so it is shared by every subclass in the process. It is set from the first provider
   * whose onCreate runs.
   */
  private static String authority;
  protected static UriMatcher uriMatcher;
  
  /**
   * Starts false. Change notifications are sent only after it is set to true.
   */
  protected static boolean notifyChanges = false;
  /**
   * Column names follow the SearchManager suggestion columns. convertToSuggestions fills rows in
   * exactly this order, so the two must change together.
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
      if (getDatabaseHelper() != null)
      {
        SQLiteDatabase localSQLiteDatabase = getDatabaseHelper().getWritableDatabase();
        if (localSQLiteDatabase != null) {
          SQLiteDatabase.releaseMemory();
        }
      }
    }
    catch (Exception localException)
    {
      DefaultCalvaTorApplication.Log(Log.WARN, this.logTag, "exception releasing memory during onLowMemory");
    }
    super.onLowMemory();
  }
  
  protected abstract SQLiteOpenHelper getDatabaseHelper();
  
  @Override
  public boolean onCreate()
  {
    // The matcher is built once per process. Later onCreate calls reuse it, even when a subclass
    // returns another authority.
    if (authority == null)
    {
      authority = getAuthority();
      uriMatcher = new UriMatcher(-1);
      
      uriMatcher.addURI(authority, "vsearch/*", 70);
      // Matches the path with no query text. It maps to 72, for which query returns null.
      uriMatcher.addURI(authority, "search_suggest_query/", 72);
      uriMatcher.addURI(authority, "search_suggest_query/*", 71);
      uriMatcher.addURI(authority, "folder", 1);
      // "#" matches digits only, so "folder/count" reaches code 5 rather than 4.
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
  
  /**
   * Every URI is rejected here, including the ones the matcher knows.
   */
  @Override
  public String getType(Uri paramUri)
  {
    throw new IllegalArgumentException("Unknown URI " + paramUri);
  }
  
  @Override
  public Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2)
  {
    SQLiteQueryBuilder localSQLiteQueryBuilder = new SQLiteQueryBuilder();
    String str1 = paramString1;
    String[] arrayOfString = paramArrayOfString2;
    String str2 = paramString2;
    // Codes 5, 23, 71, 72 and 73 return early and ignore the projection, selection and sort order.
    // Their cursors get no notification URI.
    switch (uriMatcher.match(paramUri))
    {
    case 1: 
      localSQLiteQueryBuilder.setTables("folder");
      if (str2 == null) {
        str2 = AbstractSchema.Folder.defaultSortOrder;
      }
      break;
    case 4: 
      localSQLiteQueryBuilder.setTables("folder");
      str1 = "_id=?";
      // For folder/12 the segments are ["folder", "12"], so index 1 is the id.
      arrayOfString = new String[] { (String)paramUri.getPathSegments().get(1) };
      str2 = null;
      break;
    case 3: 
      localSQLiteQueryBuilder.setTables("folder");
      str1 = "server_id=?";
      // For folder/server_id/5 the id is segment 2.
      arrayOfString = new String[] { (String)paramUri.getPathSegments().get(2) };
      str2 = null;
      break;
    case 6: 
      localSQLiteQueryBuilder.setTables("folder");
      str1 = "id=?";
      // Segment 2 is passed through Utilities.decodeSlashEntity before it is compared with the id
      // column.
      arrayOfString = new String[] { Utilities.decodeSlashEntity((String)paramUri.getPathSegments().get(2)) };
      str2 = null;
      break;
    case 5: 
      SQLiteDatabase localSQLiteDatabase1 = getDatabaseHelper().getWritableDatabase();
      return localSQLiteDatabase1.rawQuery("select count(*) from folder", null);
    case 10: 
      localSQLiteQueryBuilder.setTables("fldr2fldr");
      break;
    case 20: 
      localSQLiteQueryBuilder.setTables("bookmark");
      break;
    case 22: 
      localSQLiteQueryBuilder.setTables("bookmark");
      str1 = "_id=?";
      arrayOfString = new String[] { (String)paramUri.getPathSegments().get(1) };
      str2 = null;
      break;
    case 24: 
      localSQLiteQueryBuilder.setTables("bookmark");
      str1 = "server_id=?";
      // Uses the last segment, trimmed, rather than a fixed index.
      arrayOfString = new String[] { paramUri.getLastPathSegment().trim() };
      str2 = null;
      break;
    case 25: 
      localSQLiteQueryBuilder.setTables("bookmark");
      str1 = "id=?";
      arrayOfString = new String[] { Utilities.decodeSlashEntity((String)paramUri.getPathSegments().get(2)) };
      str2 = null;
      break;
    case 23: 
      SQLiteDatabase localSQLiteDatabase2 = getDatabaseHelper().getWritableDatabase();
      return localSQLiteDatabase2.rawQuery("select count(*) from bookmark", null);
    case 30: 
      localSQLiteQueryBuilder.setTables("vfolder_top");
      if (str2 == null) {
        str2 = AbstractSchema.VFolderTop.defaultSortOrder;
      }
      break;
    case 40: 
      localSQLiteQueryBuilder.setTables("vfolder_contents");
      // The URI id is appended as the last argument to match the trailing placeholder. Selection
      // "type=?" with args ["b"] on vfolder_contents/7 gives "(type=?) and _id=?" with ["b", "7"].
      if (paramString1 != null)
      {
        str1 = "(" + paramString1 + ") and _id=?";
        // Null arguments count as none, so the array then holds just the id.
        int j = paramArrayOfString2 == null ? 0 : paramArrayOfString2.length;
        arrayOfString = new String[j + 1];
        for (int k = 0; k < j; k++) {
          arrayOfString[k] = paramArrayOfString2[k];
        }
        arrayOfString[j] = ((String)paramUri.getPathSegments().get(1));
      }
      else
      {
        str1 = "_id=?";
        arrayOfString = new String[] { (String)paramUri.getPathSegments().get(1) };
      }
      if (str2 == null) {
        str2 = AbstractSchema.VFolderContents.defaultSortOrder;
      }
      break;
    case 50: 
      localSQLiteQueryBuilder.setTables("meta");
      break;
    case 51: 
      localSQLiteQueryBuilder.setTables("meta");
      str1 = "name=?";
      arrayOfString = new String[] { (String)paramUri.getPathSegments().get(1) };
      str2 = null;
      break;
    case 70: 
      localSQLiteQueryBuilder.setTables("vfolder_contents");
      str1 = "name like ?";
      // Substring match: the term "news" becomes "%news%". A percent sign or underscore in the
      // term also acts as a wildcard.
      arrayOfString = new String[] { "%" + ((String)paramUri.getPathSegments().get(1)).trim() + "%" };
      str2 = null;
      break;
    case 72: 
      return null;
    case 71: 
    {
      SQLiteQueryBuilder localSQLiteQueryBuilder2 = new SQLiteQueryBuilder();
      localSQLiteQueryBuilder2.setTables("vfolder_contents");
      // Always these four columns, which convertToSuggestions reads by name.
      String[] arrayOfString2 = { "name", "target_id", "type", "url" };
      String[] arrayOfString3 = { "%" + ((String)paramUri.getPathSegments().get(1)).trim() + "%" };
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "selecting " + Utilities.joinWithComma(arrayOfString2) + " from " + localSQLiteQueryBuilder2.getTables() + " where name like ? args " + Utilities.joinWithComma(arrayOfString3));
      }
      SQLiteDatabase localSQLiteDatabase3 = getDatabaseHelper().getWritableDatabase();
      Cursor localCursor = localSQLiteQueryBuilder2.query(localSQLiteDatabase3, arrayOfString2, "name like ?", arrayOfString3, null, null, null);
      return convertToSuggestions(paramUri, localCursor);
    }
    case 60: 
      localSQLiteQueryBuilder.setTables("vfolder_parent");
      str1 = "child__id=?";
      str2 = null;
      break;
    case 73: 
      SQLiteDatabase localSQLiteDatabase4 = getDatabaseHelper().getWritableDatabase();
      // Rows come grouped by folder with names sorted without regard to case, so equal names
      // within a folder sit next to each other.
      String str3 = "select a._id as f_id, b.name, b.url from folder a, bookmark b where a.id = b.folder_id order by a._id asc, b.name collate nocase asc";
      Cursor localCursor2 = localSQLiteDatabase4.rawQuery(str3, null);
      return localCursor2;
    default: 
      throw new IllegalArgumentException("Unknown URI " + paramUri);
    }
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "selecting " + Utilities.joinWithComma(paramArrayOfString1) + " from " + localSQLiteQueryBuilder.getTables() + " where " + str1 + " args " + Utilities.joinWithComma(arrayOfString) + " orderby " + str2);
    }
    SQLiteDatabase localSQLiteDatabase5 = getDatabaseHelper().getWritableDatabase();
    Cursor localCursor1 = localSQLiteQueryBuilder.query(localSQLiteDatabase5, paramArrayOfString1, str1, arrayOfString, null, null, str2);
    
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "cursor returned " + (localCursor1 == null ? "null" : new StringBuilder().append(localCursor1.getCount()).append(" rows").toString()));
    }
    // Lets observers of this URI be told of later changes through notifyChange.
    localCursor1.setNotificationUri(getContext().getContentResolver(), paramUri);
    return localCursor1;
  }
  
  @Override
  public Uri insert(Uri paramUri, ContentValues paramContentValues)
  {
    SQLiteDatabase localSQLiteDatabase = getDatabaseHelper().getWritableDatabase();
    switch (uriMatcher.match(paramUri))
    {
    case 50: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "inserting to meta:" + paramContentValues);
      }
      // "name" is the null-column hack, so empty values still insert a row, with a null name.
      long l = localSQLiteDatabase.insert("meta", "name", paramContentValues);
      // insert returns -1 when the row could not be added.
      if (l < 0L) {
        throw new SQLException("Failed to insert row into " + paramUri);
      }
      // The returned URI is the request URI with the new row id appended, for example meta/3.
      Uri localUri1 = ContentUris.withAppendedId(paramUri, l);
      if (notifyChanges) {
        getContext().getContentResolver().notifyChange(localUri1, null);
      }
      return localUri1;
    }
    throw new IllegalArgumentException("Unknown URI " + paramUri);
  }
  
  @Override
  public int delete(Uri paramUri, String paramString, String[] paramArrayOfString)
  {
    SQLiteDatabase localSQLiteDatabase = getDatabaseHelper().getWritableDatabase();
    
    int i = 0;
    // The caller's selection is passed through unchanged. A null selection deletes every row of
    // the chosen table.
    switch (uriMatcher.match(paramUri))
    {
    case 1: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from folder where:" + paramString + ", args:" + Utilities.joinWithComma(paramArrayOfString));
      }
      i = localSQLiteDatabase.delete("folder", paramString, paramArrayOfString);
      break;
    case 20: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from bookmark where:" + paramString + ", args:" + Utilities.joinWithComma(paramArrayOfString));
      }
      i = localSQLiteDatabase.delete("bookmark", paramString, paramArrayOfString);
      break;
    case 10: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from f2f where:" + paramString + ", args:" + Utilities.joinWithComma(paramArrayOfString));
      }
      i = localSQLiteDatabase.delete("fldr2fldr", paramString, paramArrayOfString);
      break;
    case 50: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "deleting from meta where:" + paramString + ", args:" + Utilities.joinWithComma(paramArrayOfString));
      }
      i = localSQLiteDatabase.delete("meta", paramString, paramArrayOfString);
      break;
    default: 
      throw new IllegalArgumentException("Unknown URI " + paramUri);
    }
    // Notifies on the request URI, not on individual rows.
    if (notifyChanges) {
      getContext().getContentResolver().notifyChange(paramUri, null);
    }
    return i;
  }
  
  @Override
  public int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString)
  {
    SQLiteDatabase localSQLiteDatabase = getDatabaseHelper().getWritableDatabase();
    int i = 0;
    switch (uriMatcher.match(paramUri))
    {
    case 10: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "updating f2f where:" + paramString + ", args:" + Utilities.joinWithComma(paramArrayOfString));
      }
      i = localSQLiteDatabase.update("fldr2fldr", paramContentValues, paramString, paramArrayOfString);
      break;
    case 51: 
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, this.logTag, "updating meta where name:" + (String)paramUri.getPathSegments().get(1) + " set " + paramContentValues);
      }
      // The caller's selection and arguments are ignored. The row is chosen by the name in segment
      // 1.
      i = localSQLiteDatabase.update("meta", paramContentValues, "name=?", new String[] { (String)paramUri.getPathSegments().get(1) });
      break;
    default: 
      throw new IllegalArgumentException("Unknown URI " + paramUri);
    }
    if (notifyChanges) {
      getContext().getContentResolver().notifyChange(paramUri, null);
    }
    return i;
  }
  
  /**
   * Turns name/target_id/type/url rows into search suggestion rows. Type "b" marks a bookmark; any
   * other type is treated as a folder.
   */
  private static Cursor convertToSuggestions(Uri paramUri, Cursor paramCursor)
  {
    MatrixCursor localMatrixCursor = new MatrixCursor(SUGGESTION_PROJECTION);
    if (paramCursor != null) {
      while (paramCursor.moveToNext())
      {
        int i = paramCursor.getColumnIndexOrThrow("name");
        int j = paramCursor.getColumnIndexOrThrow("target_id");
        int k = paramCursor.getColumnIndexOrThrow("url");
        int m = paramCursor.getColumnIndexOrThrow("type");
        
        String str1 = paramCursor.getString(i);
        int n = paramCursor.getInt(j);
        String str2 = paramCursor.getString(m);
        boolean bool = str2.equals("b");
        String str3 = paramCursor.getString(k);
        String str4 = bool ? paramCursor.getString(k) : Uri.parse(paramUri.getScheme() + "://" + paramUri.getAuthority() + "/folder/" + String.valueOf(n)).toString();
        

        // _id is the source cursor position, starting at 0. The icon column holds the drawable
        // resource id as a decimal string.
        localMatrixCursor.addRow(new Object[] { Integer.valueOf(paramCursor.getPosition()), str4, "android.intent.action.VIEW", Integer.valueOf(n), str1, null, str3, bool ? Integer.valueOf(R.drawable.bookmark_icon).toString() : Integer.valueOf(R.drawable.folder_icon).toString() });
      }
    }
    // The source cursor is closed here, so callers get only the MatrixCursor.
    paramCursor.close();
    return localMatrixCursor;
  }
}
