// Stands in for ACRA's configuration collector (org.acra.d): the public fields of a
// Configuration, one "name=value" a line.
package org.acra;

import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class d {
  public static String a(Configuration conf) {
    final StringBuilder sb = new StringBuilder();
    for (Field f : conf.getClass().getFields()) {
      if (!Modifier.isStatic(f.getModifiers())) {
        try {
          sb.append(f.getName()).append('=').append(f.get(conf)).append('\n');
        } catch (IllegalAccessException ex) {
          // skipped
        }
      }
    }
    return sb.toString();
  }
}
