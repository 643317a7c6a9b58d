/*
 * Presents a table query as one forward-only Cursor while reading it in pages of batchSize rows
 * ordered by _id. The constructor runs a count(*) query for the total, then loadBatch fetches rows
 * whose _id is greater than a start value. moveToNext walks the current page and, when a full page
 * is used up and fewer rows than the total have been read, loads the next page starting after
 * lastId. Column getters forward to the current page, and many positioning and observer methods
 * throw.
 */
package com.h.calvator.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.calvator.pres.SafeCursor;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.impl.DatabaseModelUtils;

/**
 * Callers step forward with moveToFirst and moveToNext; column indexes follow the caller's
 * projection, with _id appended as the last column of each page.
 */
public class LargeCursorSortedById implements Cursor {
	private static final String TAG = LargeCursorSortedById.class.getSimpleName();
	/**
	 * The page currently open; each loadBatch call closes the old one and replaces it.
	 */
	private Cursor batchCursor;
	private int idColumnIndex = 0;
	/**
	 * The _id of the most recent row reached, used as the exclusive lower bound for the next page.
	 */
	private long lastId;
	private SQLiteDatabaseWithLogging database;
	private String table;
	private String[] projection;
	private String selection;
	private String[] selectionArgs;
	private int batchSize;
	/**
	 * Row count of the selection from the constructor's count query; getCount reports it and
	 * moveToNext stops paging once fetchedCount reaches it.
	 */
	private int totalCount = 0;
	/**
	 * Rows stepped over in all pages so far, versus in the current page; each loadBatch resets
	 * batchCount to 0.
	 */
	private int fetchedCount = 0;
	private int batchCount = 0;
	private Uri contentUri;
	private Context context;

	public LargeCursorSortedById(int batchSize, SQLiteDatabaseWithLogging database, String table, String[] projection,
			String selection) {
		this.batchSize = batchSize;
		this.database = database;
		this.table = table;
		this.projection = projection;
		this.selection = selection;
		this.selectionArgs = null;
		this.fetchedCount = 0;
		this.batchCount = 0;

		// _id is appended to every page query, so a projection that already names it is refused
		// with a RuntimeException.
		for (String p : projection) {
			if (p.equals(BaseColumns._ID)) {
				throw new RuntimeException();
			}
		}

		Cursor c = null;
		try {
			// Counts the matching rows once, using the same selection with no selection arguments.
			c = SafeCursor.queryDatabase(this.database, this.table, new String[] { "count(*) as count" },
					selection, null, null);
			if (c.moveToFirst()) {
				this.totalCount = c.getInt(0);
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "total records in cursor:" + this.totalCount);
				}
			} else {
				// A count query that returns no row leaves the total unknown, so construction
				// fails.
				throw new RuntimeException();
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}

