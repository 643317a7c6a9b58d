package com.calvator.protobuf;

public final class EncryptedData {
  /**
   * Private constructor, so this outer type is never instantiated. It declares no members.
   */
  private EncryptedData() { }
}
