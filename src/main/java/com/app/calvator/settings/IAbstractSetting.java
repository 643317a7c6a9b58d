/*
 * The resource ids and activity that each settings screen supplies to AbstractSetting.
 */
package com.app.calvator.settings;

import android.app.Activity;

/**
 * Abstract settings UI
 */
public interface IAbstractSetting {

	public int getLayoutResId();
	public int getTitleResId();
	public Activity getActivity();

}
