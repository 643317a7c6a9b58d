/*
 * On a dialog button press, stores the app's current version code under the key version in the
 * shared preferences service, logs it, and calls onResume on the AbstractCalvaTor instance.
 */
package com.calvator;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.h.calvator.lib.R;

final class VersionSaveDialogListener implements DialogInterface.OnClickListener {
  final AbstractCalvaTor marks;

  VersionSaveDialogListener(AbstractCalvaTor paramMarks) {
    super();
    marks = paramMarks;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    marks.getCurrentContext();
    final SharedPreferences settings = (SharedPreferences) DefaultCalvaTorApplication
        .getService(SharedPreferences.class);
    final int versionCode = DefaultCalvaTorApplication.getVersionCode();
    // commit writes synchronously, so the new version is already saved when onResume runs below.
    settings.edit().putInt("version", versionCode).commit();
    if (DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractCalvaTor.TAG,
          marks.getString(R.string.log_version_saved, versionCode));
    marks.onResume();
  }
}
