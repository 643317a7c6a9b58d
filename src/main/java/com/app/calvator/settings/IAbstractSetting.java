package com.app.calvator.settings;

import android.app.Activity;

/**
 * Abstract settings UI
 */
public interface IAbstractSetting {

	/**
	 * Return 0 or less to load no XML.
	 */
	public int getPreferencesResource();
	public int getTitleResource();
	public Activity getActivity();

}
