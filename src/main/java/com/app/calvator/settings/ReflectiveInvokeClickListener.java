/*
 * On click, looks up three static methods on the given helper class and calls each in order with
 * the activity's base context. The method names are read from string resources. Any failure is
 * logged, and the click is still reported as handled.
 */
package com.app.calvator.settings;

import android.content.Context;
import android.preference.Preference;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

/**
 * Reflectively invokes three static methods, named by string resources,
 * on the helper class.
 *
 */
final class ReflectiveInvokeClickListener
        implements Preference.OnPreferenceClickListener {

    final AbstractSettingsAdvanced settings;

    private final Class helperClass;

    ReflectiveInvokeClickListener(AbstractSettingsAdvanced settings, Class helperClass) {
        this.settings = settings;
        this.helperClass = helperClass;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            // getDeclaredMethod finds only methods declared on the class itself with one Context
            // parameter; invoke gets null as its receiver, which works only for static methods.
            helperClass.getDeclaredMethod(settings.getString(R.string.first_reflected_method), Context.class).invoke(null,
                    settings.getActivity().getBaseContext());
            helperClass.getDeclaredMethod(settings.getString(R.string.second_reflected_method), Context.class).invoke(null,
                    settings.getActivity().getBaseContext());
            helperClass.getDeclaredMethod(settings.getString(R.string.third_reflected_method), Context.class).invoke(null,
                    settings.getActivity().getBaseContext());
        } catch (Exception e) {
            // One exception ends the chain, so if the second lookup fails the third method is
            // never called.
            DefaultCalvaTorApplication.Log(Log.DEBUG,
                    AbstractSettingsAdvanced.TAG,
                    e.getMessage());
        }
        return true;
    }

}
