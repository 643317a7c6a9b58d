package com.calvator.protobuf;

public final class DeviceInfoSpecifics {
  /**
   * Private so that this holder class is never instantiated.
   */
  private DeviceInfoSpecifics() {}
}
