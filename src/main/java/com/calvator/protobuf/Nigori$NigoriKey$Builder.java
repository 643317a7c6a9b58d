package com.calvator.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;
import com.google.protobuf.o;

/**
 * Builder of Nigori$NigoriKey, with the same presence bits. The key setters take the ByteStrings
 * that Cryptographer makes of its key bytes.
 */
public final class Nigori$NigoriKey$Builder extends com.google.protobuf.h {
  private int bitField;
  private Object name = "";
  private com.google.protobuf.c userKey = com.google.protobuf.c.a;
  private com.google.protobuf.c encryptionKey = com.google.protobuf.c.a;
  private com.google.protobuf.c macKey = com.google.protobuf.c.a;

  Nigori$NigoriKey$Builder() { }

  public final Nigori$NigoriKey build() {
    Nigori$NigoriKey result = buildPartial();
    if (!result.b()) {
      throw a((n) result);
    }
    return result;
  }

  public final Nigori$NigoriKey buildPartial() {
    Nigori$NigoriKey result = new Nigori$NigoriKey();
    result.name = name;
    result.userKey = userKey;
    result.encryptionKey = encryptionKey;
    result.macKey = macKey;
    result.bitField = bitField;
    return result;
  }

  @Override
  public final com.google.protobuf.h b() {
    Nigori$NigoriKey$Builder copy = new Nigori$NigoriKey$Builder();
    copy.name = name;
    copy.userKey = userKey;
    copy.encryptionKey = encryptionKey;
    copy.macKey = macKey;
    copy.bitField = bitField;
    return copy;
  }

  public final Nigori$NigoriKey$Builder setUserKey(ByteString value) {
    userKey = com.google.protobuf.c.a(value.toByteArray());
    bitField |= 2;
    return this;
  }

  public final Nigori$NigoriKey$Builder setEncryptionKey(ByteString value) {
    encryptionKey = com.google.protobuf.c.a(value.toByteArray());
    bitField |= 4;
    return this;
  }

  public final Nigori$NigoriKey$Builder setMacKey(ByteString value) {
    macKey = com.google.protobuf.c.a(value.toByteArray());
    bitField |= 8;
    return this;
  }

  @Override
  public final com.google.protobuf.b a(com.google.protobuf.d input,
                                       ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input);
  }

  @Override
  public final o b(com.google.protobuf.d input,
                   ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input);
  }

  private Nigori$NigoriKey$Builder mergeFromStream(com.google.protobuf.d input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        // Tags 10, 18, 26 and 34 are fields 1 to 4, length-delimited.
        case 10:
          name = input.f();
          bitField |= 1;
          break;
        case 18:
          userKey = input.f();
          bitField |= 2;
          break;
        case 26:
          encryptionKey = input.f();
          bitField |= 4;
          break;
        case 34:
          macKey = input.f();
          bitField |= 8;
          break;
        default:
          if (!input.b(tag)) {
            return this;
          }
          break;
      }
    }
  }
}
