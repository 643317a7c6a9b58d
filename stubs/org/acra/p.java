// Stands in for ACRA's device and package collectors (org.acra.p): a() the device's build and
// display, b() the app's package version, one "name=value" a line.
package org.acra;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

public class p {
  public static String a(Context context) {
    final DisplayMetrics m = context.getResources().getDisplayMetrics();
    return new StringBuilder().append("MODEL=").append(Build.MODEL).append('\n')
        .append("BRAND=").append(Build.BRAND).append('\n')
        .append("SDK_INT=").append(Build.VERSION.SDK_INT).append('\n')
        .append("display=").append(m.widthPixels).append('x').append(m.heightPixels)
        .append(" density=").append(m.density).append('\n').toString();
  }

  public static String b(Context context) {
    try {
      final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return "packageName=" + pi.packageName + "\nversionName=" + pi.versionName
          + "\nversionCode=" + pi.versionCode + "\n";
    } catch (PackageManager.NameNotFoundException ex) {
      return "package not found\n";
    }
  }
}
