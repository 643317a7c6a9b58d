package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * One set of sync keys. Bits: 1 name, 2 user_key, 4 encryption_key, 8 mac_key (fields 1 to 4).
 */
public final class Nigori$NigoriKey extends com.google.protobuf.g {

  private static final Nigori$NigoriKey defaultInstance = new Nigori$NigoriKey();

  public static Nigori$NigoriKey getDefaultInstance() {
    return defaultInstance;
  }

  public final Nigori$NigoriKey getDefaultInstanceForType() {
    return defaultInstance;
  }

  // Used by the builder.
  Nigori$NigoriKey() {
    super((byte) 0);
  }

  int bitField;

  // name, field 1: a String or the com.google.protobuf.c it was read as
  Object name = "";
  public final String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    }
    com.google.protobuf.c bs = (com.google.protobuf.c) ref;
    String s = bs.c();
    if (com.google.protobuf.i.a(bs)) {
      name = s;
    }
    return s;
  }

  private com.google.protobuf.c getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      return com.google.protobuf.c.a((String) ref);
    }
    return (com.google.protobuf.c) ref;
  }

  // user_key, field 2
  com.google.protobuf.c userKey = com.google.protobuf.c.a;
  public final com.google.protobuf.c getUserKey() {
    return userKey;
  }

  // encryption_key, field 3
  com.google.protobuf.c encryptionKey = com.google.protobuf.c.a;
  public final com.google.protobuf.c getEncryptionKey() {
    return encryptionKey;
  }

  // mac_key, field 4
  com.google.protobuf.c macKey = com.google.protobuf.c.a;
  public final com.google.protobuf.c getMacKey() {
    return macKey;
  }

  @Override
  public final void a(com.google.protobuf.e output)
      throws IOException {
    getSerializedSize();
    if (((bitField & 1) == 1)) {
      output.a(1, getNameBytes());
    }
    if (((bitField & 2) == 2)) {
      output.a(2, userKey);
    }
    if (((bitField & 4) == 4)) {
      output.a(3, encryptionKey);
    }
    if (((bitField & 8) == 8)) {
      output.a(4, macKey);
    }
  }

  private int memoizedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    // Cached on the first call, so the fields must not change after that.
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.protobuf.e.b(1, getNameBytes());
    }
    if (((bitField & 2) == 2)) {
      size += com.google.protobuf.e.b(2, userKey);
    }
    if (((bitField & 4) == 4)) {
      size += com.google.protobuf.e.b(3, encryptionKey);
    }
    if (((bitField & 8) == 8)) {
      size += com.google.protobuf.e.b(4, macKey);
    }
    memoizedSize = size;
    return size;
  }

  public static Nigori$NigoriKey parseFrom(byte[] data)
      throws com.google.protobuf.k {
    return ((Nigori$NigoriKey$Builder) newBuilder()
        .a(data, ExtensionRegistryLite.getEmptyRegistry())).buildPartial();
  }

  public static Nigori$NigoriKey$Builder newBuilder() { return new Nigori$NigoriKey$Builder(); }
}
