package com.calvator.protobuf;

public final class DdeviceInfoSpecifics {
  /**
   * Private so that this holder class is never instantiated.
   */
  private DdeviceInfoSpecifics() {}
}
