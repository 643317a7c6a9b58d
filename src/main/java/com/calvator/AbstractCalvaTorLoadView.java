package com.calvator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.util.Log;

import com.h.calvator.lib.R;
import com.calvator.pres.SafeCursor;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.util.Utilities;

/**Loads up data from one of the virtual folders.*/
public abstract class AbstractCalvaTorLoadView extends AsyncTaskLoader<Cursor>
{
	private static final String LOG_TAG = AbstractCalvaTorLoadView.class.getSimpleName();
	
	protected volatile boolean stopRequested = false;
	protected Context context;	
	protected Activity activity;
	protected DefaultCalvaTorApplication app;
	protected String folderId = null;
	protected boolean folderFound = false;
	protected boolean hasBookmarks = false;
	
	protected AbstractCalvaTor bookmarks;
	
	protected Throwable corruptionError;
	protected Throwable sqlError;
	/**
	 * Static, so every loader instance shares one value; it is cleared at the start of each query
	 * and the last query to run decides what it holds.
	 */
	protected static Bundle resultExtras;
	protected String parentId;
	protected String title;
	/**
	 * Static, so the root id lookup runs at most once per process; the empty string set when no
	 * meta row exists also counts as looked up.
	 */
	protected static String rootFolderId = null;
	
	protected boolean isHomeLoad;
	
	final Loader<Cursor>.ForceLoadContentObserver observer;
	
	protected Cursor cursor;

	@Override
	public final Cursor loadInBackground()
	{		
		return queryBookmarks();
	}
	
