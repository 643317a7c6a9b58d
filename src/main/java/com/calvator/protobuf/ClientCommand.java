package com.calvator.protobuf;

public final class ClientCommand {
  /**
   * Private so that this holder class is never instantiated.
   */
  private ClientCommand() {}
}
