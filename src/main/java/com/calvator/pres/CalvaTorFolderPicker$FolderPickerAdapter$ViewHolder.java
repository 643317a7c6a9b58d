/*
 * Per-row cache for the folder picker adapter, holding the row's checked text view and its layout
 * left padding, which is the base for indentation.
 */
package com.calvator.pres;

import android.widget.CheckedTextView;

public class CalvaTorFolderPicker$FolderPickerAdapter$ViewHolder
{
	final CalvaTorFolderPicker$FolderPickerAdapter owner;
	CheckedTextView checkedText;
	int paddingLeft;

	public CalvaTorFolderPicker$FolderPickerAdapter$ViewHolder(CalvaTorFolderPicker$FolderPickerAdapter owner)
	{
		this.owner = owner;
	}
}
