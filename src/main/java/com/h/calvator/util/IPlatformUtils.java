package com.h.calvator.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public interface IPlatformUtils {
  public int getScreenWidthDp(Context context);

  public void showMessage(Activity a, String message, Object menu);

  public void setMenuItemEnabled(Activity a, Menu menu, int menuItemId, boolean enabled);

  public void showAsActionIfRoom(Context a, MenuItem item);

  public boolean isHoneycombOrNewer();

  public boolean isTablet();

  public void applyEdits(SharedPreferences.Editor editor);

  public void copyToClipboard(Context context, CharSequence message);

  public ProgressDialog createProgressDialog(Activity a, 
                                             boolean fullScreen, boolean syncOperation);

  public View getMenuItemView(MenuItem item);
}
