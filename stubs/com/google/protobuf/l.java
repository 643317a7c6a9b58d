// Stands in for the shrunk protobuf runtime's LazyStringArrayList (com.google.protobuf.l).
package com.google.protobuf;

import java.util.ArrayList;

public class l extends ArrayList<String> implements m {
  // EMPTY: shared, never changed (builders copy it before adding)
  public static final m a = new q(new l());

  private l() {
  }

  public l(m from) {
    super(from);
  }

  // getByteString
  public c a(int index) {
    return c.a(get(index));
  }

  // add(ByteString)
  public void a(c element) {
    add(element.c());
  }
}
