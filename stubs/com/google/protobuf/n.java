// Stands in for the shrunk protobuf runtime's MessageLite (com.google.protobuf.n).
package com.google.protobuf;

import java.io.IOException;

public interface n {
  // writeTo
  void a(e output) throws IOException;

  int getSerializedSize();

  n getDefaultInstanceForType();

  // toByteArray
  byte[] a();
}
