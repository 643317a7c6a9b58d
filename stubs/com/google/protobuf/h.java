// Stands in for the shrunk protobuf runtime's GeneratedMessageLite.Builder (com.google.protobuf.h).
package com.google.protobuf;

public abstract class h extends b {
  protected h() {
  }

  // clone
  public abstract h b();
}
