/*
 * Handles search requests for bookmarks in three ways, chosen by the intent's action. A search
 * action queries the search content provider and fills a list with the results. A view action,
 * sent when a suggestion is clicked, either opens a folder in the subclass's target activity or
 * passes the URI to whatever app can show it. Any other action just opens the search box.
 * handleIntent runs from both onCreate and onNewIntent, so an intent delivered to a running
 * instance takes the same path. Subclasses supply the target class, adapter, click listener and
 * context menu, and menu picks go to that context menu first.
 */
package com.calvator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.util.Utilities;

public abstract class AbstractCalvaTorSearchActivity extends Activity implements ICalvaTorOpenFolder
{
	protected static final String TAG = AbstractCalvaTorSearchActivity.class.getSimpleName();

	private TextView summaryView;

	private ListView resultsList;

	protected DefaultListViewContextMenu contextMenu;

	/**
	 * The search branch and the fallback branch call this before they touch summaryView or
	 * resultsList. The suggestion branch never inflates the layout, because it finishes or shows a
	 * dialog instead.
	 */
	private void initViews()
	{
		// Important that this goes first before we call setContentView
		DefaultCalvaTorApplication.applyTheme(this);

		this.setContentView(R.layout.j);
		// reference views
		this.summaryView = (TextView) findViewById(R.id.aw);
		this.resultsList = (ListView) findViewById(R.id.J);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, getString(R.string.er));}
		super.onCreate(savedInstanceState);

		// No layout is set here; handleIntent decides whether this intent needs one.
		handleIntent(this.getIntent());
	}

	/**Handler for requests to search bookmarks.
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, getString(R.string.er));}
		// Only this one menu id opens the search box; every other item returns false, so the
		// framework keeps handling it.
		if (item.getItemId() == R.id.e)
		{
			this.onSearchRequested();
			return true;
		}
		return false;
	}


	@Override
	protected void onNewIntent(Intent intent)
	{
		// The intent is stored first, so later getIntent calls see this search rather than the one
		// that launched the activity.
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent){
		if (Intent.ACTION_SEARCH.equals(intent.getAction()))
		{
			if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, intent.toString());}

			if(intent.getExtras() != null && DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, intent.getExtras().toString());
			initViews();

			String query = intent.getStringExtra(SearchManager.QUERY);
			try
			{
				if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, getString(R.string.er));}

				// Only the text before the first slash is kept, because the query becomes one path
				// segment of the search URI. For example, "news/today" becomes "news", and "/news"
				// becomes the empty string.
				if(query.split("/").length > 1)
				{
					if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "found a slash in the query - removing it");}
					query = query.split("/")[0];
				}

				Cursor cursor = null;
				try
				{
					// managedQuery ties the cursor to this activity's lifecycle. An
					// IllegalArgumentException from the provider is treated the same as no cursor.
					cursor = managedQuery(Uri.withAppendedPath(AbstractSchema.VSearch.getContentUri(this), query), null, null, null, null);

				}
				catch (IllegalArgumentException e)
				{
					if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, e.toString());}
					cursor = null;
				}

				if(cursor == null)
				{
					if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "no results");}

					// Without a cursor the summary shows the no-results text, and the adapter is
					// cleared so that results from an earlier search disappear.
					summaryView.setText(getString(R.string.eT, query));

					resultsList.setAdapter(null);

				}
				else
				{
					int results;
					results = cursor.getCount();

					if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "got "+results+" results");}

					// The plural form is picked from the count, and the count and query are also
					// passed as format arguments. For example, 3 results for "news" passes 3 and
					// "news".
					String summary = this.getResources().getQuantityString(R.plurals.a, results, results, query);

					summaryView.setText(summary);

					// Specify the adapter
					resultsList.setAdapter(createAdapter(this.getBaseContext(), cursor, query));
					resultsList.setOnItemClickListener(createItemClickListener());

					// The context menu exists only after a search that returned a cursor. Until
					// then contextMenu is null, and onContextItemSelected hands every item to the
					// base class.
					contextMenu = createContextMenu(this,this);
					resultsList.setOnCreateContextMenuListener(contextMenu);
					resultsList.setItemsCanFocus(true);

				}
			} 
			catch (SQLiteDiskIOException e) 
			{
				DefaultCalvaTorApplication.trackClick(getString(R.string.I)+e.getMessage());
				new AlertDialog.Builder(this)
				.setInverseBackgroundForced(Utilities.readThemeFlag(this))
				.setTitle(R.string.cc)
				.setIcon(R.drawable.b)
				.setMessage(getString(R.string.fQ,e.getMessage()))
				.setPositiveButton(R.string.M, null)
				.show();
			}
		}
		else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			// handle a clicked search suggestion
			String source = "";
			// source stays "" when there is no app-data bundle, but it may become null if the
			// bundle lacks the key, which is why the later checks test for null.
			Bundle extra = intent.getBundleExtra(SearchManager.APP_DATA);
			if( extra != null)
			{
				source = extra.getString("source");
			}
			if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "received view request from:"+source);}

			Uri uri = intent.getData();
			if(uri == null)
			{
				if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "received no data");}
				finish();
			} 
			else
			{
				if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "intent uri:" +uri);}

				try
				{
					// a "folder/<id>" uri opens the folder inside the app
					boolean isInternal = false;

					if(uri.getPathSegments().size() > 1)
					{

						if(uri.getPathSegments().get(0).equals("folder"))
						{
							isInternal = true;
						}
					}

					if(isInternal)
					{
						// The click event recorded depends on whether the suggestion came from the
						// target activity.
						if(source != null && source.equals(getTargetClass().getSimpleName()))
						{
							DefaultCalvaTorApplication.trackClick(this.getString(R.string.z));
						}
						else
						{
							DefaultCalvaTorApplication.trackClick(this.getString(R.string.bg));
						}

						String folderId = uri.getLastPathSegment();
						Intent folderIntent = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(AbstractSchema.Folder.getContentUri(this), folderId),this,getTargetClass());
						// The folder is opened in the target activity, and this activity finishes
						// right away.
						folderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(folderIntent);
						this.finish();
					}
					else
					{
						if(source != null && source.endsWith(getTargetClass().getSimpleName()))
						{
							DefaultCalvaTorApplication.trackClick(this.getString(R.string.aI));
						}
						else
						{
							DefaultCalvaTorApplication.trackClick(this.getString(R.string.aj));
						}
						Intent intent2 = new Intent(Intent.ACTION_VIEW, intent.getData());
						// Any other URI goes to an ACTION_VIEW handler in another app. This
						// activity finishes only if that start succeeds.
						intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						try
						{
							startActivity(intent2);
							finish();
						}
						catch (ActivityNotFoundException e)
						{
							if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, getString(R.string.ca,intent.getData().toString()));}

							DefaultCalvaTorApplication.trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error, this.getString(R.string.aJ));

							// The dialog cannot be cancelled, so its button, whose listener gets
							// this activity, is the only way out.
							new AlertDialog.Builder(this)
							.setInverseBackgroundForced(Utilities.readThemeFlag(this))
							.setTitle(R.string.bq)
							.setIcon(R.drawable.b)
							.setMessage(R.string.ew)
							.setCancelable(false)
							.setPositiveButton(R.string.M, new FinishDialogListener(this))
							.show();
						}
					}
				} 
				catch (Exception e)
				{
					// Any other failure while reading the URI or starting the activity leads to
					// the same non-cancellable error dialog.
					if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, getString(R.string.ca,intent.toString()+intent.getData().toString()));}
					
					DefaultCalvaTorApplication.trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error, this.getString(R.string.aJ));

					new AlertDialog.Builder(this)
					.setInverseBackgroundForced(Utilities.readThemeFlag(this))
					.setTitle(R.string.bq)
					.setIcon(R.drawable.b)
					.setMessage(R.string.ew)
					.setCancelable(false)
					.setPositiveButton(R.string.M, new FinishDialogCancelListener(this))
					.show();
				}
			}
		}
		else
		{
			if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "showing search");}

			initViews();

			this.onSearchRequested();
		}
	}

	/**
	 * The activity that opens folders; its simple name is also compared with the suggestion
	 * source.
	 */
	protected abstract Class getTargetClass();

	protected abstract AdapterView.OnItemClickListener createItemClickListener();

	/**
	 * Builds the list adapter for the search results cursor and the query text that produced it.
	 */
	protected abstract ListAdapter createAdapter(Context context, Cursor cursor, String query);

	protected abstract DefaultListViewContextMenu createContextMenu(Activity activity, Context context);

	/**Passes an activity result on to the base class.
	 */
	protected final void forwardActivityResult(int requestCode, int resultCode, Intent data) {
		// Calls Activity's own onActivityResult, skipping any override in a subclass.
		super.onActivityResult(requestCode, resultCode, data);
	}    

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, getString(R.string.er));}
		
		// Items are offered to the context menu first; the base class gets them only when there is
		// no menu or handleMenuItem returns false.
		if(contextMenu == null)
		{
			if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "no context menu set");}			
			return super.onContextItemSelected(item);
		} 
		else if(!contextMenu.handleMenuItem(this,this,item))
		{
			if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "context menu returned false - calling parent");}
			// false means it wasn't a menu item from our context menu, pass it along
			return super.onContextItemSelected(item);
		} else {
			if(DefaultCalvaTorApplication.loggingEnabled) {DefaultCalvaTorApplication.Log(Log.DEBUG,TAG, "context menu returned true");}
		}
		return true;
	}
}
