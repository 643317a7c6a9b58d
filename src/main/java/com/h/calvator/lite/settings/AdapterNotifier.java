/*
 * Runnable that holds an expandable list adapter and, each time it runs, calls
 * notifyDataSetChanged so the list redraws from the adapter's current data.
 */
package com.h.calvator.lite.settings;

final class AdapterNotifier implements Runnable
{
    final SettingsUpgrade$MyExpandableListAdapter adapter;
    
    AdapterNotifier(SettingsUpgrade$MyExpandableListAdapter listAdapter)
    {
        adapter = listAdapter;
    }
    
    @Override
    public final void run()
    {
        adapter.notifyDataSetChanged();
    }
}
