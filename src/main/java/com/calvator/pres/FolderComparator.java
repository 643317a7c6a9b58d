/*
 * Orders Folder2FolderDTO links by the FolderDTO that each child id maps to in the given map,
 * using the sort order held by the folder-fetch object: chrome position, create time, modify time,
 * or name for any other value. Links whose child is absent from the map sort after found ones, and
 * each miss is logged when logging is on.
 */
package com.calvator.pres;

import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.dto.Folder2FolderDTO;
import com.h.calvator.dto.FolderDTO;

import java.util.Comparator;
import java.util.Map;

final class FolderComparator implements Comparator {
	final CalvaTorFolderPicker$FolderPickerFetchCOfFolders folders;
	private final Map folderMap;

	FolderComparator(CalvaTorFolderPicker$FolderPickerFetchCOfFolders folders, Map folders2FolderMap) {
		this.folders = folders;
		this.folderMap = folders2FolderMap;
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		Folder2FolderDTO f2f1 = (Folder2FolderDTO) obj1;
		Folder2FolderDTO f2f2 = (Folder2FolderDTO) obj2;
		FolderDTO f1 = (FolderDTO) folderMap.get(f2f1.getChildId());
		// A missing child is logged here and sorted after the found ones.
		if (f1 == null && DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, folders.logTag, "unable to find childid1:" + f2f1.getChildId());
        }
		FolderDTO f2 = (FolderDTO) folderMap.get(f2f2.getChildId());
		if (f2 == null && DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, folders.logTag, "unable to find childid2:" + f2f2.getChildId());
        }
		if (f1 == null || f2 == null) {
			// Both missing compare equal (0); only the first missing returns 1 so it sorts later;
			// only the second missing returns -1.
			return f1 == f2 ? 0 : (f1 == null ? 1 : -1);
		}

		long compareA;
		long compareB;
		// Any sortOrder string other than the three below falls through to name order, which uses
		// String.compareTo and is therefore case-sensitive.
		if (folders.sortOrder.equals("chrome")) {
			// chrome position
			compareA = f1.getPosition();
			compareB = f2.getPosition();
		} else if (folders.sortOrder.equals("ctime")) {
			// create time
			compareA = f1.getCtime();
			compareB = f2.getCtime();
		} else if (folders.sortOrder.equals("mtime")) {
			// modify time
			compareA = f1.getMtime();
			compareB = f2.getMtime();
		} else {
			// default to name order
			return f1.getName().compareTo(f2.getName());
		}
		// Longs are compared rather than subtracted, so large gaps cannot overflow an int result;
		// e.g. ctime 500 against 200 gives 1.
		return (compareA > compareB ? 1 : (compareA < compareB ? -1 : 0));
	}
}
