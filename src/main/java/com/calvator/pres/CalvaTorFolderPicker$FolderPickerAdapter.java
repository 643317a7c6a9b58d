/*
 * Backs the folder picker's list with one row per folder map: each row is indented by its depth,
 * dimmed and disabled when flagged "z", and checked when it sits at the picker's selectedPosition.
 * Rows are recycled through a view holder stored as the view tag. Clicks go to listeners built for
 * each row from the adapter and that row's item.
 */
package com.calvator.pres;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

import java.util.List;
import java.util.Map;

public class CalvaTorFolderPicker$FolderPickerAdapter extends BaseAdapter {

	/**
	 * Row maps built by the fetch task, keyed "n" for name, "_" for local id, "d" for folder id,
	 * "i" for depth and "z" for the disabled flag.
	 */
	private final List items;
	final CalvaTorFolderPicker picker;
	private final LayoutInflater inflater;

	public CalvaTorFolderPicker$FolderPickerAdapter(CalvaTorFolderPicker owner, Context context, List items) {
		super();

		this.picker = owner;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		Map item = (Map) getItem(position);

		// The row id is the folder's local database id, stored under "_".
		return (Long) item.get("_");
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		// Rows can only be disabled through the picker's excludedId, so with none set the list may
		// report every row enabled and skip the per-row isEnabled checks.
		return (picker.excludedId == null);
		//if something was excluded we have to check all cases
	}

	@Override
	public boolean isEnabled(int position)
	{
		Map item = (Map) getItem(position);

		// A row is selectable exactly when its "z" disabled flag is false.
		return !((Boolean) item.get("z")).booleanValue();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;
		CalvaTorFolderPicker$FolderPickerAdapter$ViewHolder viewHolder;

		// Only a fresh row is inflated and given a holder; a recycled view reuses the holder from
		// its tag.
		if (convertView == null) {
			view = inflater.inflate(R.layout.folder_picker_item, null);
			viewHolder = new CalvaTorFolderPicker$FolderPickerAdapter$ViewHolder(this);
			viewHolder.checkedText = (CheckedTextView) view.findViewById(R.id.folder_picker_item_text);
			// The text view's layout padding is read once per inflated view and used as the base
			// for indentation, so rebinding a recycled row never stacks one indentation on top of
			// another.
			viewHolder.paddingLeft = viewHolder.checkedText.getPaddingLeft();
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (CalvaTorFolderPicker$FolderPickerAdapter$ViewHolder) view.getTag();
		}

		Map item = (Map) getItem(position);

		int level = (Integer) item.get("i");

		CheckedTextView checkedText = viewHolder.checkedText;
		String title = (String) item.get("n");
		checkedText.setText(title);
		// Listeners are replaced on every bind so a recycled row reports its current item, not the
		// one it first showed.
		checkedText.setOnClickListener(new FolderPickerResultListener(this, item));
		((LinearLayout)view).setOnClickListener(new CheckedItemClickListener(this, checkedText));

		Drawable[] drawables = checkedText.getCompoundDrawables();

		// Enabled, clickable and focusable are set in both branches because a recycled view may
		// still carry the other state.
		if (((Boolean) item.get("z"))) {
			checkedText.setClickable(false);
			checkedText.setEnabled(false);
			checkedText.setFocusable(false);
			view.setEnabled(false);
			view.setClickable(false);
			// mutate() gives this row's left compound drawable its own state, so lowering its
			// alpha does not dim the same drawable in other rows.
			drawables[0].mutate().setAlpha(70);
			checkedText.invalidate();

		} else {
			checkedText.setClickable(true);
			checkedText.setEnabled(true);
			checkedText.setFocusable(true);
			view.setEnabled(true);
			view.setClickable(true);
			drawables[0].mutate().setAlpha(255);
			checkedText.invalidate();
		}

		if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, CalvaTorFolderPicker.logTag, position + " " + level + " " + title.toString());

		// Indents by 20 pixels per depth level; for example, a base padding of 8 at level 2 gives
		// a left padding of 48.
		view.setPadding(viewHolder.paddingLeft + (level * 20),
				view.getPaddingTop(),
				view.getPaddingRight(),
				view.getPaddingBottom());

		// select current
		if (picker.selectedPosition >= 0
				&& picker.selectedPosition == position) {
			// The check state is reset on every bind because recycled rows keep it; a
			// selectedPosition of -1 checks no row.
			checkedText.setChecked(true);
		} else {
			checkedText.setChecked(false);
		}

		return view;
	}

}
