package com.calvator.protobuf;

/**
 * Protocol buffers of the sync protocol.
 */
public final class Sync {
  /**
   * Holds only the generated message types; no instance of Sync is ever made.
   */
  private Sync() {}
}
