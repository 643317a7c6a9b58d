// Stands in for the shrunk protobuf runtime's Internal (com.google.protobuf.i); hands on to the
// served protobuf-java ByteString.
package com.google.protobuf;

public final class i {
  private i() {
  }

  // isValidUtf8
  public static boolean a(c bytes) {
    return bytes.bytes.isValidUtf8();
  }
}
