package com.h.calvator.lite;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.calvator.CalvaTorListAdapter;
import com.calvator.ICalvaTorOpenFolder;
import com.h.calvator.util.IRowTypeHandler;

/**
 * A tap on a row: the handler of the row's type opens it (a folder in the list, a bookmark in the
 * browser).
 */
final class ListViewOnItemClick implements AdapterView.OnItemClickListener {
  final ICalvaTorOpenFolder marks;
  final Context context;

  ListViewOnItemClick(final ICalvaTorOpenFolder marks, final Context context) {
    this.marks = marks;
    this.context = context;
  }

  @Override
  public final void onItemClick(final AdapterView parent, final View view, final int position,
      final long id) {
    final String type = (String) view.getTag(R.string.tag_row_type);
    final CalvaTorListAdapter adapter = (CalvaTorListAdapter) parent.getAdapter();
    for (final Object handler : adapter.getRowTypeHandlers()) {
      if (((IRowTypeHandler) handler).isHandledType(type)) {
        ((IRowTypeHandler) handler).openRow(view, context, marks);
        break;
      }
    }
  }
}
