/*
 * Builds the context menu for a list row and routes the chosen menu item to a handler for that
 * row's type. On menu creation it reuses one header view, reads the pressed row as a Bundle
 * through the list's IGenericListAdapter, and lets the first handler whose isHandledType accepts
 * the row's "keyType" fill the menu. handleMenuItem finds the row again from the activity's list
 * view and passes the item to a handler chosen the same way. Subclasses supply the handler
 * collection and the argument map, and both are read on every call.
 */
package com.calvator;

import static com.calvator.DefaultCalvaTorApplication.Log;
import static com.calvator.DefaultCalvaTorApplication.loggingEnabled;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.h.calvator.lib.R;
import com.h.calvator.util.IRowTypeHandler;

import java.util.Collection;
import java.util.Map;

public abstract class DefaultListViewContextMenu implements
		View.OnCreateContextMenuListener {

  protected static final String TAG = DefaultListViewContextMenu.class.getSimpleName();
  protected Bundle savedState;
  protected Class targetClass;
  protected Context context;
  protected Activity activity;
  protected View headerView;

  /**
   * not used
   */
  public DefaultListViewContextMenu() {
    // Always throws, so instances can only come from the three-argument constructor.
    throw new RuntimeException("oops");
  }

  public DefaultListViewContextMenu(final Activity act, final Context ctx,
      final Class clazz) {
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, R.string.er);
    }
    context = ctx;
    activity = act;
    targetClass = clazz;
    savedState = null;
  }

  /*
   * @see android.view.View.OnCreateContextMenuListener#onCreateContextMenu(android.view .ContextMenu,
   * android.view.View, android.view.ContextMenu.ContextMenuInfo)
   */
  public void onCreateContextMenu(final ContextMenu menu, final View v,
      final ContextMenu.ContextMenuInfo menuInfo) {
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, R.string.er);
    }
    // The cast assumes the menu was registered on an AdapterView; info.position is the row index
    // used below to fetch the row.
    final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    if (headerView == null) {
      if (loggingEnabled) {
        Log(Log.DEBUG, TAG, R.string.eN);
      }
      // Inflated once with no parent and kept in the field, so every later menu reuses the same
      // view.
      headerView = activity.getLayoutInflater().inflate(R.layout.t, null);
    }
    // An Android view may have only one parent, so the header still attached to an earlier menu is
    // detached before the new menu takes it.
    if (headerView.getParent() != null) {
      if (loggingEnabled) {
        Log(Log.DEBUG, TAG, R.string.eM);
      }
      ((ViewGroup) headerView.getParent()).removeView(headerView);
    }
    menu.setHeaderView(headerView);
    // Assumes v is the ListView itself and that its adapter is a BaseAdapter that also implements
    // IGenericListAdapter; any other adapter fails with ClassCastException.
    @SuppressWarnings("unchecked")
    final IGenericListAdapter adapter = ((IGenericListAdapter) (BaseAdapter) ((ListView) v)
        .getAdapter());
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, "getting row:" + info.position);
    }
    final Bundle row = adapter.getRow(info.position);
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, R.string.eL);
    }
    // With no matching handler the menu keeps only the header.
    final IRowTypeHandler rowHandler = findHandler(row);
    if (rowHandler != null) {
      rowHandler.onCreateContextMenu(activity, context, menu, row, headerView,
          getHandlerArgs());
    }
  }

  public boolean handleMenuItem(final Context ctx, final Activity act,
      final MenuItem item) {
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, ctx.getString(R.string.er));
    }
    final android.widget.AdapterView.AdapterContextMenuInfo i = (android.widget.AdapterView.AdapterContextMenuInfo) item
        .getMenuInfo();
    // Every lookup failure in this method returns true, while false is left for a row that no
    // handler accepts.
    if (i == null) {
      if (loggingEnabled) {
        Log(Log.DEBUG, TAG, "i == null");
      }
      return true;
    }
    ListView listView;
    // Looks up R.id.list first and falls back to R.id.J.
    if ((listView = (ListView) act.findViewById(R.id.list)) == null) {
      if (loggingEnabled) {
        Log(Log.DEBUG, TAG, "listview == null");
      }
      if ((listView = (ListView) act.findViewById(R.id.J)) == null) {
        if (loggingEnabled) {
          Log(Log.DEBUG, TAG, "searchview == null");
        }
        return true;
      }
    }
    @SuppressWarnings("unchecked")
    final IGenericListAdapter cursorAdapter = (IGenericListAdapter) (BaseAdapter) listView
        .getAdapter();
    if (cursorAdapter == null) {
      if (loggingEnabled) {
        Log(Log.DEBUG, TAG, "cmla unfound");
      }
      return true;
    }
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, "getting row:" + i.position);
    }
    final Bundle row = cursorAdapter.getRow(i.position);
    final IRowTypeHandler rowHandler = findHandler(row);
    if (rowHandler != null) {
      // The handler's answer becomes this method's answer, so the handler decides whether the item
      // counts as handled.
      return rowHandler.onContextItemSelected(ctx, act, item, targetClass, row);
    }
    return false;
  }

  /**
   * Linear scan in collection order: the first handler that accepts the type wins, so the order of
   * getHandlers decides when types overlap. Returns null when none matches, and a row without
   * "keyType" passes null to each isHandledType.
   */
  private IRowTypeHandler findHandler(final Bundle row) {
    IRowTypeHandler rowHandler = null;
    final String type = row.getString("keyType");
    for (final IRowTypeHandler handler : (Collection<IRowTypeHandler>) getHandlers()) {
      if (handler.isHandledType(type)) {
        rowHandler = handler;
        if (loggingEnabled) {
          Log(Log.DEBUG, TAG, "found handler "
              + rowHandler.getClass().getSimpleName() + " for type " + type);
        }
        break;
      }
    }
    return rowHandler;
  }

  /**
   * Must hold IRowTypeHandler instances; the raw collection is cast while iterating, so any other
   * element fails with ClassCastException.
   */
  protected abstract Collection getHandlers();

  /**
   * Passed unchanged to the handler's onCreateContextMenu.
   */
  protected abstract Map getHandlerArgs();

}
