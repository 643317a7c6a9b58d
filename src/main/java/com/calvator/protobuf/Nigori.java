package com.calvator.protobuf;

/**
 * Protocol buffers of sync's key management: the keys (NigoriKey), the bag that carries them
 * (NigoriKeyBag) and the nigori entity's specifics (NigoriSpecifics).
 */
public final class Nigori {
  private Nigori() {}

  /**
   * Nothing to set up: the message classes initialise themselves when first used.
   */
  public static void initialize() {
  }

  /**
   * No extensions are declared, so there is nothing to register.
   */
  public static void registerAllExtensions() {
  }
}
