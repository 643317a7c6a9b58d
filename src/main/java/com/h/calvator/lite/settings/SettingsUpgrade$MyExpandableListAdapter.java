/*
 * Backs the upgrade checklist. Each SettingItem added becomes one group with a single child that
 * shows the item's summary. Groups live in a map keyed by a counter that starts at 0, so keys
 * match list positions 0 to n-1 as long as groups are only ever added. Each addition posts an
 * AdapterNotifier to the owning activity's UI thread.
 */
package com.h.calvator.lite.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.h.calvator.lite.R;

import java.util.HashMap;
import java.util.Map;

public class SettingsUpgrade$MyExpandableListAdapter extends BaseExpandableListAdapter {
	final SettingsUpgrade activity;
	private final Map groups = new HashMap();
	private int nextGroupKey = 0;

	public SettingsUpgrade$MyExpandableListAdapter(final SettingsUpgrade activity) {
		this.activity = activity;
	}

	public final void addGroup(SettingItem group) {
		// Overwrites the item's flags with its group key, so flags equals the position at which
		// the item is shown.
		group.flags = this.nextGroupKey;
		this.groups.put(this.nextGroupKey, group);
		++this.nextGroupKey;
		// groups may be added from another thread
		this.activity.runOnUiThread(new AdapterNotifier(this));
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored: the single child of a group is the group's own item.
		return this.groups.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 1 for any key that was added and 0 for a position that never was.
		return this.groups.containsKey(groupPosition) ? 1 : 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View result = LayoutInflater.from(this.activity).inflate(R.layout.upgrade_child_row, null);
		SettingItem child = (SettingItem) this.getChild(groupPosition, childPosition);
		((TextView) result.findViewById(R.id.upgrade_child_summary)).setText(child.summary);
		return result;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View result = LayoutInflater.from(this.activity).inflate(R.layout.upgrade_group_row, null);
		SettingItem group = (SettingItem) this.getGroup(groupPosition);
		((TextView) result.findViewById(R.id.upgrade_group_title)).setText(group.title);
		ImageView imgLED = (ImageView) result.findViewById(R.id.upgrade_group_led);
		// state picks the LED: 0 red, 1 green, 2 grey. Any other value leaves whatever image the
		// row layout declares.
		switch (group.state) {
			case 0:
				imgLED.setImageResource(R.drawable.led_red);
				break;
			case 1:
				imgLED.setImageResource(R.drawable.led_green);
				break;
			case 2:
				imgLED.setImageResource(R.drawable.led_grey);
				break;
			default:
				break;
		}

		return result;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
