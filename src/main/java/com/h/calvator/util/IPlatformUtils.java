package com.h.calvator.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public interface IPlatformUtils {
  public int getPlatformVersion(Context context);

  public void showMessage(Activity a, String resourceName, Object emptyImage);

  public void prepareMenu(Activity a, Menu menu, int resourceId, boolean devModeActive);

  public void onMenuItemSelected(Context a, MenuItem item);

  public boolean isFroyoOrNewer();

  public boolean isTablet();

  public void applyEdits(SharedPreferences.Editor editor);

  public void copyToClipboard(Context context, CharSequence message);

  public ProgressDialog createProgressDialog(Activity a, 
                                             boolean indeterminate, boolean showDialog);

  public View getMenuItemView(MenuItem item);
}
