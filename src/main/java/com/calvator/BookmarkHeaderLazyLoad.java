/*
 * Fills in a bookmark's detail header and its context menu. onPreExecute disables the share item.
 * The background step only checks whether any activity can handle a plain-text ACTION_SEND and
 * records the answer in canShare. onPostExecute then re-enables sharing if possible, writes the
 * title, date, time and URL, shows the icon, and disables menu items for an "encrypted" title or
 * an invalid URL.
 */
package com.calvator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.util.CancellableAsyncTask;
import com.h.calvator.util.Utilities;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Asynchronously sets up the detail header.
 * 
 * 
 */
public class BookmarkHeaderLazyLoad extends CancellableAsyncTask {

	private static final String tag = BookmarkHeaderLazyLoad.class
			.getSimpleName();
	private Context context;
	private ContextMenu contextMenu;
	private Bundle bundle;
	private View listLayout;
	private String url;
	/**
	 * Raw bytes of the bookmark icon; a null or empty array selects the default image.
	 */
	private byte[] imageByteArray;
	/**
	 * Written by the background step and read in onPostExecute, which runs after it.
	 */
	private boolean canShare = false;
	private MenuItem item;

	public BookmarkHeaderLazyLoad(final Context context,
			final ContextMenu contextMenu, final Bundle bundle,
			final View listLayout, final String url, final byte[] imageByteArray) {
		this.context = context;
		this.contextMenu = contextMenu;
		this.bundle = bundle;
		this.listLayout = listLayout;
		this.url = url;
		this.imageByteArray = imageByteArray;
	}

	/**
	 * The share item stays disabled until the background check proves that a share target exists.
	 */
	@Override
	protected final void onPreExecute() {
		this.item = contextMenu.findItem(R.id.C);
		this.item.setEnabled(false);
	}

	/**
	 * A null result from resolveActivity means no activity handles text/plain sends, and any
	 * exception is treated the same way.
	 */
	private Void checkShareActivity() {
		final PackageManager pm = context.getPackageManager();
		final Intent shareActivityCheckIntent = new Intent(Intent.ACTION_SEND);
		shareActivityCheckIntent.setType("text/plain");
		try {
			final ResolveInfo info = pm.resolveActivity(
					shareActivityCheckIntent, PackageManager.MATCH_DEFAULT_ONLY);
			if (info == null) {
				canShare = false;
			} else {
				canShare = true;
			}
		} catch (Exception e) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag,
						e.getMessage(), e);
			}
			canShare = false;
		}
		return null;
	}

	/**
	 * The returned value is always null; the only result that matters is the side effect on
	 * canShare.
	 */
	@Override
	protected final Object doInBackground() {
		return checkShareActivity();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The share item is never re-enabled here when no share target was found.
		if (canShare) {
			item.setEnabled(true);
		}
		final ImageView icon = (ImageView) listLayout.findViewById(R.id.X);
		final View details = listLayout.findViewById(R.id.aH);
		TextView tv = (TextView) listLayout.findViewById(R.id.y);
		// The title is read from "keyName" and must be non-null, because equals is called on it
		// below.
		final String title = bundle.getString("keyName");
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag, "setting title to:"
					+ title);
		}
		tv.setText(title);
		// An "encrypted" title disables every item in the context menu.
		if (title.equals("encrypted")) {
			for (int idx = 0; idx < contextMenu.size(); idx++) {
				contextMenu.getItem(idx).setEnabled(false);
			}
		}

		// "keyMDate" holds epoch milliseconds; if the key is missing, getLong returns 0, which
		// formats as the 1970 epoch, for example "Thu Jan 01 1970" under the UTC time zone.
		final Date date = new Date();
		date.setTime(bundle.getLong("keyMDate"));
		SimpleDateFormat ft = new SimpleDateFormat("EEE MMM dd yyyy");
		tv = (TextView) listLayout.findViewById(R.id.N);
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag, "setting date to:"
					+ ft.format(date));
		}
		tv.setText(ft.format(date));

		// The same Date is formatted again, this time as a time of day with its zone.
		ft = new SimpleDateFormat("HH:mm:ss zzz");
		tv = (TextView) listLayout.findViewById(R.id.K);
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag, "setting time to:"
					+ ft.format(date));
		}
		tv.setText(ft.format(date));

		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag, R.string.eK);
		}
		DefaultCalvaTorApplication
				.trackPageView(this.context.getString(R.string.bS));

		tv = (TextView) listLayout.findViewById(R.id.P);
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag, "setting url to:"
					+ this.url);
		}
		tv.setText(url);

		details.setVisibility(View.VISIBLE);

		icon.setBackgroundResource(R.drawable.c);
		// A null or zero-length byte array falls back to the default drawable.
		if (this.imageByteArray == null || this.imageByteArray.length == 0) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag, R.string.eJ);
			}
			icon.setImageResource(R.drawable.a);
		} else {
			// Clear any original preview
			icon.setImageResource(0);

			// Setup favicon
			final Drawable faviconDrawable = new BitmapDrawable(
					this.context.getResources(), BitmapFactory
							.decodeStream(new ByteArrayInputStream(
									this.imageByteArray)));
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag,
						R.string.fo);
			}
			// decodeStream returns null for bytes it cannot decode, which leaves the drawable
			// without a bitmap.
			icon.setImageDrawable(faviconDrawable);
		}
		// A null or empty URL is thrown on purpose so it reaches the same catch as a failed
		// validation. This block runs after the share item may have been re-enabled, so an invalid
		// URL disables it again.
		try {
			if (url == null || url.length() == 0){
				throw new Exception();
			}
			Utilities.validateUrl((CharSequence) url);
		} catch (Exception e) {
			// disable all not relevant to folder options
			contextMenu.findItem(R.id.bookmark_open).setEnabled(false);
			contextMenu.findItem(R.id.bookmark_copy).setEnabled(false);
			contextMenu.findItem(R.id.bookmark_shortcut_add).setEnabled(false);
			contextMenu.findItem(R.id.bookmark_shortcut_remove).setEnabled(false);
			contextMenu.findItem(R.id.C).setEnabled(false);
		}
	}
}
