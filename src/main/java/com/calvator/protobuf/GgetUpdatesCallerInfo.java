package com.calvator.protobuf;

public final class GgetUpdatesCallerInfo {
  /**
   * Private constructor, so this outer type is never instantiated. It declares no members.
   */
  private GgetUpdatesCallerInfo() { }
}
