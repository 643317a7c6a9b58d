package com.calvator.protobuf;

public final class CclientCommand {
  /**
   * Private so that this holder class is never instantiated.
   */
  private CclientCommand() {}
}