	/*
	 * Closes the cursor of a load that has been cancelled.
	 */
	@Override
	public final void onCanceled(Cursor c)
	{
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, "onCanceled");}
		// A cancelled load's cursor is never delivered, so it is closed here.
		if(c != null && c.isClosed() == false)
		{
			c.close();
		}
	}
	
	/**
	 * Constructor for the AbstractCalvaTorLoadView object. This should be
	 * called when the user is viewing all of his top level (i.e. virtual)
	 * folders.
	 * @param activity The top level activity
	 * @param bookmarks The AbstractCalvaTor that owns this loader.
	 */
	protected AbstractCalvaTorLoadView(Activity activity, AbstractCalvaTor bookmarks)
	{
		super(activity);
		this.activity = activity;
		this.context = activity;
		
		this.app = (DefaultCalvaTorApplication) activity.getApplication();
				
		this.bookmarks = bookmarks;
		
		this.observer = new ForceLoadContentObserver();
		
		isHomeLoad = true;
				
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, R.string.eQ);}
	}

	/*
	 * Main constructor. The folder to query is read from the "id" entry of the extras.
	 */
	protected AbstractCalvaTorLoadView(Activity activity, AbstractCalvaTor bookmarks, Bundle extras)
	{
		super(activity);
		this.activity = activity;
		this.context = activity;
		
		this.app = (DefaultCalvaTorApplication) activity.getApplication();
			
		this.bookmarks = bookmarks;
		
		// With no extras, or empty extras, folderId stays null and the load falls back to the
		// virtual top.
		if(extras != null && extras.isEmpty() == false)
		{
			folderId = extras.getString("id");
		}
		
		isHomeLoad = false;
		
		this.observer = new ForceLoadContentObserver();

		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, context.getString(R.string.ey, folderId));}
	}
	
	/**Called when we need to show an error dialog to the user. */
	protected final void showError(Throwable t)
	{
		DefaultCalvaTorApplication.trackClick(context.getString(R.string.I)+t.getMessage());
		new AlertDialog.Builder(context)
		.setInverseBackgroundForced(Utilities.readThemeFlag(context))
		.setTitle(R.string.cc)
		.setIcon(R.drawable.b)
		.setMessage(context.getString(R.string.fQ, t.getMessage()))
		.setPositiveButton(R.string.M, null).show();
	}
	/**
	 * Called by loadInBackground and performs the actual queries. */
	private Cursor queryBookmarks()
	{
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, R.string.er);}		
		Cursor result = null;
		if(isAbandoned())
		{
			this.bookmarks.dismissProgressDialog();
			return null;
		}
		if(stopRequested)
		{
					this.bookmarks.dismissProgressDialog();
			return null;
		}
		
		// Set only on loads that get past the stop checks above.
		this.bookmarks.loadStartTime = System.currentTimeMillis();
		
		this.bookmarks.loadCount++;

		try 
		{			
			title = null;
			parentId = null;
			String requestedFolderId = this.folderId;
			
			// Cleared first because the field is static and would otherwise carry a previous
			// load's "top" flag; the top-folder check below uses the local flag instead.
			resultExtras = null;
			boolean top = false;
			
			/**
			 * If we haven't retrieved the root folder yet, do so now. */
			if(rootFolderId == null)
			{
				Cursor rootFolderCursor = SafeCursor.query2(context, AbstractSchema.Meta.getContentUri(context), new String[]{"value"}, "name=?", new String[]{"google_chrome_bookmarks"},null);				
				if(rootFolderCursor.moveToNext())
				{
					rootFolderId = rootFolderCursor.getString(0);
				}
				else
				{
					rootFolderId = "";
				}
				rootFolderCursor.close();
			}

			// Zero or below means no home folder is set; a home load then shows the virtual top.
			long homeFolderId = app.getLongPref("home__id");
			
			/**
			 * If this is not a home load, but is a load of a specified folder, 
			 * OR if it is a home load and the user has configured a home folder,
			 * get the bookmarks folder for this folderId. */
			if((isHomeLoad == false && folderId != null) || (isHomeLoad && homeFolderId > 0))
			{
				if(isHomeLoad && homeFolderId > 0)
				{
					requestedFolderId = String.valueOf(homeFolderId);
					
					if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, context.getString(R.string.ey,requestedFolderId));}		
				}
				
				if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, context.getString(R.string.bm, requestedFolderId));}
				// Column 0 is the name and column 1 is the id; both are read by index below.
				Cursor foldersCursor = app.getContentResolver().query(Uri.withAppendedPath(AbstractSchema.Folder.getContentUri(context), requestedFolderId), new String[]{"name", "id"}, null, null, null);
				if(foldersCursor != null && foldersCursor.getCount() > 0)
				{
					foldersCursor.moveToFirst();
					folderFound = true;
					
					// For a home load, folderId becomes the configured home folder, so the parent
					// and contents queries below use it.
					if(isHomeLoad && homeFolderId > 0)
					{
						this.folderId = String.valueOf(homeFolderId);
					}
					
					String returnId = foldersCursor.getString(1);
					
					// A requested folder whose id equals the root id is shown as the virtual top,
					// not as its own contents.
					if(rootFolderId != null && rootFolderId.equals(returnId))
					{
						//then we must be requesting the virtual top
						if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, "this is root");}
						top = true;
						this.resultExtras = new Bundle();
						this.resultExtras.putBoolean("top", true);
						this.title = context.getString(R.string.bO);
					} 
					else
					{
						this.title = foldersCursor.getString(0);
					}
				}
				
				if(foldersCursor != null)
					foldersCursor.close();
				
				if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, context.getString(R.string.fd, folderFound));}
			}
			
			// Stop checks between queries let a stopped load return null early. Every early return
			// also dismisses the progress dialog.
			if(isAbandoned() || stopRequested)
			{
				this.bookmarks.dismissProgressDialog();
				return null;
			}
			
			long lastBookmarkCount = this.app.getLongPref("lastBookmarkCount");
			if(lastBookmarkCount >= 1)
			{
				hasBookmarks = true;
			}
			
			/**
			 * If this is a home load without a configured home folder OR we didn't 
			 * find the requested folder OR the special boolean to indicate we are at the 
			 * top of the virtual folders was found, we must be requesting the 
			 * top virtual folder. Now we will query the contents of the top 
			 * virtual folder. */
			if((isHomeLoad && homeFolderId <= 0) || this.folderFound == false || top)
			{
				if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, R.string.A);}
				
				this.title = context.getString(R.string.bO);
				this.parentId = null;
				
				// then lets query for the top level virtual folders
				result = this.app.getContentResolver().query(AbstractSchema.VFolderTop.getContentUri(context), new String[]{"_id","target_id","name","url","type","favicon","mtime"}, null, null, null);
				if(result != null)
				{
					// getCount makes the cursor run its query here on the background thread
					// instead of on first use by the UI.
					result.getCount();
					// Content changes on this cursor make the loader reload through the
					// ForceLoadContentObserver.
					this.registerObserver(result);
				}
				
				this.resultExtras = new Bundle();
				this.resultExtras.putBoolean("top", true);
			} 
			else if(isAbandoned() || stopRequested)
			{
				this.bookmarks.dismissProgressDialog();
				return null;
			}
			else
			{
				if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, R.string.bY);}
				//query the parent table to see if there is a parent folder
				Cursor c = this.app.getContentResolver().query(AbstractSchema.VFolderParent.getContentUri(context), new String[]{"parent__id"}, null, new String[]{this.folderId},null);								
				if(c != null && c.getCount() > 0)
				{
					c.moveToFirst();
					int idx = c.getColumnIndexOrThrow("parent__id");
					this.parentId = c.getString(idx);
				}
				else
				{
					this.title = context.getString(R.string.bO);
					this.parentId = null;
					
					this.resultExtras = new Bundle();
					this.resultExtras.putBoolean("top", true);
				}
				
				if(c != null)
				{
					c.close();
				}

				if(isAbandoned() || stopRequested)
				{
					this.bookmarks.dismissProgressDialog();
					return null;
				}

				//query the vfolders_contents table for all the contents of this folder
				String kFolderSortOrder = null;
				// Any value other than the three below leaves the sort order null, so the
				// provider's default order applies. A null preference would throw here.
				String sortOrderPref = app.getStringPref("sortOrder");
				if(sortOrderPref.equals("chrome")) {
					kFolderSortOrder = AbstractSchema.VFolderContents.positionSortOrder;
				} else if (sortOrderPref.equals("ctime")) {
					kFolderSortOrder = AbstractSchema.VFolderContents.ctimeSortOrder;
				} else if (sortOrderPref.equals("mtime")) {
					kFolderSortOrder = AbstractSchema.VFolderContents.mtimeSortOrder;
				}
				
				result = this.app.getContentResolver().query(Uri.withAppendedPath(AbstractSchema.VFolderContents.getContentUri(context), this.folderId), null,null, null, kFolderSortOrder);
				if(result != null)
				{
					result.getCount();
					this.registerObserver(result);
				}
			}
		} 
		catch (IllegalStateException e)
		{
			this.corruptionError = e;
			result = null;
		} 
		catch (SQLiteDatabaseCorruptException e) 
		{
			this.corruptionError = e;
			result = null;
		} 
		catch (SQLiteException e)
		{
			this.sqlError = e;
			result = null;
		}
		
		return result;
	}
	
	/**
	 * Registers the content observer on the cursor, so that changes in the 
	 * underlying data trigger a reload. */
	private void registerObserver(Cursor result)
	{
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, "registerContentObserver");}
		result.registerContentObserver(observer);
	}
		
	@Override
	protected final void onStopLoading()
	{
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, "onStopLoading");}
		this.cancelLoad();
		this.stopRequested = true;
	}
	
	@Override
	protected final void onStartLoading()
	{    	
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, "onStartLoading");}		
		this.stopRequested = false;
		
			if(cursor != null)
			{
				this.deliverResult(cursor);
			}
			
			if(this.takeContentChanged() || cursor == null)
			{
				this.forceLoad();		
			}	    	
	}	

	@Override
	protected final void onReset()
	{
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,LOG_TAG, "onReset");}

		super.onReset();

		// Ensure the loader is stopped
		this.onStopLoading();

		if (cursor != null && cursor.isClosed() == false) 
		{
			cursor.close();
		}
	}
}
