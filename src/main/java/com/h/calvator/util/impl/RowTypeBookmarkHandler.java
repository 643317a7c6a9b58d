/*
 * Handles list rows of type "b" for bookmarks. On first use, ensureColumnIndexes caches the
 * favicon and url column indexes and the default icon resource in static fields. populateRowData
 * and createRowView both depend on that cache. populateRowData copies the favicon and URL into a
 * bundle under "c" and "e"; the context-menu methods read them back from there to build the header
 * and act on the chosen item. createRowView reuses or inflates a row and shows the favicon and
 * URL. openRow looks up the bookmark's URL again through the content resolver and opens it with a
 * view intent.
 */
package com.h.calvator.util.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.calvator.BookmarkHeaderLazyLoad;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY;
import com.calvator.ICalvaTorOpenFolder;
import com.h.calvator.lib.R;
import com.calvator.pres.TextViewSnippet;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.AbstractSchema.Bookmark;
import com.h.calvator.util.BookmarkUtils;
import com.h.calvator.util.IRowTypeHandler;
import com.h.calvator.util.Utilities;

import java.util.Map;
import java.util.Set;

public class RowTypeBookmarkHandler implements IRowTypeHandler {

	private final static String logTag = RowTypeBookmarkHandler.class
		.getSimpleName();

	/**
	 * These caches are static, shared by every instance and set from the first cursor seen, so
	 * every later cursor must place favicon and url at the same column positions.
	 */
	private static int faviconColumn = -1;
	private static int urlColumn = -1;
	/**
	 * -1 means not yet read; 0 means the style attribute had no resource, and createRowView then
	 * leaves the icon blank.
	 */
	protected static int iconResId = -1;

	@Override
	public boolean isHandledType(String type) {
		return type.equals("b");
	}

	@Override
	public void populateRowData(Bundle data, Cursor row, Context parentContext) {
		ensureColumnIndexes(row, parentContext);
		// Keys "c" and "e" are the ones onCreateContextMenu and onContextItemSelected read back.
		data.putByteArray("c", row.getBlob(faviconColumn));
		data.putString("e",
			row.getString(urlColumn));
	}

