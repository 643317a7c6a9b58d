// Stands in for ACRA's entry point (org.acra.ACRA): init sets up the stand-in ErrorReporter;
// no crash report is ever sent.
package org.acra;

import android.app.Application;

public class ACRA {
  public static void init(Application app) {
    ErrorReporter.getInstance().application = app;
  }
}
