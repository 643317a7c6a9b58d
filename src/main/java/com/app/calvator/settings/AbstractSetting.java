/*
 * Base preference screen for the settings activities. onCreate inflates the subclass's preference
 * XML and sets its title, using getLayoutResId and getTitleResId. Subclasses then wire single
 * preferences by key with bindClickListener and bindChangeListener, which wrap them in listeners
 * that track taps and changes. A subclass may keep a running background task in currentTask, so
 * that onDestroy can cancel it when the activity is really finishing.
 */
package com.app.calvator.settings;

import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.calvator.pres.LongPressablePreferenceActivity;
import com.h.calvator.util.CancellableAsyncTask;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSetting extends LongPressablePreferenceActivity implements IAbstractSetting {
	
	protected static String logTag = AbstractSetting.class.getSimpleName();
	
	protected Map preferenceMap;
	/**
	 * Current task
	 */
	protected CancellableAsyncTask currentTask;
	
	/**
	 * Listen to state change
	 */
	public interface OnPreferenceChangedListener {
	    public boolean onPreferenceChanged();
	}
	
	/**
	 * Listen to clicks
	 */
	public interface OnPreferenceClickedListener {
	    public void onPreferenceClicked();
	}
	
	/**
	 * Constructor
	 */
	public AbstractSetting() {
	    super();
	    preferenceMap = new HashMap();
	}
	
	@Override
	protected void onDestroy() {
		// Cancels only when isFinishing is true, so a destroy caused by a configuration change
		// leaves the task running.
		if (isFinishing() && currentTask != null) {
			currentTask.cancelTask();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		if (Build.VERSION.SDK_INT < 11) {
			DefaultCalvaTorApplication.applyTheme(this);
		}

		// A zero cache color hint stops the list from drawing a solid colour while scrolling, so
		// the themed background stays visible.
		getListView().setCacheColorHint(0);

		// A layout id of zero or less means the subclass supplies no preference XML, so nothing is
		// inflated.
		if (getLayoutResId() > 0) {
			addPreferencesFromResource(getLayoutResId());
		}

		setTitle(getTitleResId());
	}
	
	/**
	 * Bind a preference to an OnPreferenceClickListener
	 * 
	 * @param preferenceHandle
	 */
	protected final Preference bindClickListener(final String preferenceHandle) {
		Preference pref = findPreference(preferenceHandle);
		pref.setOnPreferenceClickListener(new SettingClickListener(this, pref));
		return pref;
	}

	/**
	 * Bind a preference to an OnPreferenceChangeListener. 
	 * @param preferenceHandle
	 * @param listener
	 */
	protected final Preference bindChangeListener(final String preferenceHandle, final OnPreferenceChangedListener listener) {
		Preference pref = findPreference(preferenceHandle);
		// A key missing from the layout fails here with a RuntimeException that names the key.
		if(pref==null) throw new RuntimeException(preferenceHandle + " not found");
		// A null listener is allowed, and the wrapper still records the change.
		pref.setOnPreferenceChangeListener(new SettingChangeListener(this, listener, pref));
		return pref;
	}
	
}
