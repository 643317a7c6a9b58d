package com.h.calvator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;

import java.util.Map;

/**
 * The app's default preferences (the ones the settings screens write), with each write logged
 * under the caller's tag and applied at once.
 */
public class CalvaTorSharedPreferences {

  private final SharedPreferences preferences;
  private final String tag;

  public CalvaTorSharedPreferences(final Context context, final String tag) {
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    this.tag = tag;
  }

  public String getString(final String key, final String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public long getLong(final String key, final long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  public int getInt(final String key, final int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public boolean getBoolean(final String key, final boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public boolean contains(final String key) {
    return preferences.contains(key);
  }

  public Map getAll() {
    return preferences.getAll();
  }

  public SharedPreferences.Editor edit() {
    return preferences.edit();
  }

  public void put(final String key, final String value) {
    log(key, value);
    Utilities.applyEditor(preferences.edit().putString(key, value));
  }

  public void put(final String key, final long value) {
    log(key, value);
    Utilities.applyEditor(preferences.edit().putLong(key, value));
  }

  public void put(final String key, final int value) {
    log(key, value);
    Utilities.applyEditor(preferences.edit().putInt(key, value));
  }

  public void put(final String key, final boolean value) {
    log(key, value);
    Utilities.applyEditor(preferences.edit().putBoolean(key, value));
  }

  public void remove(final String key) {
    log(key, null);
    Utilities.applyEditor(preferences.edit().remove(key));
  }

  private void log(final String key, final Object value) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, tag, key + "=" + value);
    }
  }
}
