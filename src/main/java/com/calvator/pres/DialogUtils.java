/*
 * Turns an array of item labels, plus optional icon resource ids, into a ListView backed by a
 * SimpleAdapter, with one map per row keyed "t" for the text and "i" for the icon.
 */
package com.calvator.pres;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.h.calvator.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogUtils {

	// builds a list view of the items, with an icon for each if icons are given
	static public AdapterView createItemListView(Context theContext, CharSequence[] theItems, int[] theIcons) {

		HashMap<String, Object> map = new HashMap<String, Object>();

		List listItems = new ArrayList<Map<String, Object>>();

		for (int i = 0; i < theItems.length; i++) {
			map = new HashMap<String, Object>();
			map.put("t", theItems[i]);
			// Icons are read at the same index as the items, so a non-null icon array needs at
			// least as many entries as there are items.
			if (theIcons != null) {
				map.put("i", theIcons[i]);
			}
			listItems.add(map);
		}

		SimpleAdapter adapter = null;
		if (theIcons == null) {
			adapter = new SimpleAdapter(theContext, listItems, R.layout.u,
					new String[] { "t" }, new int[] { R.id.g });
		} else {
			adapter = new SimpleAdapter(theContext, listItems, R.layout.u,
					new String[] { "i", "t" }, new int[] { R.id.T, R.id.g });
		}
		final ListView listView = new ListView(theContext);
		listView.setAdapter(adapter);
		return listView;

	}

}
