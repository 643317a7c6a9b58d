/*
 * Turns a chosen list value into one sample dialog, so each message and sub-message variant of the
 * custom dialog builder can be seen. The new value arrives as a string and is parsed to an int.
 * That int picks one branch of an if/else chain. Each branch builds a fresh builder on the
 * settings activity, sets the alert title and icon, sets its message parts and shows the dialog.
 * Values outside 0 to 11 show nothing, and the change is accepted in every case.
 */
package com.app.calvator.settings;

import android.preference.Preference;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;

/**
 * Shows a test dialog for the selected value.
 *
 */
final class DebugDialogChangeListener
        implements Preference.OnPreferenceChangeListener {

    /**
     * Settings screen that supplies the activity each dialog is built on.
     */
    final AbstractSettingsAdvanced settings;

    DebugDialogChangeListener(AbstractSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Integer.valueOf throws NumberFormatException for a non-numeric value, so the entry
        // values must be decimal strings; "3" selects the format-resource branch.
        int a = Integer.valueOf((String) newValue);

        // Values 0 to 4 each vary only the main message: plain text, a string resource, a format
        // string with arguments, a format resource with arguments, and a message resource.
        if (a == 0) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageText("blah")
                    .showSafely();
        } else if (a == 1) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageFromString(android.R.string.cancel)
                    .showSafely();
        } else if (a == 2) {
            // With the arguments "lovely" and "my", the format "hello %s %s" reads "hello lovely
            // my".
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageFormat("hello %s %s",
                            new Object[] { "lovely", "my" })
                    .showSafely();
        } else if (a == 3) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageFormatResource(R.string.sample_format_message,
                            new Object[] { "ok" })
                    .showSafely();
        } else if (a == 4) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageResource(R.string.sample_message)
                    .showSafely();
        } else if (a == 5) {
            // Values 5 to 9 keep the plain "blah" message and add a sub-message: plain text, the
            // builder's cancel sub-message, a format string, a format resource and a string
            // resource.
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageText("blah")
                    .setSubMessageText("doda")
                    .showSafely();
        } else if (a == 6) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageText("blah")
                    .setSubMessageCancel()
                    .showSafely();
        } else if (a == 7) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageText("blah")
                    .setSubMessageFormat("hello %s %s",
                            new Object[] { "lovely", "my" })
                    .showSafely();
        } else if (a == 8) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageText("blah")
                    .setSubMessageFormatResource(R.string.sample_format_message,
                            new Object[] { "ok" })
                    .showSafely();
        } else if (a == 9) {
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageText("blah")
                    .setSubMessageResource(R.string.sample_message)
                    .showSafely();
        } else if (a == 10) {
            // The loop appends "Hello" and two line breaks thirty times, so the message holds
            // thirty text lines each followed by an empty one, 210 characters in all.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 30; i++) {
                sb.append("Hello")
                        .append("\n\n");
            }
            new CustomDialog$Builder(settings.getActivity())
                    .setAlertTitleAndIcon()
                    .setMessageText(sb.toString())
                    .showSafely();
        } else if (a == 11) {
            // Value 11 gets the builder from the static newBuilder factory instead of the
            // constructor, then makes the same calls as value 0.
            CustomDialog$Builder.newBuilder(settings.getActivity())
                                .setAlertTitleAndIcon()
                                .setMessageText("blah")
                                .showSafely();
        }
        // Returning true lets the preference store the chosen value even when no branch matched.
        return true;
    }

}
