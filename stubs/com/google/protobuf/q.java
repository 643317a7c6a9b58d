// Stands in for the shrunk protobuf runtime's UnmodifiableLazyStringList (com.google.protobuf.q).
package com.google.protobuf;

import java.util.AbstractList;

public class q extends AbstractList<String> implements m {
  private final m list;

  public q(m list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  // getByteString
  public c a(int index) {
    return list.a(index);
  }

  // add(ByteString)
  public void a(c element) {
    throw new UnsupportedOperationException();
  }
}
