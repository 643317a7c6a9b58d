// Stands in for the shrunk protobuf runtime's InvalidProtocolBufferException
// (com.google.protobuf.k); it is the served protobuf-java one.
package com.google.protobuf;

public class k extends InvalidProtocolBufferException {
  public k(String description) {
    super(description);
  }
}
