/*
 * Replaces the spinner's dropdown with a separate folder-picker screen. Callers set the title,
 * excluded id and default selection through setters. setActivity must be called before any click,
 * because performClick launches the picker through that activity with startActivityForResult. The
 * result is therefore delivered to the activity, not to this view. The constructors chain from one
 * argument to three, and the last only stores the context and logs.
 */
package com.h.calvator.pres.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Spinner;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.CalvaTorFolderPicker;

/**
 * A Spinner whose click opens CalvaTorFolderPicker instead of the dropdown. The hosting
 * activity receives the outcome with request code 31.
 */
public class FolderPickerSpinner extends Spinner {
    private long selectedId = -1;
    private String excludeId = null;
    private String defaultSelectedId = null;
    private Context context;
    private static final String LOG_TAG = FolderPickerSpinner.class.getSimpleName();
    private String dialogTitle = null;
    /**
     * performClick dereferences this without a null check, so it must be set before the first
     * click.
     */
    private Activity activity = null;
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /**
     * Returns true without calling super, so the normal dropdown never opens.
     */
    @Override
    public boolean performClick() {
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, LOG_TAG, this.context.getString(R.string.folder_picker_spinner_message));
        }
        // the folder picker reads its settings from these extras
        Bundle extras = new Bundle();
        // These keys must match what CalvaTorFolderPicker reads. From this spinner "c" is
        // always null and "d" always false.
        extras.putString("a", this.dialogTitle);
        // Setters that were never called leave these fields null, and they are sent as null
        // strings.
        extras.putString("b", this.excludeId);
        extras.putString("c", null);
        extras.putBoolean("d", false);
        extras.putString("e", this.defaultSelectedId);
        // The Intent is built with the construction context, while the stored activity launches
        // it.
        Intent launch = new Intent(context, CalvaTorFolderPicker.class);
        launch.putExtras(extras);
        this.activity.startActivityForResult(launch, 31);

        // Reports the click as handled.
        return true;
    }
    public FolderPickerSpinner(Context context) {
        this(context, null);

    }
    public FolderPickerSpinner(Context context,
            AttributeSet attrs) {
        // The default style attribute supplies the look when the XML gives no style.
        this(context, attrs, R.attr.folderPickerSpinnerStyle);

    }
    public FolderPickerSpinner(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept for the string lookups in the logging in performClick.
        this.context = context;
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, LOG_TAG, context.getString(R.string.folder_picker_spinner_message));
        }
    }
    
    public void set_id(long selectedId) {
        this.selectedId = selectedId;
    }
    public void setExcludeId(String excludeId) {
        this.excludeId  = excludeId;
    }
    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }
    public void setDefaultSelectedId(String defaultSelectedId) {
        this.defaultSelectedId = defaultSelectedId;
    }




}
