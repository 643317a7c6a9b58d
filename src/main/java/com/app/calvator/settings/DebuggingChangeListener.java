/*
 * Handles the file-logging checkbox. It records the change, switches file logging to the new value
 * and, when logging was turned on, starts RefreshSettingsTask and keeps it in the advanced
 * screen's currentTask. If the switch throws IOException, an error dialog appears and false is
 * returned, so the checkbox keeps its old state.
 */
package com.app.calvator.settings;

import android.app.AlertDialog;
import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

import java.io.IOException;

/**
 * Listen for changes to debug settings
 */
final class DebuggingChangeListener implements Preference.OnPreferenceChangeListener {

    final AbstractSettingsAdvanced advanced;
    
    DebuggingChangeListener(AbstractSettingsAdvanced advanced){
    	this.advanced = advanced;
    }

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
        DefaultCalvaTorApplication.trackClick("/settings/debuggingPref");
        // A CheckBoxPreference delivers its new state as a Boolean.
        Boolean debugging_enabled = (Boolean) newValue;
        try {
			DefaultCalvaTorApplication.setFileLogging(debugging_enabled);
		} catch (IOException e) {
			DefaultCalvaTorApplication.trackClick("/settings/debuggingPref/error/" + e.getMessage());
			
			AlertDialog.Builder builder = new AlertDialog.Builder(advanced.getActivity());
			builder
				.setTitle(R.string.cc)
				.setIcon(R.drawable.b)
				.setMessage(R.string.J)
				.setNegativeButton(R.string.M, null);
			builder.show();
			return false;
		}
        if (debugging_enabled) {
        	//refresh settings
            advanced.currentTask = new RefreshSettingsTask(this).start(new Void[0]);
        }
		return true;
	}

}
