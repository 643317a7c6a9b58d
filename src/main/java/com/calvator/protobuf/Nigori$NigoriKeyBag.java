package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The keys sync has used (repeated NigoriKey, field 2); it travels encrypted in
 * NigoriSpecifics.encryption_keybag.
 */
public final class Nigori$NigoriKeyBag extends com.google.protobuf.g {

  private static final Nigori$NigoriKeyBag defaultInstance = new Nigori$NigoriKeyBag();

  public static Nigori$NigoriKeyBag getDefaultInstance() {
    return defaultInstance;
  }

  public final Nigori$NigoriKeyBag getDefaultInstanceForType() {
    return defaultInstance;
  }

  // Used by the builder.
  Nigori$NigoriKeyBag() {
    super((byte) 0);
  }

  // key, field 2
  List<Nigori$NigoriKey> key = Collections.emptyList();
  public final int getKeyCount() {
    return key.size();
  }
  public final Nigori$NigoriKey getKey(int index) {
    return key.get(index);
  }

  @Override
  public final void a(com.google.protobuf.e output)
      throws IOException {
    getSerializedSize();
    for (Nigori$NigoriKey k : key) {
      output.b(2, k);
    }
  }

  private int memoizedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    // Cached on the first call, so the fields must not change after that.
    if (size != -1) return size;

    size = 0;
    for (Nigori$NigoriKey k : key) {
      size += com.google.protobuf.e.d(2, k);
    }
    memoizedSize = size;
    return size;
  }

  // Both parseFrom forms are looked up by reflection (Cryptographer.decryptAndParse).
  public static Nigori$NigoriKeyBag parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.k {
    return ((Nigori$NigoriKeyBag$Builder) newBuilder().a(data, extensionRegistry)).buildPartial();
  }

  public static Nigori$NigoriKeyBag parseFrom(byte[] data)
      throws com.google.protobuf.k {
    return parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
  }

  public static Nigori$NigoriKeyBag$Builder newBuilder() { return new Nigori$NigoriKeyBag$Builder(); }
}
