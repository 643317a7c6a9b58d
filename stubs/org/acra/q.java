// Stands in for ACRA's shared preferences collector (org.acra.q): every preference as
// "key=value" a line; with exclude set, account and credential values are left out.
package org.acra;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

public class q {
  public static String a(SharedPreferences prefs, boolean exclude) {
    final StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(prefs.getAll()).entrySet()) {
      final String key = entry.getKey();
      final boolean sensitive = key.startsWith("account") || key.startsWith("oauth2")
          || key.contains("password") || key.contains("token");
      sb.append(key).append('=').append(exclude && sensitive ? "(excluded)" : entry.getValue())
          .append('\n');
    }
    return sb.toString();
  }
}
