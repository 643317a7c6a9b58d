/*
 * Handles list rows of type "f" for folders. createRowView reuses or inflates the folder layout.
 * onCreateContextMenu inflates the folder menu and fills the target header view from the bundle
 * keys "keyName" and "keyMDate". A folder opens in one of two ways. The menu item starts an
 * explicit view intent on the folder content URI. A row tap hands the row's id to the parent's
 * showFolder. populateRowData adds nothing, so the context-menu keys must come from the caller's
 * bundle.
 */
package com.h.calvator.util.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvator.DefaultCalvaTorApplication;
import com.calvator.ICalvaTorOpenFolder;
import com.h.calvator.lib.R;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.AbstractSchema.Folder;
import com.h.calvator.util.IRowTypeHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class RowTypeFolderHandler implements IRowTypeHandler {

	private final static String logTag = RowTypeFolderHandler.class
		.getSimpleName();

	/**
	 * Public, static and not final: isHandledType, onCreateContextMenu and createRowView all
	 * compare against it, so reassigning it changes all three.
	 */
	public static String folderType = "f";
	public static String altType = "e";

	@Override
	public boolean isHandledType(String type) {
		return type.equals(folderType);
	}

	@Override
	public void populateRowData(Bundle data, Cursor row, Context parentContext) {
	}

	@Override
	public boolean onCreateContextMenu(Activity parent, Context parentContext,
		ContextMenu menu, Bundle info, View target,
		Map menuResources) {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				parentContext.getString(R.string.log_entering_method));
		MenuInflater inflater = parent.getMenuInflater();
		for (Map.Entry entry : (Set<Map.Entry>) menuResources
			.entrySet()) {
			// Only the first menu resource keyed with folderType is inflated.
			if (((String) entry.getKey()).equals(folderType)) {
				inflater.inflate((Integer) entry.getValue(), menu);
				break;
			}
		}

		// The target is expected to hold divider, text2, text3, text4 and icon views; the header
		// is rebuilt from these each time.
		View divider = target.findViewById(R.id.divider);
		TextView title = (TextView) target.findViewById(R.id.text2);

		String bookmarkName = info.getString("keyName");
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				"setting title to:" + bookmarkName);
		title.setText(bookmarkName);

		// A folder named "encrypted" keeps only the first menu item enabled; a 3-item menu, for
		// example, has items 1 and 2 disabled.
		if (bookmarkName.equals("encrypted")) {
			int size = menu.size();
			for (int i = 1; i < size; i++) {
				MenuItem item = menu.getItem(i);
				item.setEnabled(false);
			}
		}

		Date date = new Date();
		// The value is milliseconds since the epoch; a missing key gives 0, so the header then
		// shows the epoch.
		date.setTime(info.getLong("keyMDate"));

		// Both patterns format with the default locale and time zone; the same Date feeds the date
		// and time lines.
		SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy");
		TextView dateView = (TextView) target
			.findViewById(R.id.text3);
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				"setting date to:" + sdf.format(date));
		dateView.setText(sdf.format(date));

		sdf = new SimpleDateFormat("HH:mm:ss zzz");
		TextView timeView = (TextView) target
			.findViewById(R.id.text4);

		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				"setting time to:" + sdf.format(date));
		timeView.setText(sdf.format(date));

		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				R.string.log_showing_folder_menu);
		DefaultCalvaTorApplication
			.trackPageView(parentContext
				.getString(R.string.page_folder_context_menu));

		ImageView thumbView = (ImageView) target
			.findViewById(R.id.icon);
		// Clears any background left from an earlier header before setting the folder icon.
		thumbView.setBackgroundResource(0);
		thumbView.setImageResource(R.drawable.folder_icon);

		divider.setVisibility(View.GONE);

		return false;
	}

	@Override
	public boolean onContextItemSelected(Context parentContext,
		Activity activity,
		MenuItem item, Class parentClass, Bundle info) {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				parentContext.getString(R.string.log_entering_method));

		boolean retVal = true;
		if (item.getItemId() == R.id.folder_open) {
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
					"folder_context_menu_item_open");
			DefaultCalvaTorApplication
				.trackClick(parentContext
					.getString(R.string.track_folder_open));

			// "keyTargId" is appended to the folder content URI, and the intent names parentClass
			// explicitly; FLAG_ACTIVITY_NEW_TASK is needed because the start happens from a
			// Context that may not be an Activity.
			String targetId = info.getString("keyTargId");
			Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri
					.withAppendedPath(AbstractSchema.Folder
						.getContentUri(parentContext), targetId),
				parentContext, parentClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			parentContext.startActivity(intent);

		} else {
			retVal = false;
		}
		return retVal;
	}

	@Override
	public View createRowView(View row, LayoutInflater inflater, Cursor cursor,
		Context parentContext,
		String searchTerm) {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				parentContext.getString(R.string.log_entering_method));
		}
		// The same reuse rule as bookmark rows applies: only rows tagged with folderType are
		// reused, and no tag is set here.
		if (row == null) {
			row = inflater.inflate(
				R.layout.folder_node, null);
		} else {
			String rowType = (String) row.getTag(R.string.tag_row_type);
			if (!folderType.equals(rowType)) {
				row = inflater.inflate(
					R.layout.folder_node, null);
			}
		}
		return row;
	}

	@Override
	public void openRow(View view, Context parentContext,
		ICalvaTorOpenFolder parentActivity) {
		String bookmarkId = (String) view
			.getTag(R.string.tag_row_id);

		DefaultCalvaTorApplication
			.trackClick(parentContext
				.getString(R.string.track_folder_open));
		// No intent is started here; the row's id goes under "id" to showFolder, which does the
		// navigation.
		Bundle bundle = new Bundle();
		bundle.putString("id", bookmarkId);
		parentActivity.showFolder(bundle);
	}

}
