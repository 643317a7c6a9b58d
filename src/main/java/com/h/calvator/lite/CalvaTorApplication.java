package com.h.calvator.lite;

import com.calvator.DefaultCalvaTorApplication;

/**
 * The lite build's application: the main layout, and the preferences a reset to defaults keeps.
 */
public class CalvaTorApplication extends DefaultCalvaTorApplication {

  /** Kept by a reset to defaults, so the user stays signed in. */
  public static final String[] settingKeys = { "accountPref", "authMethod", "oauth2authcode",
    "oauth2authtoken" };

  @Override
  public int getLayoutResId() {
    return R.layout.main;
  }
}
