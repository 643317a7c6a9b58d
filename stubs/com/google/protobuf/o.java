// Stands in for the shrunk protobuf runtime's MessageLite.Builder (com.google.protobuf.o).
package com.google.protobuf;

public interface o {
  // mergeFrom(CodedInputStream, ExtensionRegistryLite)
  o b(d input, ExtensionRegistryLite registry);
}
