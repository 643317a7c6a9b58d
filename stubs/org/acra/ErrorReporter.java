// Stands in for ACRA's ErrorReporter (org.acra.ErrorReporter; b() is its shrunk getInstance()):
// a plain stand-in that takes silent reports and sends nothing.
package org.acra;

import android.app.Application;

public class ErrorReporter {
  private static final ErrorReporter instance = new ErrorReporter();

  Application application;
  boolean enabled = true;

  public static ErrorReporter getInstance() {
    return instance;
  }

  public static ErrorReporter b() {
    return instance;
  }

  public void disable() {
    enabled = false;
  }

  public void handleSilentException(Throwable e, String where) {
  }
}
