/*
 * Loads the folder hierarchy off the UI thread and turns it into the flat, indented row list that
 * the folder picker shows. doInBackground reads root ids, parent–child links and all folders
 * through the content resolver. flattenFolderTree then walks each root depth-first, emitting one
 * row map per folder and recording in the picker the list index of the folder to preselect.
 * onPostExecute installs the picker's adapter with that list. Cancellation is checked between
 * queries, and a cancelled run returns null.
 */
package com.calvator.pres;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;
import android.widget.ListView;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.dto.Folder2FolderDTO;
import com.h.calvator.dto.FolderDTO;
import com.h.calvator.lib.R;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.AbstractSchema.Folder;
import com.h.calvator.provider.AbstractSchema.Folder2Folder;
import com.h.calvator.provider.AbstractSchema.Meta;
import com.h.calvator.util.CancellableAsyncTask;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalvaTorFolderPicker$FolderPickerFetchCOfFolders extends CancellableAsyncTask {

	final String logTag = CalvaTorFolderPicker$FolderPickerFetchCOfFolders.class.getSimpleName();
	final CalvaTorFolderPicker owner;
	/**
	 * Folder ids whose FolderDTO gets the excluded flag.
	 */
	private Collection virtualIds;
	/**
	 * Folder ids whose rows are disabled; this holds at most the picker's excludedId.
	 */
	private Collection excludedIds;
	/**
	 * Ids of the top-level folders, in the order their trees appear in the list.
	 */
	private Collection rootIds;
	/**
	 * Every parent–child link row, searched for each folder's children during flattening.
	 */
	private Collection folderLinks;
	/**
	 * Display names that replace a folder's stored name, keyed by folder id.
	 */
	private Map rootNames;
	private List folders;
	String sortOrder;
	/**
	 * Set by onCancelled and checked together with isTaskCancelled().
	 */
	private boolean cancelled;
	/**
	 * Index the next emitted row will have in the final list; it is shared across all roots, so
	 * indices continue from one tree into the next.
	 */
	private int nextPosition;

	public CalvaTorFolderPicker$FolderPickerFetchCOfFolders(CalvaTorFolderPicker owner) {
		super();

		this.owner=owner;

		virtualIds = new ArrayList();
		excludedIds = new ArrayList();
		rootIds = new ArrayList();
		folderLinks = new ArrayList();
		rootNames = new HashMap();
		sortOrder = null;
		folders = new ArrayList();
		nextPosition = 0;

		if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, owner.getString(R.string.log_trace));
	}

	@Override
	protected final void onCancelled() {

		cancelled = true;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground() {
		List list = null;
		if(isTaskCancelled() || cancelled) {
			return list;
		}

		// Default exclude id built from the clock; it is replaced by the meta value when no root
		// name was passed.
		String excludeId = System.currentTimeMillis() + ""
				+ System.nanoTime();
		Cursor c = owner.getContentResolver().query(
				Uri.withAppendedPath(AbstractSchema.Meta.getContentUri(owner),
						"google_chrome_bookmarks"), new String[] { "value" }, null, null, null);
		// With a root name, the real root folder becomes the only root shown and takes that name,
		// because the meta-root query below runs only when rootName is null.
		if ((c != null) && (c.moveToFirst())) {
			owner.realRootFolderId = c.getString(0);
			if (owner.rootName != null) {
				if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "found realRootFolder:" + owner.realRootFolderId);
				rootIds.add(owner.realRootFolderId);
				rootNames.put(owner.realRootFolderId, owner.rootName);
			}
			else {
				excludeId = c.getString(0);
			}
		}
		c.close();

		if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "using excludeId:" + excludeId);

		if (isTaskCancelled()||cancelled) {
			return list;
		}

		// Unless virtual folders are hidden, the folder id stored under this meta entry is marked
		// excluded.
		if(!owner.hideVirtualFolders) {
			c = owner.getContentResolver().query(
					Uri.withAppendedPath(AbstractSchema.Meta.getContentUri(owner),
							"google_chrome_search_engines"),
							new String[] { "value" }, null, null, null);

			if ((c != null) && (c.moveToFirst())) {
				virtualIds.add(c.getString(0));
				if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "excluding virtual id:" + c.getString(0));
			}

			c.close();
		}

		// All parent–child links are loaded up front so flattening can match children in memory
		// instead of querying once per folder.
		c = owner.getContentResolver().query(AbstractSchema.Folder2Folder.getContentUri(owner),
				new String[] { "chd_id", "par_id" },
				null, null, null);

		if (c != null) {
			// Positioning before the first row lets moveToNext visit every row, including the
			// first.
			c.moveToPosition(-1);
			while(c.moveToNext()) {
				Folder2FolderDTO dto = new Folder2FolderDTO(c.getString(c.getColumnIndexOrThrow("par_id")),
											c.getString(c.getColumnIndexOrThrow("chd_id")));
				if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "adding f2f:"+dto.toString());
				folderLinks.add(dto);
			}

			c.close();
			c = null;
		}

		if (isTaskCancelled()||cancelled) {
			return list;
		}

		// Without a root name, the roots are the values of these four meta entries, ordered by
		// entry name, so their trees appear in that alphabetical order.
		if (owner.rootName == null) {

			c = owner.getContentResolver()
					.query(AbstractSchema.Meta.getContentUri(owner),
							new String[] { "value", "name" },
							"name in (?, ?, ?, ?)",
							new String[] { "alternateRoot",
													"bookmark_bar",
													"other_bookmarks",
													"synced_bookmarks"
												}, "name");

			if (c != null) {
				c.moveToPosition(-1);
				while (c.moveToNext()) {
					if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "adding root:" + c.getString(c.getColumnIndexOrThrow("value")));
					rootIds.add(c.getString(c.getColumnIndexOrThrow("value")));
				}
				c.close();
				c = null;
			}
		}

		if (isTaskCancelled()||cancelled) {
			return list;
		}

		// The caller's excluded folder ends up disabled rather than removed, so it and its subtree
		// still appear in the list.
		if (owner.excludedId != null) {
			if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "excluding mId:" + owner.excludedId);
			excludedIds.add(owner.excludedId);
		}

		// Folders are read in name order and indexed by their string id; the order of the list
		// comes later from the roots and links, not from this query.
		c = owner.getContentResolver().query(AbstractSchema.Folder.getContentUri(owner),
				new String[] { BaseColumns._ID, "name", "id" },
				null, null, "name");

		Map folderMap = new HashMap();
		c.moveToPosition(-1);
		while (c.moveToNext()) {
			FolderDTO dto = new FolderDTO();
			dto.setId(c.getString(c.getColumnIndexOrThrow("id")));
			// A name from rootNames overrides the stored name; it is filled only for the real root
			// when a root name was passed.
			if((rootNames != null) && (rootNames.containsKey(dto.getId()))) {
				dto.setName((String) rootNames.get(dto.getId()));
			} else {
				dto.setName(c.getString(c.getColumnIndexOrThrow("name")));
			}
			dto.setLocalId(c.getLong(c.getColumnIndexOrThrow(BaseColumns._ID)));
			dto.setExcluded(virtualIds.contains(dto.getId()));
			dto.setDisabled(excludedIds.contains(dto.getId()));
			if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "adding folder:"+dto.toString());
			folderMap.put(dto.getId(), dto);
		}

		c.close();
		c = null;

		CalvaTorSharedPreferences prefs = new CalvaTorSharedPreferences(owner, logTag);
		// Reads the saved sort order, empty when unset, into sortOrder.
		sortOrder = prefs.getString("sortOrder", "");

		String rootId;
		FolderDTO newDto;
		List results = null;
		Iterator i = rootIds.iterator();
		// Each root is flattened at depth 0 and appended in root order; a root id with no folder
		// row adds nothing.
		while (i.hasNext()) {
			rootId = (String) i.next();
			newDto = (FolderDTO) folderMap.get(rootId);
			results = flattenFolderTree(folderMap, newDto, 0);
			folders.addAll(results);
			results = null;
			newDto = null;
		}

		if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "returning:"+folders.size());
		return folders;
	}

	@Override
	protected final void onPostExecute(Object params) {
		List folderList = (List)params;

		if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, owner.getString(R.string.log_trace));

		// A cancelled task leaves the picker's list untouched.
		if(isTaskCancelled() || cancelled)
			return;

		CalvaTorFolderPicker$FolderPickerAdapter adapter = new CalvaTorFolderPicker$FolderPickerAdapter(owner,
				owner, folderList);


		ListView lv = owner.getListView();
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		owner.setTitle(owner.title);

		owner.setListAdapter(adapter);
		// select current
		if (owner.selectedPosition >= 0) {
			// The focus runnable for the preselected row is posted to run later on the list view's
			// thread, after the adapter above has been set.
			lv.post(new FolderPickerFocusRunnable(owner, lv));
		}
	}

	/**
	 * Pre-order walk that emits the folder's row and then each child's subtree one level deeper.
	 * For example, root A with children B and C, and D under B, gives rows A(0), B(1), D(2) and
	 * C(1) at positions 0 to 3. A null folder yields an empty list.
	 */
	private List flattenFolderTree(Map folderMap, FolderDTO folder, int level) {
		List returnList = new ArrayList();

		if (folder != null) {
			if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "folder:" + folder.getName());
			Map newMap = new HashMap();
			newMap.put("n", folder.getName());
			newMap.put("_", folder.getLocalId());
			newMap.put("d", folder.getId());
			newMap.put("i", level);
			newMap.put("z", folder.isDisabled());
			returnList.add(newMap);

			// selectedFolderId takes priority; selectedId is compared only when selectedFolderId
			// is null.
			if (owner.selectedFolderId != null) {
				if (owner.selectedFolderId.equals(folder.getId())) {
					owner.selectedPosition = nextPosition;
					if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "setting selected to:"+owner.selectedPosition);
				}
			}
			else if(owner.selectedId != null) {
				if(owner.selectedId.longValue() == folder.getLocalId()) {
					owner.selectedPosition = nextPosition;
					if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "setting selected to:"+owner.selectedPosition);
				}
				//a selected id of -2 stands for the root; then the real root folder is highlighted
				else if(owner.selectedId.longValue() == -2L
						&& owner.realRootFolderId != null
						&& owner.realRootFolderId.equals(folder.getId()))
				{
					owner.selectedPosition = nextPosition;
					if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "setting selected to:"+owner.selectedPosition);
				}
			}

			// Advanced right after this row is emitted, so it matches the row's position in the
			// concatenated result.
			nextPosition++;

			// Child links are the ones FolderIdPredicate accepts for this folder; the result is
			// cast to List for sorting, so filter must return one.
			Collection childFolderLinks = Utilities
					.filter(this.folderLinks,
							new FolderIdPredicate(this, folder));

			if (childFolderLinks.isEmpty()) {
				if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "no children folders");
				childFolderLinks = null;
			}
			else {
				if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "found "+ childFolderLinks.size() +" child folders");
	    		// Siblings are ordered with FolderComparator over folderMap before recursing, so
	    		// their order comes from that comparator, not from the link query.
	    		Collections.sort((List)childFolderLinks, new FolderComparator(this, folderMap));

	    		FolderDTO child = null;
	    		List childResults = null;
	    		Iterator i = childFolderLinks.iterator();
	    		while (i.hasNext()) {
				    // A link whose child id has no folder row flattens to nothing.
				    child = (FolderDTO) folderMap.get(((Folder2FolderDTO) i.next()).getChildId());
				    childResults = flattenFolderTree(folderMap, child, level + 1);
				    returnList.addAll(childResults);
				    childResults = null;
				    child = null;
	    		}

	    		i = null;
	    		childFolderLinks = null;
			}
		}

		return returnList;
	}
}
