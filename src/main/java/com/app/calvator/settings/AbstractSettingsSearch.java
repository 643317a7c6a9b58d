/*
 * Search settings screen. Its only wiring beyond the base class attaches GlobalSearchClickListener
 * to the "enableGlobalSearchPref" entry, after the layout has been inflated.
 */
package com.app.calvator.settings;

import android.os.Bundle;
import android.preference.Preference;

/**
 * Preference UI for search settings
 */
public abstract class AbstractSettingsSearch extends AbstractSetting implements IAbstractSetting {
	
 	protected static String searchLogTag = AbstractSettingsSearch.class.getSimpleName();

    @Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

        Preference globalSearch = findPreference("enableGlobalSearchPref");
        globalSearch.setOnPreferenceClickListener(new GlobalSearchClickListener(this));
	}

}
