// Stands in for the shrunk protobuf runtime's LazyStringList (com.google.protobuf.m).
package com.google.protobuf;

import java.util.List;

public interface m extends List<String> {
  // getByteString
  c a(int index);

  // add(ByteString)
  void a(c element);
}
