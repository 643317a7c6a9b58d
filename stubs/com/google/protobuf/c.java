// Stands in for the shrunk protobuf runtime's ByteString (com.google.protobuf.c); wraps the served
// protobuf-java ByteString.
package com.google.protobuf;

public final class c {
  public static final c a = new c(ByteString.EMPTY);

  final ByteString bytes;

  c(ByteString bytes) {
    this.bytes = bytes;
  }

  // copyFromUtf8
  public static c a(String text) {
    return new c(ByteString.copyFromUtf8(text));
  }

  // copyFrom
  public static c a(byte[] bytes) {
    return new c(ByteString.copyFrom(bytes));
  }

  // toStringUtf8
  public String c() {
    return bytes.toStringUtf8();
  }

  public byte[] toByteArray() {
    return bytes.toByteArray();
  }
}
