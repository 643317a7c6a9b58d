/*
 * Holder type with no members; its private constructor prevents instances.
 */
package com.calvator.protobuf;

public final class Passwords {
  private Passwords() {}
}
