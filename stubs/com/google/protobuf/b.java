// Stands in for the shrunk protobuf runtime's AbstractMessageLite.Builder (com.google.protobuf.b);
// the reading is done by the served protobuf-java's CodedInputStream.
package com.google.protobuf;

import java.io.InputStream;

public abstract class b implements o {
  // mergeFrom(CodedInputStream, ExtensionRegistryLite)
  public abstract b a(d input, ExtensionRegistryLite registry);

  public b a(InputStream input) {
    return a(input, ExtensionRegistryLite.getEmptyRegistry());
  }

  public b a(InputStream input, ExtensionRegistryLite registry) {
    return a(new d(CodedInputStream.newInstance(input)), registry);
  }

  public b a(byte[] data, ExtensionRegistryLite registry) throws k {
    return a(new d(CodedInputStream.newInstance(data)), registry);
  }

  // newUninitializedMessageException
  public static p a(n message) {
    return new p(message);
  }
}
