package com.h.calvator.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.calvator.ICalvaTorOpenFolder;

import java.util.Map;

public interface IRowTypeHandler {
  // Display
  public View createRowView(View view, LayoutInflater inflater, Cursor cursor,
                       Context context, String searchTerm);

  public void populateRowData(Bundle currentRowData, Cursor cursor, Context context);

  public void openRow(View rowView,
                      Context context,
                      ICalvaTorOpenFolder openFolder);

  // Long-click
  public boolean onCreateContextMenu(Activity parent,
                                     Context context,
                                     ContextMenu menu,
                                     Bundle selectBundle,
                                     View rowView,
                                     Map actionsMap);

  public boolean onContextItemSelected(Context context,
                                    Activity parent,
                                    MenuItem item,
                                    Class targetListActivityActionClass,
                                    Bundle extras);

  public boolean isHandledType (String entryType);
  }
