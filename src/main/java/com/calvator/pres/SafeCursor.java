/*
 * Query helpers that always return a Cursor: they run a ContentResolver or database query and,
 * when it yields null, return an empty MatrixCursor with the requested columns, or a single "_id"
 * column when none were named. Callers can therefore read the result without a null check.
 */
package com.calvator.pres;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.Utilities;

public class SafeCursor {

	private static final String TAG = SafeCursor.class.getSimpleName();

	// never returns null
	public static Cursor query2(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG,TAG,"(db) running query on " + uri + " select " + Utilities.joinWithComma(projection) + " where " + selection + " = " + Utilities.joinWithComma(selectionArgs) + " orderby " + sortOrder);
		Cursor retval = context.getContentResolver().query(uri,projection,selection,selectionArgs,sortOrder);
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG,TAG,"(db) cursor returned " + (retval == null ? "null" : retval.getCount() + " rows"));
		if(retval == null) {
			// A null projection asks for all columns, which are unknown here, so the empty cursor
			// gets only "_id"; e.g. projection {"title","url"} gives an empty cursor with those
			// two columns.
			if(projection == null) {
				retval = new MatrixCursor(new String[]{"_id"});
			} else {
				retval = new MatrixCursor(projection);
			}
		}

		return retval;
	}

	// never returns null
	public static Cursor queryDatabase(SQLiteDatabaseWithLogging db, String table, String[] columns, String selection,String[] selectionArgs, String orderBy) {
		// Same null fallback as query2, but run on the logging database wrapper and without the
		// query logging done above.
		Cursor retval = db.query(table, columns, selection, selectionArgs, orderBy);

		if(retval == null)
			if(columns == null)
				retval = new MatrixCursor(new String[]{"_id"});
			else
				retval = new MatrixCursor(columns);

		return retval;
	}


}
