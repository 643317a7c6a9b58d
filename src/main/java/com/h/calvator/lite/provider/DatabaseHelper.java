/*
 * Supplies the schema statements and the upgrade policy for the lite database. getCreateStatements
 * and getDropStatements gather the statements of seven schema sections into one list, with the
 * sections in the same order in both. onUpgrade rebuilds only the VFolderTop section when coming
 * from version 20. Then, if the version reached still differs from the target, it drops every
 * section and calls onCreate, losing all stored rows.
 */
package com.h.calvator.lite.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lite.CalvaTorApplication;
import com.h.calvator.provider.AbstractDatabaseHelper;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.AbstractSchema.Bookmark;
import com.h.calvator.provider.AbstractSchema.Folder;
import com.h.calvator.provider.AbstractSchema.Folder2Folder;
import com.h.calvator.provider.AbstractSchema.Meta;
import com.h.calvator.provider.AbstractSchema.VFolderContents;
import com.h.calvator.provider.AbstractSchema.VFolderParent;
import com.h.calvator.provider.AbstractSchema.VFolderTop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class DatabaseHelper extends AbstractDatabaseHelper {
	private static final String	logTag	= DatabaseHelper.class.getSimpleName();

	public DatabaseHelper(final Context context) {
		super(context);
		if (CalvaTorApplication.loggingEnabled) {
			CalvaTorApplication.Log(Log.DEBUG, logTag, "DatabaseHelper");
		}
	}

	@Override
	protected final Collection getCreateStatements() {
		// Statements are appended section by section, so each section's statements stay together
		// and keep the order of their array.
		final Collection result = new ArrayList();
		result.addAll(Arrays.asList(AbstractSchema.Folder.createStatements));
		result.addAll(Arrays.asList(AbstractSchema.Bookmark.createStatements));
		result.addAll(Arrays.asList(AbstractSchema.Folder2Folder.createStatements));
		result.addAll(Arrays.asList(AbstractSchema.Meta.createStatements));
		result.addAll(Arrays.asList(AbstractSchema.VFolderContents.createStatements));
		result.addAll(Arrays.asList(AbstractSchema.VFolderParent.createStatements));
		result.addAll(Arrays.asList(AbstractSchema.VFolderTop.createStatements));
		return result;
	}

	@Override
	protected final Collection getDropStatements() {
		final Collection result = new ArrayList();
		result.addAll(Arrays.asList(AbstractSchema.Folder.dropStatements));
		result.addAll(Arrays.asList(AbstractSchema.Bookmark.dropStatements));
		result.addAll(Arrays.asList(AbstractSchema.Folder2Folder.dropStatements));
		result.addAll(Arrays.asList(AbstractSchema.Meta.dropStatements));
		result.addAll(Arrays.asList(AbstractSchema.VFolderContents.dropStatements));
		result.addAll(Arrays.asList(AbstractSchema.VFolderParent.dropStatements));
		result.addAll(Arrays.asList(AbstractSchema.VFolderTop.dropStatements));
		return result;
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVer, final int newVer) {
		if (CalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "old:" + oldVer + ", new:" + newVer);
		}

		// Holds the version reached so far; each upgrade step moves it forward so the final check
		// sees what the earlier steps did.
		int currVer = oldVer;

		// From version 20 only the VFolderTop view is dropped and recreated, leaving table data in
		// place. Example: oldVer 20, newVer 21 ends with currVer 21 and no data loss.
		if (currVer == 20) {
			for (final String stmt : AbstractSchema.VFolderTop.dropStatements) {
				db.execSQL(stmt);
			}
			for (final String stmt : AbstractSchema.VFolderTop.createStatements) {
				db.execSQL(stmt);
			}
			currVer = 21;
		}

		// Runs last and catches any version gap that no step above covers. Example: oldVer 19,
		// newVer 21 skips the step for 20, so every section is dropped and then recreated empty.
		if (currVer != newVer) { // da fare in fondo
			CalvaTorApplication.Log(Log.WARN, logTag, "Upgrading database from version " + oldVer + " to " + newVer
					+ ", which WILL destroy all old data");
			// The unchecked cast holds because getDropStatements fills its collection only from
			// String arrays.
			for (final String stmt : (Collection<String>) getDropStatements()) {
				db.execSQL(stmt);
			}
			onCreate(db);
		}
	}
}
