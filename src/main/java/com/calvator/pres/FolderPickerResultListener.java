/*
 * Click handler that ends the folder picker with RESULT_OK, copying the chosen folder's entries
 * from an extras map into the result Intent under keys prefixed with the app's package name.
 */
package com.calvator.pres;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Map;

final class FolderPickerResultListener implements View.OnClickListener {
	final CalvaTorFolderPicker$FolderPickerAdapter adapter;
	private final Map extras;

	FolderPickerResultListener(CalvaTorFolderPicker$FolderPickerAdapter adapter, Map extras) {
		this.adapter = adapter;
		this.extras = extras;
	}

	@Override
	public final void onClick(View view) {
		String pickedFolder = (String) extras.get("d");


		Intent retval = new Intent();
		retval.putExtra(adapter.picker.getPackageName() + ".d" , pickedFolder);
		// The "_" entry is cast to Long, so the map must hold a Long or null under that key.
		retval.putExtra(adapter.picker.getPackageName() + "._" , (Long) extras.get("_"));
		retval.putExtra(adapter.picker.getPackageName() + ".n" , (String) extras.get("n"));

		// The ".r" extra is added only when the picked id equals the picker's realRootFolderId;
		// otherwise it is left out rather than set to false.
		if ( pickedFolder.equals(adapter.picker.realRootFolderId) ) {
			retval.putExtra(adapter.picker.getPackageName() + ".r" , true);
		}
		adapter.picker.setResult(Activity.RESULT_OK,retval);
		adapter.picker.finish();
	}
}
