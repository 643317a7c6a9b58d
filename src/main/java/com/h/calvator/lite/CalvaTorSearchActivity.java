package com.h.calvator.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.calvator.AbstractCalvaTorSearchActivity;
import com.calvator.CalvaTorListAdapter;
import com.calvator.DefaultListViewContextMenu;
import com.h.calvator.provider.AbstractSchema;

/**
 * Search activity of the lite build (CalvaTor's default searchable): lists the folders and
 * bookmarks whose name holds the query, with the query highlighted. A tapped bookmark opens in the
 * browser, a tapped folder opens in CalvaTor.
 */
public class CalvaTorSearchActivity extends AbstractCalvaTorSearchActivity {

  @Override
  protected Class getTargetClass() {
    return CalvaTor.class;
  }

  @Override
  protected AdapterView.OnItemClickListener createItemClickListener() {
    return new ListViewOnItemClick(this, this);
  }

  @Override
  protected ListAdapter createAdapter(final Context context, final Cursor cursor,
      final String query) {
    return new CalvaTorListAdapter(context, cursor) {
      {
        highlight = query;
      }
    };
  }

  @Override
  protected DefaultListViewContextMenu createContextMenu(final Activity activity,
      final Context context) {
    return new CalvaTorListViewContextMenu(activity, context, CalvaTor.class);
  }

  /** The search item, which the base answers with onSearchRequested. */
  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    menu.add(Menu.NONE, R.id.e, Menu.NONE, android.R.string.search_go)
        .setIcon(android.R.drawable.ic_menu_search);
    return true;
  }

  /** Opens the folder ("id") in CalvaTor; back returns to the results. */
  @Override
  public void showFolder(final Bundle bundle) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(
        AbstractSchema.Folder.getContentUri(this), bundle.getString("id")), this, CalvaTor.class));
  }
}
