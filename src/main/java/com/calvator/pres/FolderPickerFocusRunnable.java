package com.calvator.pres;

import android.view.View;
import android.widget.ListView;

/**
 * Selects the picker's current position in the list and moves the focus to that row.
 */
final class FolderPickerFocusRunnable implements Runnable {
	final CalvaTorFolderPicker picker;
	private final ListView list;

	FolderPickerFocusRunnable(CalvaTorFolderPicker picker, ListView list) {
		this.picker = picker;
		this.list = list;
	}

	@Override
	public final void run() {
		// getChildAt counts from the first visible row. The null check covers a position with no
		// child view.
		list.setSelection(picker.selectedPosition);
		final View selectedView = list.getChildAt(picker.selectedPosition - list.getFirstVisiblePosition());
		if (selectedView != null) {
			selectedView.requestFocus();
		}
	}
}