		// Passing -1 as the exclusive start lets the first page begin at the lowest non-negative
		// _id.
		loadBatch(-1L);
	}

	/**
	 * Joins two arrays. When arr1 is null or empty, arr2 itself is returned; otherwise a new array
	 * holds arr1's items then arr2's, e.g. [a, b] and [_id] give [a, b, _id].
	 */
	private static String[] concatArrays(String[] arr1, String[] arr2) {
		if (arr1 == null || arr1.length == 0) {
			return arr2;
		} else {
			String[] ret = new String[arr1.length + arr2.length];
			int i = 0;
			for (; i < arr1.length; i++) {
				ret[i] = arr1[i];
			}
			for (int j = 0; j < arr2.length; i++, j++) {
				ret[i] = arr2[j];
			}
			return ret;
		}
	}

	private void loadBatch(long startIdExclusive) {
		if (this.batchCursor != null) {
			this.batchCursor.close();
		}
		// The LIMIT is written into the ORDER BY text, so each query returns at most batchSize
		// rows in ascending _id order.
		String orderBy = String.format("%s limit %d", BaseColumns._ID, this.batchSize);

		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "fetching data where " + BaseColumns._ID + " > "
					+ startIdExclusive);
		}

		if (this.database != null) {
			// fetch projection with _id added in
			String[] newProjection = LargeCursorSortedById.concatArrays(this.projection, new String[] { BaseColumns._ID });
			// Adds the _id bound to the caller's selection; its ? is filled by the value appended
			// after any selection arguments. Example: start 250 with batchSize 100 selects up to
			// 100 rows with _id above 250.
			String newSelection = DatabaseModelUtils.concatenateWhere(this.selection, BaseColumns._ID + " > ?");
			String[] newSelectionArgs = LargeCursorSortedById.concatArrays(this.selectionArgs,
					new String[] { String.valueOf(startIdExclusive) });

			this.batchCursor = SafeCursor.queryDatabase(this.database, this.table, newProjection, newSelection,
					newSelectionArgs, orderBy);
		} else {
			// fetch projection with _id added in
			String[] newProjection = LargeCursorSortedById.concatArrays(this.projection, new String[] { BaseColumns._ID });
			String newSelection = DatabaseModelUtils.concatenateWhere(this.selection, BaseColumns._ID + " > ?");
			String[] newSelectionArgs = LargeCursorSortedById.concatArrays(this.selectionArgs,
					new String[] { String.valueOf(startIdExclusive) });

			this.batchCursor = SafeCursor.query2(context, this.contentUri, newProjection, newSelection,
					newSelectionArgs, orderBy);
		}

		// The new page is positioned before its first row, so the counter starts at zero and
		// moveToNext raises it.
		this.batchCount = 0;

		// Looked up by name because _id sits after however many projection columns there are.
		this.idColumnIndex = this.batchCursor.getColumnIndexOrThrow(BaseColumns._ID);
	}

	@Override
	public boolean moveToNext() {
		// Steps within the current page and records the row's _id so the next page can continue
		// after it.
		if (this.batchCursor.moveToNext()) {
			this.batchCount++;
			this.fetchedCount++;
			this.lastId = this.batchCursor.getInt(this.idColumnIndex);
			return true;
		} else {
			// A page shorter than batchSize means the query ran out of rows, so only a full page
			// with rows still outstanding triggers a fetch. Example: batchSize 100 and total 250
			// give pages of 100, 100 and 50; after the 50-row page, batchCount is 50 and false is
			// returned.
			if (this.batchCount == this.batchSize && fetchedCount < this.totalCount) {
				// fetch more
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "end of batch - asking for next batch. this:"
							+ this.batchCount + ", total so far:" + this.fetchedCount);
				}
				loadBatch(this.lastId);
				// Retries on the fresh page; if that page is empty, batchCount stays 0, the
				// condition fails and the recursion ends after one level.
				return moveToNext();
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean moveToFirst() {
		// Goes back only to the first row of the current page, not of the whole result.
		if (this.batchCursor.moveToFirst()) {
			// Removes from the count the rows of this page except the first. Example: fetchedCount
			// 105 with batchCount 5 becomes 101, and batchCount becomes 1.
			this.fetchedCount += 1 - this.batchCount;
			this.batchCount = 1;
			this.lastId = this.batchCursor.getInt(this.idColumnIndex);
			return true;
		}
		return false;
	}

	@Override
	public int getCount() {
		// The total from the constructor, not the size of the open page.
		return this.totalCount;
	}

	@Override
	public void close() {
		// Closes only the open page; each earlier page was closed when the next one loaded.
		this.batchCursor.close();
	}

	@Override
	public byte[] getBlob(int columnIndex) {
		// Column getters and the position checks below read the current page, so isFirst and
		// isLast refer to that page.
		return this.batchCursor.getBlob(columnIndex);
	}

	@Override
	public int getColumnCount() {
		return this.batchCursor.getColumnCount();
	}

	@Override
	public int getColumnIndex(String columnName) {
		return this.batchCursor.getColumnIndex(columnName);
	}

	@Override
	public int getColumnIndexOrThrow(String columnName) {
		return this.batchCursor.getColumnIndexOrThrow(columnName);
	}

	@Override
	public double getDouble(int columnIndex) {
		return this.batchCursor.getDouble(columnIndex);
	}

	@Override
	public float getFloat(int columnIndex) {
		return this.batchCursor.getFloat(columnIndex);
	}

	@Override
	public int getInt(int columnIndex) {
		return this.batchCursor.getInt(columnIndex);
	}

	@Override
	public long getLong(int columnIndex) {
		return this.batchCursor.getLong(columnIndex);
	}

	@Override
	public short getShort(int columnIndex) {
		return this.batchCursor.getShort(columnIndex);
	}

	@Override
	public String getString(int columnIndex) {
		return this.batchCursor.getString(columnIndex);
	}

	@Override
	public boolean isAfterLast() {
		return this.batchCursor.isAfterLast();
	}

	@Override
	public boolean isBeforeFirst() {
		return this.batchCursor.isBeforeFirst();
	}

	@Override
	public boolean isClosed() {
		return this.batchCursor.isClosed();
	}

	@Override
	public boolean isFirst() {
		return this.batchCursor.isFirst();
	}

	@Override
	public boolean isLast() {
		return this.batchCursor.isLast();
	}

	@Override
	public boolean isNull(int columnIndex) {
		return this.batchCursor.isNull(columnIndex);
	}

	//
	// UNSUPPORTED OPERATIONS
	//

	@Override
	public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
		// This method and each one after it throws RuntimeException, including the position,
		// backward-move, requery and observer calls.
		throw new RuntimeException();
	}

	@Override
	public void deactivate() {
		throw new RuntimeException();
	}

	@Override
	public String getColumnName(int columnIndex) {
		throw new RuntimeException();
	}

	@Override
	public String[] getColumnNames() {
		throw new RuntimeException();
	}

	@Override
	public Bundle getExtras() {
		throw new RuntimeException();
	}

	@Override
	public int getPosition() {
		throw new RuntimeException();
	}

	@Override
	public int getType(int columnIndex) {
		throw new RuntimeException();
	}

	@Override
	public boolean getWantsAllOnMoveCalls() {
		throw new RuntimeException();
	}

	@Override
	public boolean move(int offset) {
		throw new RuntimeException();
	}

	@Override
	public boolean moveToLast() {
		throw new RuntimeException();
	}

	@Override
	public boolean moveToPosition(int position) {
		throw new RuntimeException();
	}

	@Override
	public boolean moveToPrevious() {
		throw new RuntimeException();
	}

	@Override
	public void registerContentObserver(ContentObserver observer) {
		throw new RuntimeException();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		throw new RuntimeException();
	}

	@Override
	public boolean requery() {
		throw new RuntimeException();
	}

	@Override
	public Bundle respond(Bundle extras) {
		throw new RuntimeException();
	}

	@Override
	public void setNotificationUri(ContentResolver resolver, Uri uri) {
		throw new RuntimeException();
	}

	@Override
	public Uri getNotificationUri() {
		throw new RuntimeException();
	}

	@Override
	public void setExtras(Bundle extras) {
		throw new RuntimeException();
	}

	@Override
	public void unregisterContentObserver(ContentObserver observer) {
		throw new RuntimeException();
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		throw new RuntimeException();
	}
}
