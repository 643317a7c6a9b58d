/*
 * Declares nothing but a private constructor, so it cannot be instantiated.
 */
package com.calvator.protobuf;

public final class SearchEngine {
  private SearchEngine() {}

}
