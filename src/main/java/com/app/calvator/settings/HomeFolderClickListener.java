/*
 * Opens the folder picker activity so the user can choose a home folder. It passes the title, the
 * default label, a flag and the current home folder ID as extras. The result comes back to the
 * settings activity under request code 31.
 */
package com.app.calvator.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.CalvaTorFolderPicker;

/**
 * Handles click events for users' home folder.
 *
 */
final class HomeFolderClickListener
        implements Preference.OnPreferenceClickListener {

    final AbstractSettingsApp settings;

    HomeFolderClickListener(AbstractSettingsApp settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        DefaultCalvaTorApplication application = settings.app;
        // Only -1 is remapped; any other stored ID, such as 5, is passed to the picker unchanged.
        final long initial =
                DefaultCalvaTorApplication.getLongPref("home__id");

        // If no home folder is set, fall back to -2.
        final long initial2 = (initial == -1) ? -2L
                : initial;

        final Bundle b = new Bundle();
        b.putString("a", settings.getString(R.string.home_folder_picker_title));
        // Key "b" is written with a null value, so the picker finds the key present but empty.
        b.putString("b", null);
        b.putString("c", settings.getString(R.string.default_home_folder));
        b.putBoolean("d", true);
        b.putLong("f", initial2);
        Intent i = new Intent(settings.getActivity(), CalvaTorFolderPicker.class);
        i.putExtras(b);
        // The platform delivers the picker's result to this activity's onActivityResult tagged
        // with request code 31.
        settings.getActivity().startActivityForResult(i,
                31);
        return false;
    } // Do not consume the click

}
