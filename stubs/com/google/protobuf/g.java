// Stands in for the shrunk protobuf runtime's GeneratedMessageLite / AbstractMessageLite
// (com.google.protobuf.g); serialises through the served protobuf-java CodedOutputStream.
package com.google.protobuf;

import java.io.IOException;

public abstract class g implements n {
  // set while isInitialized() and b() hand on to each other, for a message that overrides neither
  private boolean checking;

  protected g() {
  }

  protected g(byte unused) {
  }

  public abstract void a(e output) throws IOException;

  public abstract int getSerializedSize();

  public byte[] toByteArray() {
    try {
      byte[] result = new byte[getSerializedSize()];
      CodedOutputStream out = CodedOutputStream.newInstance(result);
      a(new e(out));
      out.checkNoSpaceLeft();
      return result;
    } catch (IOException ex) {
      throw new RuntimeException("Serializing to a byte array threw an IOException", ex);
    }
  }

  // toByteArray
  public byte[] a() {
    return toByteArray();
  }

  // isInitialized, under its shrunk name; messages override one name or the other
  public boolean b() {
    return isInitialized();
  }

  public boolean isInitialized() {
    if (checking) return true;
    checking = true;
    try {
      return b();
    } finally {
      checking = false;
    }
  }
}
