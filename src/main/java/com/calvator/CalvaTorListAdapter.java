package com.calvator;

import android.content.Context;
import android.database.Cursor;

import com.h.calvator.util.impl.RowTypeBookmarkHandler;
import com.h.calvator.util.impl.RowTypeFolderHandler;

import java.util.Arrays;
import java.util.Collection;

/**
 * The bookmark list's adapter: folder rows and bookmark rows.
 */
public class CalvaTorListAdapter extends GenericCalvaTorListAdapter {

  private final Collection handlers = Arrays.asList(new RowTypeFolderHandler(),
      new RowTypeBookmarkHandler());

  public CalvaTorListAdapter(final Context context, final Cursor cursor) {
    super(context, cursor);
  }

  @Override
  public Collection getRowTypeHandlers() {
    return handlers;
  }
}
