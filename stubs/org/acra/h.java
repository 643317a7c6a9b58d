// Stands in for ACRA's device features collector (org.acra.h): the system features the device
// declares, one a line.
package org.acra;

import android.content.Context;
import android.content.pm.FeatureInfo;

public class h {
  public static String a(Context context) {
    final StringBuilder sb = new StringBuilder();
    final FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
    if (features != null) {
      for (FeatureInfo feature : features) {
        sb.append(feature.name != null ? feature.name : "glEsVersion = " + feature.getGlEsVersion())
            .append('\n');
      }
    }
    return sb.toString();
  }
}
