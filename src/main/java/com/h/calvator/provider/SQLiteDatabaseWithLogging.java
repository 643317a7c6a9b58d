/*
 * Wraps one SQLiteDatabase so that each insert, update, delete and query passes through a single
 * place. That place logs the arguments before the call and the outcome after it, under the tag
 * given at construction. Logging happens only while DefaultCalvaTorApplication.loggingEnabled is
 * set, and the database result is returned unchanged either way. The transaction, close and
 * locking methods forward directly to the database without logging.
 */
package com.h.calvator.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.util.Utilities;

/** Here we have a replacement for SQLiteDatabase. This is the place to put all SQLite calls.
 * We can run logging including all parameters and results in one place. */
public class SQLiteDatabaseWithLogging {

    /**
     * Used by the static releaseMemory, which has no instance tag to log under.
     */
    private static final String classTag = SQLiteDatabaseWithLogging.class.getSimpleName();
    private String logTag;
    private SQLiteDatabase database;

    public SQLiteDatabaseWithLogging(SQLiteDatabase database, String logtag) {
        this.logTag = logtag;
        this.database = database;
    }

    /**
     * Callers pair this with endTransaction; the changes commit only if setTransactionSuccessful
     * was called in between.
     */
    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void close() {
        database.close();
    }

    public final void disableLocking() {
        database.setLockingEnabled(false);
    }

    /**
     * Static because it acts through SQLiteDatabase rather than the wrapped instance; it returns
     * the byte count SQLite reports as freed.
     */
    public static int releaseMemory() {
        int bytesFreed = SQLiteDatabase.releaseMemory();
        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, classTag, "(db) freed " + bytesFreed + " bytes");
        return bytesFreed;
    }

    /**
     * Always runs without bind arguments, so any values must already be written into sql; the
     * logged args part reflects that null array.
     */
    public final Cursor rawQuery(String sql) {

        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) running query " + sql + ", args:" + Utilities.joinWithComma((String[]) null));
        Cursor result = database.rawQuery(sql, null);
        // getCount is called on the cursor only when logging is on; with logging off, the cursor
        // is returned untouched.
        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) cursor returned " + ((result == null) ? "null" : result.getCount() + " rows"));
        return result;

    }

    public final int delete(String table, String selection, String[] selectionArgs) {

        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) deleting from " + table + " where " + selection + ", args:" + Utilities.joinWithComma(selectionArgs));
        int result = database.delete(table, selection, selectionArgs);
        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) deleted " + result + " rows");
        return result;

    }

    public final long insert(String table, String nullColumnHack, ContentValues values) {

        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) inserting " + table + " set " + values + " nullhack:" + nullColumnHack);
        // Returns the new row's _id, or -1 if the insert failed, and that value is what gets
        // logged.
        long result = database.insert(table, nullColumnHack, values);
        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) inserted row _id:" + result);
        return result;

    }

    public final int update(String table, ContentValues values, String whereClause, String[] whereArgs) {

        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) updating " + table + " where:" + whereClause + ", args:" + Utilities.joinWithComma(whereArgs) + " set " + values);
        int result = database.update(table, values, whereClause, whereArgs);
        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) updated " + result + " rows");
        return result;

    }

    public final Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {

        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) running query on " + table + " select " + Utilities.joinWithComma(columns) + " where " + selection + " = " + Utilities.joinWithComma(selectionArgs) + " orderby " + orderBy);
        // Grouping and having are always passed as null, so callers can only filter, choose
        // columns and sort.
        Cursor result = database.query(table, columns, selection, selectionArgs, null, null, orderBy);
        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "(db) cursor returned " + ((result == null) ? "null" : result.getCount() + " rows"));
        return result;

    }

}
