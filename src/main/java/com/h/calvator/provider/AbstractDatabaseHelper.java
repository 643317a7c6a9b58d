/*
 * Opens the app's SQLite database file and builds or rebuilds its schema from lists of SQL
 * statements that a subclass supplies. onCreate runs each create statement in turn through
 * executeSql, which logs a copy before executing it. onUpgrade runs on any version change: it
 * executes every drop statement and then calls onCreate again, so an upgrade discards all stored
 * rows.
 */
package com.h.calvator.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;

import java.util.Collection;
import java.util.Iterator;

/** The database helper for opening the chromemark database and creating the tables. */
public abstract class AbstractDatabaseHelper extends SQLiteOpenHelper {
	private static final String logTag = AbstractDatabaseHelper.class.getSimpleName();
	private static final String DATABASE_NAME = "calvator.db";
	/**
	 * Raising this number makes the platform call onUpgrade on the next open, which wipes and
	 * recreates the whole schema.
	 */
	private static final int VERSION = 21;

	public AbstractDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, logTag);
	}

	private static void executeSql(SQLiteDatabase db, String sql) {
		// Only the first 50 characters of a longer statement are logged, so long create statements
		// stay short in the log.
		int maxlen = 50;
		if (sql.length() > maxlen) {
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "running sql:" + sql.substring(0, maxlen));
		} else {
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "running sql:" + sql);
		}
		db.execSQL(sql);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Statements run in collection order, so a subclass must list each table before the
		// indexes built on it.
		Collection statements = getCreateStatements();
		Iterator i = statements.iterator();
		while (i.hasNext()) {
			String statement = (String) i.next();
			executeSql(db, statement);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (oldVersion != newVersion) {

			// This warning is logged whether or not loggingEnabled is set, unlike the other
			// messages here.
			DefaultCalvaTorApplication.Log(Log.WARN, logTag,
					"Upgrading database from version " + oldVersion + " to " + newVersion + ", which WILL destroy all old data");

			Collection<String> statements = getDropStatements();
			Iterator<String> i = statements.iterator();
			while (i.hasNext()) {
				String statement = i.next();
				executeSql(db, statement);
			}
			onCreate(db);
		}
	}

	abstract protected Collection getCreateStatements();

	abstract protected Collection getDropStatements();

}
