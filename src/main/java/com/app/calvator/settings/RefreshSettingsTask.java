/*
 * Background task started by DebuggingChangeListener. onPreExecute shows a progress dialog,
 * doInBackground calls refreshSettings on the advanced screen unless cancelled, and onPostExecute
 * or onCancelled dismisses the dialog.
 */
package com.app.calvator.settings;

import android.app.ProgressDialog;

import com.h.calvator.lib.R;
import com.calvator.pres.ThemeAwareProgressDialog;
import com.h.calvator.util.CancellableAsyncTask;

/**
 * Refreshes the settings in the background after debugging has been enabled
 */
final class RefreshSettingsTask extends CancellableAsyncTask {

	private ProgressDialog progressDialog;
	/**
	 * Set by onCancelled so that doInBackground can skip the refresh.
	 */
	private boolean cancelled = false;
	final DebuggingChangeListener owner;
	
	RefreshSettingsTask(DebuggingChangeListener owner){
		this.owner = owner;
	}

	@Override
	protected final void onPostExecute(Object blank) {
		isTaskCancelled();
		if (progressDialog != null) {
			// Dismiss failures are swallowed and the field is cleared, so a second call does
			// nothing.
			try {progressDialog.dismiss();} catch (Exception e) {}
			progressDialog = null;
		}
	}

	@Override
	protected final Object doInBackground() {
		if (this.isTaskCancelled()) return null;
		if (cancelled) return null;
		
		owner.advanced.getActivity();
		owner.advanced.refreshSettings();
		return null;
	}

	@Override
	protected final void onCancelled() {
		cancelled = true;
		if (progressDialog != null) {
			try {progressDialog.dismiss();} catch (Exception e) {}
			progressDialog = null;
		}
	}

    @Override
    protected final void onPreExecute() {
        progressDialog = ThemeAwareProgressDialog.showProgressDialog(owner.advanced.getActivity(), "", owner.advanced.getString(R.string.cH));
	}

}
