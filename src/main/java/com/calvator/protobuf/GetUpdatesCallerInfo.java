package com.calvator.protobuf;

public final class GetUpdatesCallerInfo {
  /**
   * Private constructor, so this outer type is never instantiated. It declares no members.
   */
  private GetUpdatesCallerInfo() { }
}
