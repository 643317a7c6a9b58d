/*
 * Handles sync status messages: each is logged when logging is enabled, and the listed
 * authentication and bookmark-batch errors also send an analytics error event and put a
 * user-facing text into the shared bundle under key "e". That text comes from a string resource
 * named after the message, or else the message name, with args[0] added as detail.
 */
package com.app.calvator.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calvator.AbstractChromeSyncHelper.Message;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY;
import com.calvator.DefaultCalvaTorApplication.RESOURCE_ID;
import com.h.calvator.lib.R.string;
import com.h.calvator.util.GenericMessageHandler.OnPostMessageRequiredListener;

final class SyncMessageHandler implements OnPostMessageRequiredListener {
    final OAuthLoginClickListener owner;
	private final Context context;
	private final Bundle bundle;
	
	SyncMessageHandler(OAuthLoginClickListener owner, Context context, Bundle bundle) {
	    this.owner=owner;
	    this.context=context;
	    this.bundle=bundle;
    }
	@Override
	public final void onPostMessageRequired(Message message, Object[] args) {
		// A non-null args must hold at least one element, since args[0] is logged.
		if(args!=null) {
			if(DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG,AbstractSettingsSync.syncLogTag,message.name()+" "+args[0]);
		}
		else {
			if(DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG,AbstractSettingsSync.syncLogTag,message.name());
		}
		// Messages not listed here do nothing beyond the log line.
		switch(message) {
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_ACCESS_DENIED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_EXPIRED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_INVALID:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_CLEAR_PENDING:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_NOT_MY_BIRTHDAY:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_THROTTLED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_USER_NOT_ACTIVATED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_TRANSIENT_ERROR:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_MIGRATION_DONE:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_UNKNOWN:
		case INFO_ERROR_MESSAGE_AUTHENTICATE_BAD_STATUS_CODE:
		case INFO_ERROR_MESSAGE_AUTHENTICATE_IO_EXCEPTION:
		case INFO_ERROR_MESSAGE_AUTHENTICATE_EXCEPTION:
			String extra="";
			// args[1] goes only into the analytics label, and only when exactly two args are
			// given, e.g. {"detail","403"} adds "/403".
			if(args!=null&&args.length==2&&args[1]!=null) {
				extra+="/"+(String)args[1];
			}
			DefaultCalvaTorApplication.trackEvent(ANALYTICS_EVENT_CATEGORY.Error, owner.settings.getString(string.t)+message.name()+extra);
			int resId = DefaultCalvaTorApplication.getResourceId(context, RESOURCE_ID.STRING, message.name());
			String text;
			// Only a positive id counts as a matching resource; otherwise the raw message name is
			// shown.
			if(resId>0)
				text=context.getString(resId);
			else {
				if(DefaultCalvaTorApplication.loggingEnabled){
					DefaultCalvaTorApplication.Log(Log.DEBUG,AbstractSettingsSync.syncLogTag,context.getString(string.en,message.name()));
				}
				text=message.name();
			}
			// Detail follows a blank line, e.g. "Auth failed\n\nIOException".
			if(args!=null&&args.length>0&&args[0]!=null) {
				text+="\n\n"+(String)args[0];
			}
			// Replaces any earlier value under "e", so only the latest error text is kept.
			bundle.putString("e",text);
		}//switch
	}
	@Override
	public final void onPostMessageRequired(Message message) {
		// Passing null takes the name-only log branch and skips both detail appends.
		onPostMessageRequired(message, null);
	}
}
