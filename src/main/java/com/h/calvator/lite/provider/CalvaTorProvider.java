/*
 * Ties the shared provider base to this package: the authority is this class's package name, and
 * onCreate builds a DatabaseHelper from the provider's context after the base class's own setup,
 * so getDatabaseHelper has a value from then on.
 */
package com.h.calvator.lite.provider;

import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.provider.AbstractCalvaTorProvider;

public class CalvaTorProvider extends AbstractCalvaTorProvider {
	private static String					packageName		= null;
	private SQLiteOpenHelper				databaseHelper;

	protected String						logTag2			= CalvaTorProvider.class.getSimpleName();

	@Override
	protected final SQLiteOpenHelper getDatabaseHelper() {
		return databaseHelper;
	}

	@Override
	protected final String getAuthority() {
		return CalvaTorProvider.class.getPackage().getName();
	}

	@Override
	public boolean onCreate() {
		super.onCreate();

		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag2, "onCreate");
		}

		if (packageName == null) {
			packageName = getAuthority();
		}

		// Assigned only after super.onCreate returns, so getDatabaseHelper still yields null if
		// the base class calls it during its own onCreate.
		databaseHelper = new DatabaseHelper(getContext());

		return true;
	}

}
