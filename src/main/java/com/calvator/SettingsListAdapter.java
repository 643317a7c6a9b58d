/*
 * Extends SimpleAdapter so that rows can be disabled through a parallel array: a row is disabled
 * when its entry's text parses as the boolean true. The constructor scans the array once to answer
 * areAllItemsEnabled, isEnabled reads it per position, and getView greys out and disables the
 * views of each disabled row.
 */
package com.calvator;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import java.util.List;

final class SettingsListAdapter extends SimpleAdapter {

  final AbstractSettings settings;
  private CharSequence[] items;
  private boolean allItemsEnabled = true;

  public SettingsListAdapter(AbstractSettings settings_, Context context_,
      List data_, int resource_, String[] from_, int[] to_,
      CharSequence[] items_) {
    super(context_, data_, resource_, from_, to_);

    settings = settings_;
    items = items_;

    for (CharSequence item : items) {
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractSettings.tag,
            String.valueOf(item));
      }

      // Boolean.parseBoolean is true only for "true" in any letter case, so "TRUE" disables a row
      // while "yes" or "1" leave it enabled; the scan stops at the first such entry.
      boolean disabled = Boolean.parseBoolean(item.toString());

      if (disabled) {
        allItemsEnabled = false;
        break;
      }
    }
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final View view = super.getView(position, convertView, parent);

    if (!this.isEnabled(position)) {
      view.setEnabled(false);

      if (view instanceof RelativeLayout) {
        RelativeLayout grp = (RelativeLayout)view;
        for (int xyz = 0; xyz < grp.getChildCount(); xyz++) {
          View childview = grp.getChildAt(xyz);

          if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractSettings.tag,
                "disabling " + xyz + " on " + childview);
          }

          // mutate() gives this row's drawable its own state, so setting alpha 70 out of 255 does
          // not also dim other views that share the same drawable.
          if (childview instanceof ImageView) {
            ((ImageView)childview).getDrawable().mutate().setAlpha(70);
            childview.invalidate();
          }

          childview.setEnabled(false);
        }
      } else {
        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractSettings.tag,
              "found a " + view);
        }
      }
    }

    return view;
  }

  @Override
  public final boolean areAllItemsEnabled() {
    return this.allItemsEnabled;
  }

  @Override
  public final boolean isEnabled(int position) {
    boolean enabled;

    // Indexes items directly by position, so items needs one entry for each data row.
    String el = items[position].toString();

    enabled = !Boolean.parseBoolean(el);

    return enabled;
  }
}
