// Stands in for ACRA's reflection collector (org.acra.o): the static fields (constants) of a
// class, one "name=value" a line.
package org.acra;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class o {
  public static String a(Class c) {
    final StringBuilder sb = new StringBuilder();
    for (Field f : c.getFields()) {
      if (Modifier.isStatic(f.getModifiers())) {
        try {
          sb.append(f.getName()).append('=').append(f.get(null)).append('\n');
        } catch (IllegalAccessException ex) {
          // skipped
        }
      }
    }
    return sb.toString();
  }
}
