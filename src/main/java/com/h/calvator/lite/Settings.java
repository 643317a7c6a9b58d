package com.h.calvator.lite;

import com.calvator.AbstractSettings;
import com.h.calvator.lite.settings.SettingsAdvanced;
import com.h.calvator.lite.settings.SettingsApp;
import com.h.calvator.lite.settings.SettingsSearch;
import com.h.calvator.lite.settings.SettingsSync;
import com.h.calvator.lite.settings.SettingsUpgrade;

import java.util.Arrays;
import java.util.List;

/**
 * Settings hub of the lite app. Each screen listed here needs its simple name in the hub's class
 * name array, which also gives its icon, label and summary.
 */
public class Settings extends AbstractSettings {

	@Override
	protected List getSettingClasses() {
		return Arrays.asList(SettingsSync.class, SettingsApp.class, SettingsSearch.class,
				SettingsAdvanced.class, SettingsUpgrade.class);
	}
}
