/*
 * Reads and writes name-keyed rows of the meta table, each holding a text value or a binary blob.
 * getMeta and putMeta go through the content provider with the row name appended to the meta
 * content URI, while putMetaWithDb works on a database handle the caller already holds. Both
 * writers first check whether the row exists, then update it or insert a new row with the name
 * set.
 */
package com.h.calvator.util.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.database.DatabaseUtilsCompat;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.dto.MetaDTO;
import com.h.calvator.lib.R;
import com.calvator.pres.SafeCursor;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;

/**
 * Utility methods for reading and writing rows of the meta table.
 *
 */
public class DatabaseModelUtils {

	private static final String tag = DatabaseModelUtils.class.getSimpleName(); 
	
	/**
	 * Concatenates two SQL where clauses.
	 * @return the combined where clause
	 */
	public static String concatenateWhere(String where1, String where2) { 
		return DatabaseUtilsCompat.concatenateWhere(where1, where2);
	}

	/**
	 * Returns null when no row matches; otherwise a MetaDTO carrying the name plus the value and
	 * blob columns of the first row, and the cursor is closed in both cases.
	 */
	public static MetaDTO getMeta(Context context, String name) {
		MetaDTO resultDTO = null;
        Cursor myCursor = SafeCursor.query2(context,
        		Uri.withAppendedPath(AbstractSchema.Meta.getContentUri(context), name),
        		new String[] {"value", "blob"}, null, null, null);
    	if (myCursor.moveToFirst()) {
    		resultDTO = new MetaDTO();
    		resultDTO.name = name;
			resultDTO.value = myCursor.getString(myCursor.getColumnIndex("value"));
			resultDTO.blob = myCursor.getBlob(myCursor.getColumnIndex("blob"));
    	}
    	myCursor.close();
    	return resultDTO;
	}

	/**
	 * A String goes into the value column, and anything else is cast to byte[] for the blob
	 * column, so other types throw ClassCastException.
	 */
	public static void putMeta(Context context, String name, Object value) {
		ContentValues cv = new ContentValues();
		if (value instanceof String)
			cv.put("value", (String)value);
		else
			cv.put("blob", (byte[])value);
		// Existence is checked with a separate query before writing: a missing row is inserted
		// with its name added, and an existing one is updated through the name-specific URI.
		MetaDTO meta = getMeta(context, name);
		if (meta == null) {
			cv.put("name", name);
			context.getContentResolver().insert(AbstractSchema.Meta.getContentUri(context), cv);
		} else {
	    	int updated = context.getContentResolver().update(
	    			Uri.withAppendedPath(AbstractSchema.Meta.getContentUri(context), name), cv, null, null);
	    	// An update that touches no rows is logged as a warning and is not reported to the
	    	// caller.
	    	if (updated == 0)
				DefaultCalvaTorApplication.Log(Log.WARN, tag, context.getString(R.string.log_meta_update_failed, -1, name)); 
		}
	}

	/**
	 * Same store rules as putMeta, but through the given database handle, matching the row by name
	 * with a bound argument and logging inserts and updates when debug logging is on.
	 */
	public static void putMetaWithDb(Context context, SQLiteDatabaseWithLogging db, String name, Object value) {
		ContentValues cv = new ContentValues();
		if (value instanceof String)
			cv.put("value", (String)value);
		else
			cv.put("blob", (byte[])value);
		Cursor cursor = db.query("meta", new String[]{"value"},
				"name=?",	//selection
				new String[]{name},					//selectionArgs
				null								//groupBy
				);
		if (cursor != null && cursor.moveToFirst()) {
			int updated = db.update("meta",
					cv, "name=?", new String[]{name});
			if (updated == 0) {
				DefaultCalvaTorApplication.Log(Log.WARN, tag, context.getString(R.string.log_meta_update_failed, -1, name)); 
			} else if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag, context.getString(R.string.log_meta_updated, -1, updated, name, value)); 
			}
		} else {
			cv.put("name", name);
			// The second argument is the column SQLite may fill with null when the values are
			// empty; name is always set here, so the row is never empty.
			db.insert("meta", "name", cv);
			if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, tag, context.getString(R.string.log_meta_inserted, -1, name, value)); 
		}
		cursor.close();		
	}

}
