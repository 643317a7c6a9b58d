/*
 * Relays a click on some view to a stored CheckedTextView by calling its performClick, so that
 * view's own click handling and listeners run as if it had been tapped directly.
 */
package com.calvator.pres;

import android.view.View;
import android.widget.CheckedTextView;

final class CheckedItemClickListener implements View.OnClickListener {
	final CalvaTorFolderPicker$FolderPickerAdapter adapter;
	private final CheckedTextView checkedView;

	CheckedItemClickListener(CalvaTorFolderPicker$FolderPickerAdapter folderPickerAdapter, CheckedTextView checkedView) {
        adapter = folderPickerAdapter;
		this.checkedView = checkedView;
	}

	@Override
	public final void onClick(View view) {
		checkedView.performClick();
	}
}
