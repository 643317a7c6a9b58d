// Stands in for the shrunk protobuf runtime's UninitializedMessageException
// (com.google.protobuf.p).
package com.google.protobuf;

public class p extends RuntimeException {
  private final n message;

  public p(n message) {
    super("Message was missing required fields.");
    this.message = message;
  }

  // the message that was left unfinished
  public n a() {
    return message;
  }

  // asInvalidProtocolBufferException
  public k b() {
    return new k(getMessage());
  }
}
