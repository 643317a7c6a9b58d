/*
 * Builds the settings list by matching each class from getSettingClasses against parallel resource
 * arrays of class names, icons, labels, summaries and categories, then opens the matching activity
 * when a row is clicked. onCreate fills the shared items list in the same order as
 * getSettingClasses, and onListItemClick relies on that order.
 */
package com.calvator;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.h.calvator.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List activity for the setting screen.
 * 
 */
public abstract class AbstractSettings extends ListActivity {

	/**
	 * Log tag shared by every subclass; it is protected and static, so it always names
	 * AbstractSettings rather than the concrete subclass.
	 */
	protected static String tag = AbstractSettings.class.getSimpleName();

	protected DefaultCalvaTorApplication application;

	private List items;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag,
					getString(R.string.er));
		}
		// The cast requires the application class in use to be DefaultCalvaTorApplication or a
		// subclass.
		this.application = (DefaultCalvaTorApplication) this.getApplication();
		DefaultCalvaTorApplication.trackPageView(this
				.getString(R.string.dg));

		// The theme is applied by hand only on platform versions below Honeycomb.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			DefaultCalvaTorApplication.applyTheme(this);
		}

		items = new ArrayList();

		// These five arrays are parallel: index n in each one describes the same entry, so they
		// must keep equal lengths and the same order.
		final CharSequence[] classNameArray = getResources().getTextArray(R.array.settings_classes);
		final TypedArray imageIdArray = getResources().obtainTypedArray(
				R.array.settings_icons);
		final CharSequence[] labelArray = getResources().getTextArray(R.array.settings_labels);
		final CharSequence[] summaryArray = getResources().getTextArray(R.array.settings_summaries);
		final CharSequence[] categoryArray = getResources().getTextArray(R.array.settings_categories);

		// Each class is matched by a linear scan for its simple name, and the first match wins;
		// for example, a class named "Foo" at index 2 takes the icon, label, summary and category
		// at index 2. A class with no match adds no row.
		for (final Object className : getSettingClasses()) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag,
						((Class) className).getSimpleName());
			}
			int counter = 0;
			for (final CharSequence item : classNameArray) {
				if (((Class) className).getSimpleName()
						.equals(item.toString())) {
					final Map<String, Object> dataMap = new HashMap<String, Object>();
					// The value is 0 when the icon entry at that index is not a resource
					// reference.
					dataMap.put("i", imageIdArray.getResourceId(counter, 0));
					dataMap.put("t", labelArray[counter]);
					dataMap.put("s", summaryArray[counter]);
					dataMap.put("c", categoryArray[counter]);
					items.add(dataMap);
					break;
				}
				counter++;
			}
		}
		// The TypedArray is recycled only after every icon id has been read, since it must not be
		// used once recycled.
		imageIdArray.recycle();
		// Only keys "i", "t" and "s" are bound to views; the category flags reach the adapter as
		// the whole categoryArray.
		setListAdapter(new SettingsListAdapter(this, this, items, R.layout.d,
				new String[] { "i", "t", "s" }, new int[] { R.id.as,
						R.id.O, R.id.M }, categoryArray));
	}

	/**
	 * Opens the settings screen for the clicked entry unless it is a category.
	 */
	@Override
	protected void onListItemClick(final ListView l, final View v,
			final int position, final long id) {
		// The same position indexes both getSettingClasses and items, so the rows line up only
		// when every class found a match in onCreate.
		final Object item = getSettingClasses().get(position);
		// A category value of "true", in any letter case, marks a divider row; any other text
		// parses as false and the row opens its activity.
		boolean isDividerItem = Boolean.parseBoolean(((CharSequence) ((Map<?, ?>) items.get(position))
				.get("c")).toString());
		if (!isDividerItem) {
			final Intent intent = new Intent(this, (Class<?>) item);
			startActivity(intent);
			DefaultCalvaTorApplication.trackPageView(this.getString(R.string.dg) + "/"
					+ ((Class<?>) item).getSimpleName());
		}
	}

	/**
	 * Subclasses supply the Class objects to show, and their order sets the order of the rows.
	 */
	@SuppressWarnings("rawtypes")
	protected abstract List getSettingClasses();
}
