package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;
import com.google.protobuf.o;

/**
 * Mutable builder. Bit 1 of bitField marks keyName as set and bit 2 marks blob, the same bits read
 * by hasKeyName and hasBlob.
 */
public final class EncryptedData$EncryptedData$Builder extends com.google.protobuf.h
    implements EncryptedData$EncryptedDataOrBuilder {
  private int bitField;
  private Object keyName = "";
  private Object blob = "";

  @Override
  public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite lite) {
    return mergeFromInput(input);
  }

  @Override
  public final com.google.protobuf.h b() {
    // Copies by building a snapshot and merging it into a fresh builder. Only fields whose bits
    // are set are carried over.
    return new EncryptedData$EncryptedData$Builder().mergeData(buildPartial());
  }

  @Override
  public final o b(com.google.protobuf.d input, ExtensionRegistryLite lite) {
    return mergeFromInput(input);
  }

  EncryptedData$EncryptedData$Builder() {
  }

  static EncryptedData$EncryptedData$Builder create() {
    return new EncryptedData$EncryptedData$Builder();
  }

  // Builds the parsed message and rejects it if it is not initialized.
  static EncryptedData$EncryptedData buildParsed(EncryptedData$EncryptedData$Builder builder)
      throws com.google.protobuf.k {
    EncryptedData$EncryptedData result = builder.buildPartial();
    if (!result.b()) {
      throw a((n) result).b();
    }
    return result;
  }

  public final EncryptedData$EncryptedData buildPartial() {
    EncryptedData$EncryptedData result = new EncryptedData$EncryptedData('\0');
    int fromBitField = bitField;
    int toBitField = 0;
    // Both fields are copied even when unset, so the message then holds "" for them. Only the bits
    // decide presence.
    if (((fromBitField & 1) == 1)) {
      toBitField |= 1;
    }
    result.keyName = keyName;
    if (((fromBitField & 2) == 2)) {
      toBitField |= 2;
    }
    result.blob = blob;
    result.bitField = toBitField;
    return result;
  }

  public final EncryptedData$EncryptedData$Builder mergeData(EncryptedData$EncryptedData other) {
    // The default instance has no bits set, so merging it would change nothing.
    if (other == EncryptedData$EncryptedData.getDefaultInstance()) return this;
    if (other.hasKeyName()) {
      String v = other.getKeyName();
      if (v == null) {
        throw new NullPointerException();
      }
      bitField |= 1;
      keyName = v;
    }
    if (other.hasBlob()) {
      String v = other.getBlob();
      if (v == null) {
        throw new NullPointerException();
      }
      bitField |= 2;
      blob = v;
    }
    return this;
  }

  // Reads fields until end of input or an unskippable tag.
  private EncryptedData$EncryptedData$Builder mergeFromInput(com.google.protobuf.d input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Tag 18 below is field 2 with the same
        // type.
        case 10:
          // field 1: key_name
          bitField |= 1;
          keyName = input.f();
          continue;
        case 18:
          // field 2: blob
          bitField |= 2;
          blob = input.f();
          continue;
        default:
          // An unskippable tag ends the loop like tag 0, returning whatever was read so far.
          if (!input.b(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }
}