	private static void ensureColumnIndexes(Cursor row, Context parentContext) {
		if (faviconColumn == -1) {
			faviconColumn = row.getColumnIndexOrThrow("favicon");
		}

		if (urlColumn == -1) {
			urlColumn = row.getColumnIndexOrThrow("url");
		}

		if (iconResId == -1) {
			TypedArray ta = parentContext
				.obtainStyledAttributes(R.styleable.ChromeSyncLib);
			// Defaults to 0 when the attribute is unset; the TypedArray is recycled straight
			// after, as the platform requires.
			iconResId = ta.getResourceId(5, 0);
			ta.recycle();
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
					parentContext.getString(R.string.log_default_bookmark_icon,
						iconResId));
		}
	}

	@Override
	public boolean onCreateContextMenu(Activity parent, Context parentContext,
		ContextMenu menu, Bundle info, View target,
		Map menuResources) {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				parentContext.getString(R.string.log_entering_method));
		MenuInflater inflater = parent.getMenuInflater();
		// Only the first entry keyed "b" is inflated; if none matches, this handler adds no items
		// to the menu.
		for (Map.Entry entry : (Set<Map.Entry>) menuResources
			.entrySet()) {
			if (((String) entry.getKey()).equals("b")) {
				inflater.inflate((Integer) entry.getValue(), menu);
				break;
			}
		}

		String url = info.getString("e");
		byte[] favicon = info.getByteArray("c");

		// The header is filled by the lazy-load task, so this method returns before the favicon
		// and details are shown.
		BookmarkHeaderLazyLoad task = new BookmarkHeaderLazyLoad(parentContext,
			menu, info, target, url, favicon);
		task.start(new Void[] {});

		return false;
	}

	@Override
	public boolean onContextItemSelected(Context parentContext,
		Activity activity,
		MenuItem item, Class parentClass, Bundle info) {
		String url = info.getString("e");
		// "keyName" is not set by populateRowData, so it must come from the bundle the caller
		// built.
		String bookmarkName = info.getString("keyName");
		byte[] blob = info.getByteArray("c");

		return handleMenuItem(parentContext, activity, item,
			url, bookmarkName, blob);
	}

	private static boolean handleMenuItem(Context parentContext,
		Activity activity, MenuItem item,
		String url, String bookmarkName, byte[] blob) {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				parentContext.getString(R.string.log_entering_method));

		// Stays true for every known item id; an unknown id returns false so the caller can try
		// other handlers.
		boolean retVal = true;
		if (item.getItemId() == R.id.bookmark_details) {
			BookmarkUtils.showBookmarkDialog(activity, url, bookmarkName,
				blob,
				R.string.bookmark_details_title);
		} else if (item.getItemId() == R.id.bookmark_open) {

			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
					"bookmark_context_menu_item_open_choose");
			DefaultCalvaTorApplication
				.trackClick(parentContext
					.getString(R.string.track_bookmark_open_choose));

			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
					parentContext.getString(R.string.log_opening_url, url));

			Intent intent = null;
			// The outer catch covers failures in parsing the URL or building the intent, and shows
			// an error dialog; the inner catch handles the case where no activity can open the
			// chooser, without a dialog.
			try {
				Uri parsedUri = Uri.parse(url);
				intent = new Intent(Intent.ACTION_VIEW, parsedUri);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				try {
					parentContext.startActivity(Intent.createChooser(intent,
						parentContext.getString(R.string.open_with)));
				} catch (ActivityNotFoundException anfe) {
				}
			} catch (Exception e) {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
						activity.getString(R.string.log_unable_to_open_url, url));
				DefaultCalvaTorApplication
					.trackEvent(
						DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
						activity.getString(R.string.track_unable_to_open_url));

				AlertDialog.Builder alert = new AlertDialog.Builder(
					activity).setInverseBackgroundForced(Utilities
					.readThemeFlag(activity));
				alert.setTitle(R.string.error_title)
					.setIcon(R.drawable.alert_icon)
					.setMessage(R.string.unable_to_open_url_message)
					.setPositiveButton(R.string.ok,
						null).show();
			}

		} else if (item.getItemId() == R.id.bookmark_copy) {
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
					"bookmark_context_menu_item_copy");
			DefaultCalvaTorApplication
				.trackClick(parentContext
					.getString(R.string.track_bookmark_copy));

			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
					parentContext.getString(R.string.log_opening_url, url));

			// A null or empty URL leaves the clipboard untouched.
			if (url != null && url.toString().length() != 0) {
				Utilities.getPlatformUtils().copyToClipboard(
					parentContext, url);
			}

		} else if (item.getItemId() == R.id.C) {
			// Sends the URL as plain text through a system chooser, started from the activity
			// rather than the context.
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, url);
			activity.startActivity(Intent.createChooser(send,
				activity.getText(R.string.share_title)));
		} else if (item.getItemId() == R.id.bookmark_shortcut_add) {
			// The boolean selects the action: false here adds a shortcut, and true in the next
			// branch removes one.
			BookmarkUtils.showBookmarkOption(activity, url,
				false, R.string.bookmark_shortcut_add_label);
		} else if (item.getItemId() == R.id.bookmark_shortcut_remove) {
			BookmarkUtils.showBookmarkOption(activity, url,
				true, R.string.bookmark_shortcut_remove_label);
		} else {
			retVal = false;
		}
		return retVal;
	}

	@Override
	public View createRowView(View row, LayoutInflater inflater, Cursor cursor,
		Context parentContext,
		String searchTerm) {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				parentContext.getString(R.string.log_entering_method));

		// ensure column indeces are set
		ensureColumnIndexes(cursor, parentContext);

		// Only rows already tagged "b" are reused; rows of another type are replaced by a fresh
		// inflate. This method does not set the tag itself.
		if (row == null) {
			row = inflater.inflate(
				R.layout.node, null);
		} else {
			String parentTag = (String) row.getTag(R.string.tag_row_type);
			if (!"b".equals(parentTag)) {
				row = inflater
					.inflate(
						R.layout.node,
						null);
			}
		}

		byte[] faviconBytes = cursor.getBlob(faviconColumn);
		ImageView thumbView = (ImageView) row
			.findViewById(R.id.bookmark_favicon);
		// Clears both the resource and the drawable so a recycled row never keeps the previous
		// bookmark's favicon.
		thumbView.setImageResource(0);
		thumbView.setImageDrawable(null);
		if (faviconBytes != null && faviconBytes.length != 0) {
			thumbView
				.setImageDrawable(new BitmapDrawable(parentContext
					.getResources(),
					BitmapFactory.decodeByteArray(faviconBytes, 0,
						faviconBytes.length)));
		} else {
			// With no favicon bytes, the default icon is used only when a real resource was found
			// (id above 0).
			if (iconResId > 0)
				thumbView.setImageResource(iconResId);
		}

		String bookmarkUrl = cursor
			.getString(urlColumn);
		final TextViewSnippet titleView = (TextViewSnippet) row
			.findViewById(R.id.bookmark_snippet);
		// When a search term is present, the two-argument setText receives it along with the URL.
		if (searchTerm != null) {
			titleView.setText(bookmarkUrl, searchTerm);
		} else {
			titleView.setText(bookmarkUrl);
		}

		try {
			titleView.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
		}

		return row;
	}

	@Override
	public void openRow(View view, final Context parentContext,
		final ICalvaTorOpenFolder parentActivity) {
		final String bookmarkId = (String) view
			.getTag(R.string.tag_row_id);

		DefaultCalvaTorApplication
			.trackClick(parentContext
				.getString(R.string.bookmark_shortcut_add_label));

		ContentResolver cr = parentActivity.getContentResolver();
		Cursor cursor = cr.query(Uri.withAppendedPath(AbstractSchema.Bookmark
			.getContentUri(parentContext), bookmarkId), new String[] {
			"url" },
			bookmarkId, null, null);
		// When no row matches, a warning is logged whether or not debug logging is on.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			int index = cursor.getColumnIndexOrThrow("url");
			String bookmarkUrl = cursor.getString(index);

			// The URL "encrypted" is left unopened: nothing is launched and no error is shown.
			if (bookmarkUrl.equals("encrypted")) {
				//don't try to open bookmarks w/ encrypted urls
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
						parentContext.getString(R.string.log_opening_url, bookmarkUrl));

				Uri parsed = Uri.parse(bookmarkUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, parsed);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				try {
					// A missing handler app is caught here and shown as an error dialog, unlike
					// the chooser path in handleMenuItem.
					parentActivity.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
							parentContext.getString(R.string.log_unable_to_open_url,
								bookmarkUrl));
					DefaultCalvaTorApplication
						.trackEvent(
							DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
							parentContext
								.getString(R.string.track_unable_to_open_url));

					AlertDialog.Builder alert = new AlertDialog.Builder(
						parentContext).setInverseBackgroundForced(Utilities
						.readThemeFlag(parentContext));
					alert.setTitle(R.string.error_title)
						.setIcon(R.drawable.alert_icon)
						.setMessage(R.string.unable_to_open_url_message)
						.setPositiveButton(R.string.ok,
							null).show();

				}
			}
		} else {
			DefaultCalvaTorApplication.Log(Log.WARN, logTag,
				parentContext.getString(R.string.log_bookmark_not_found, bookmarkId));
		}
		// Closed after both branches, but only if nothing above threw.
		cursor.close();
	}
}
