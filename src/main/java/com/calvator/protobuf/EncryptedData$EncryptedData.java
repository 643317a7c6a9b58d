package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;

import java.io.IOException;

/**
 * Immutable once built. The size and initialized caches assume no field changes after buildPartial
 * returns.
 */
public final class EncryptedData$EncryptedData extends com.google.protobuf.g
    implements EncryptedData$EncryptedDataOrBuilder {
  /**
   * Built through the byte constructor, which skips this(). The static block then sets both fields
   * to "" with no bits set.
   */
  private static final EncryptedData$EncryptedData DEFAULT_INSTANCE = new EncryptedData$EncryptedData((byte) 0);
  int bitField;
  Object keyName;
  Object blob;
  /**
   * -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;

  static {
    DEFAULT_INSTANCE.keyName = "";
    DEFAULT_INSTANCE.blob = "";
  }

  public final n getDefaultInstanceForType() {
    return getTypedDefaultInstance();
  }

  /**
   * The char parameter only selects this overload apart from the byte one used for the default
   * instance.
   */
  EncryptedData$EncryptedData(char marker) {
    this();
  }

  private EncryptedData$EncryptedData() {
    super((byte) 0);
  }

  // Used only for the default instance.
  private EncryptedData$EncryptedData(byte noInit) {
  }

  public static EncryptedData$EncryptedData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final EncryptedData$EncryptedData getTypedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasKeyName() {
    return ((bitField & 1) == 1);
  }

  public final String getKeyName() {
    Object ref = keyName;
    // keyName holds either a String or a com.google.protobuf.c. Any other type fails the cast
    // below.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs =
          (com.google.protobuf.c) ref;
      String s = bs.c();
      // The decoded string replaces the stored bytes only when i.a accepts them. Otherwise every
      // call decodes again.
      if (com.google.protobuf.i.a(bs)) {
        keyName = s;
      }
      return s;
    }
  }

  private com.google.protobuf.c getKeyNameBytes() {
    Object ref = keyName;
    if (ref instanceof String) {
      com.google.protobuf.c b =
          com.google.protobuf.c.a((String) ref);
      // Stores the byte form back, so the field may switch between the two forms across getter
      // calls.
      keyName = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  public final boolean hasBlob() {
    return ((bitField & 2) == 2);
  }

  public final String getBlob() {
    Object ref = blob;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs =
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        blob = s;
      }
      return s;
    }
  }

  private com.google.protobuf.c getBlobBytes() {
    Object ref = blob;
    if (ref instanceof String) {
      com.google.protobuf.c b =
          com.google.protobuf.c.a((String) ref);
      blob = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  /**
   * No field is required here, so this always ends up true. The byte only caches that result.
   */
  public final boolean b() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(com.google.protobuf.e output)
                      throws IOException {
    // Fills memoizedSize before writing. Fields go out in field-number order.
    getSerializedSize();
    if (((bitField & 1) == 1)) {
      output.a(1, getKeyNameBytes());
    }
    if (((bitField & 2) == 2)) {
      output.a(2, getBlobBytes());
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    // Cached after the first call. A later field change would leave this value stale.
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.protobuf.e
        .b(1, getKeyNameBytes());
    }
    if (((bitField & 2) == 2)) {
      size += com.google.protobuf.e
        .b(2, getBlobBytes());
    }
    memoizedSize = size;
    return size;
  }

  public static EncryptedData$EncryptedData parseFrom(
      byte[] bs,
      ExtensionRegistryLite lite)
      throws com.google.protobuf.k {
    return EncryptedData$EncryptedData$Builder.buildParsed((EncryptedData$EncryptedData$Builder) EncryptedData$EncryptedData$Builder.create()
        .a(bs, lite));
  }

  public static EncryptedData$EncryptedData$Builder newBuilder() {
    return EncryptedData$EncryptedData$Builder.create();
  }

  public static EncryptedData$EncryptedData$Builder newBuilder(EncryptedData$EncryptedData prototype) {
    return EncryptedData$EncryptedData$Builder.create().mergeData(prototype);
  }
}
