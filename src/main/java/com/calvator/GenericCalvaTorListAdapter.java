/*
 * Adapts a cursor of typed rows to list item views and to Bundles. Column indexes for type, name
 * and target id are resolved once in the constructor. getView and getRow both move the one shared
 * cursor to the requested position, then hand off to the first row-type handler that accepts the
 * row's type; that handler builds the view or adds fields to the Bundle. getView then sets the
 * name text, highlighted when a highlight string is set, and tags the view with the type and
 * target id.
 */
package com.calvator;

import static com.calvator.DefaultCalvaTorApplication.Log;
import static com.calvator.DefaultCalvaTorApplication.loggingEnabled;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.h.calvator.lib.R;
import com.calvator.pres.TextViewSnippet;
import com.h.calvator.util.IRowTypeHandler;

import java.util.Collection;

/**
 * A generic instance will be returned for the list of bookmarks.
 */
public abstract class GenericCalvaTorListAdapter extends CursorAdapter
		implements IGenericListAdapter{
  private static final String TAG = GenericCalvaTorListAdapter.class.getSimpleName();
  protected Context context;
  protected Cursor cursor;
  /**
   * -1 marks the indexes as unresolved; with a null or empty cursor they stay that way, and the
   * name and target id indexes stay 0.
   */
  protected int typeColumn = -1;
  protected int nameColumn;
  protected int mtimeColumn;
  protected int targetIdColumn;
  protected LayoutInflater inflater;
  protected String highlight = null;
  /**
   * Set only in the constructor from the first cursor; while it is true, getView returns the
   * recycled view unchanged.
   */
  private boolean empty = false;

  public GenericCalvaTorListAdapter(final Context context, final Cursor c) {
    super(context, c);
    this.context = context;
    cursor = c;
    inflater = LayoutInflater.from(context);
    if (cursor == null || cursor.getCount() == 0) {
      empty = true;
    }
    if (typeColumn == -1) {
      if (c != null) {
        if (c.moveToFirst()) {
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
          // non-empty cursor passed here must have type, name and target_id.
          typeColumn = c.getColumnIndexOrThrow("type");
          nameColumn = c.getColumnIndexOrThrow("name");
          targetIdColumn = c.getColumnIndexOrThrow("target_id");
        }
      }
    }
  }

  @Override
  protected void finalize() throws Throwable {
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, context.getString(R.string.er));
    }
    super.finalize();
  }

  /*
   * @see android.widget.CursorAdapter#newView(android.content.Context,
   * android.database.Cursor, android.view.ViewGroup)
   */
  @Override
  public View newView(final Context ctx, final Cursor cur, final ViewGroup parentView) {
    return null;
  }

  /*
   * @see android.widget.CursorAdapter#bindView(android.view.View, android.content.Context,
   * android.database.Cursor)
   */
  @Override
  public void bindView(final View view, final Context ctx, final Cursor cur) {
  }

  protected abstract Collection getRowTypeHandlers();

  /**
   * Builds keyName, keyTargId, keyMDate and keyType from the cursor row at position, then lets the
   * first matching handler add type-specific fields from the same cursor row. The mtime index is
   * looked up on the first call, while the field still holds 0.
   */
  @Override
  public final Bundle getRow(final int position) {
    final Bundle row = new Bundle();
    cursor.moveToPosition(position);
    row.putString("keyName", cursor.getString(nameColumn));
    row.putString("keyTargId", cursor.getString(targetIdColumn));
    if (mtimeColumn == 0) {
      mtimeColumn = cursor.getColumnIndex("mtime");
    }
    row.putLong("keyMDate", cursor.getLong(mtimeColumn));
    final String type = cursor.getString(typeColumn);
    row.putString("keyType", type);
    // Only the first matching handler populates the Bundle; the labelled break skips the rest.
    fetchmore: for (IRowTypeHandler handler : (Collection<IRowTypeHandler>) getRowTypeHandlers()) {
      if (handler.isHandledType(type)) {
        handler.populateRowData(row, cursor, context);
        break fetchmore;
      }
    }
    return row;
  }

  /*
   * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
   */
  public View getView(final int pos, View v, final ViewGroup p) {
    // The cursor is shared with getRow, so the position set here stays in place after return.
    cursor.moveToPosition(pos);

    if ((!empty) && (cursor.getCount() > 0)) {
      final String type = cursor.getString(typeColumn);
      ConvertView: for (IRowTypeHandler handler : (Collection<IRowTypeHandler>) getRowTypeHandlers()) {
        if (handler.isHandledType(type)) {
          // The handler may reuse the recycled view or return a new one; the result must contain a
          // TextViewSnippet with id R.id.au, because it is cast and used next.
          v = handler.createRowView(v, inflater, cursor, context, highlight);
          break ConvertView;
        }
      }
      final String name = cursor.getString(nameColumn);
      // hopefully everything has a "name"
      final TextViewSnippet textView = ((TextViewSnippet) v.findViewById(R.id.au));
      if (highlight == null) {
        textView.setText(name);
      } else {
        textView.setText(name, highlight);
      }
      // Keyed setTag needs an app resource id as key, hence the string ids; code holding only the
      // view can read the type and target id back without the cursor.
      v.setTag(R.string.tag_row_type, type);
      final String targetId = cursor.getString(targetIdColumn);
      v.setTag(R.string.tag_row_id, targetId);
      return v;
    } else {
      return v;
    }
  }

}
