/*
 * Predicate that matches a Folder2FolderDTO link whose own id equals the id of a stored FolderDTO,
 * comparing with equals; the link's id, not its child id, is what gets compared.
 */
package com.calvator.pres;

import com.h.calvator.dto.Folder2FolderDTO;
import com.h.calvator.dto.FolderDTO;
import com.h.calvator.util.Utilities$Predicate;

final class FolderIdPredicate implements Utilities$Predicate {
	final CalvaTorFolderPicker$FolderPickerFetchCOfFolders folders;
	private final FolderDTO folder;

	FolderIdPredicate(CalvaTorFolderPicker$FolderPickerFetchCOfFolders folders, FolderDTO folder) {
		this.folders = folders;
		this.folder = folder;
	}

	@Override
	public final boolean matches(Object o) {
		return ((Folder2FolderDTO) o).getId().equals(folder.getId());
	}
}
