/*
 * Single test that Utilities.filter applies to decide which elements to keep.
 */
package com.h.calvator.util;

public interface Utilities$Predicate {
  boolean matches(Object object);
}
