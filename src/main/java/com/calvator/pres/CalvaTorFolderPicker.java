/*
 * List screen for picking a folder. onCreate reads the options from the intent extras into package
 * fields and starts a background task, which fills the list and sets the title and the preselected
 * position.
 */
package com.calvator.pres;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

public class CalvaTorFolderPicker extends ListActivity {

	static final String logTag = CalvaTorFolderPicker.class.getSimpleName();

	/**
	 * -1 means no row is preselected; the fetch task sets the real position.
	 */
	int selectedPosition = -1;
	String title;
	String excludedId;
	String realRootFolderId;
	String rootName;
	boolean hideVirtualFolders;
	String selectedFolderId;
	Long selectedId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, getString(R.string.log_trace));

		// The title stays blank until the fetch task applies the passed title.
		this.setTitle("");
		this.setContentView(R.layout.folder_picker);
		setListAdapter(null);

		Bundle extras = getIntent().getExtras();

		title = extras.getString("a");
		excludedId = extras.getString("b");
		rootName = extras.getString("c");
		hideVirtualFolders = extras.getBoolean("d");
		selectedFolderId = extras.getString("e");
		// getLong returns 0 when "f" is absent, so selectedId is never null here.
		selectedId = extras.getLong("f");
		if(DefaultCalvaTorApplication.loggingEnabled)DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, extras.toString());

		new CalvaTorFolderPicker$FolderPickerFetchCOfFolders(this).start(new Void[0]);
	}
}
