package com.calvator.pres;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Forwards a list long-press to the adapter item when that item is itself a
 * View.OnLongClickListener.
 */
final class LongPressItemListener implements AdapterView.OnItemLongClickListener {
    LongPressItemListener(LongPressablePreferenceActivity activity) {
        super();
        this.activity = activity;
    }
    final LongPressablePreferenceActivity activity;
    /**
     * called when a user long-presses on a single listview item, which should
     * call that item's onlongclick
     * @param adapterView the listview
     * @param view the view within the listview that was clicked
     * @param position the index from the list adapter for the clicked item
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter view must be a ListView, or this cast throws.
        ListView list = (ListView) adapterView;
        ListAdapter listAdapter = list.getAdapter();
        Object obj = listAdapter.getItem(position);
        if (obj != null
                && obj instanceof View.OnLongClickListener) {
            View.OnLongClickListener listener = (View.OnLongClickListener) obj;
            return listener.onLongClick(view);
        }
        // Other items, null included, leave the long-press unconsumed, so the default handling
        // runs.
        return false;
}
}
