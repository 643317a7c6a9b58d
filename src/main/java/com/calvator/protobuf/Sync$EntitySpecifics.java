/*
 * Holds seven optional sub-messages, each with a presence bit in bitField0 that gates the has
 * methods, getSerializedSize and the write method a. Instances come from
 * Sync$EntitySpecifics$Builder, whose buildPartial fills the package-private fields directly.
 * parseFrom feeds bytes into a new builder and finishes with buildParsed. Size and the initialized
 * flag are memoized in fields, and writing calls getSerializedSize before emitting any field.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class Sync$EntitySpecifics extends com.google.protobuf.g
  implements Sync$EntitySpecificsOrBuilder {

  // Used by the builder to create a new message.
  Sync$EntitySpecifics(char ignored) {
    // Chains to the constructor that calls super((byte) 0); the default-instance constructor below
    // does not.
    this();
  }

  private Sync$EntitySpecifics() {
    super((byte) 0);
  }

  // Only used for the default instance.
  private Sync$EntitySpecifics(byte forDefault) { }

  /**
   * Shared empty message: mergeFrom compares against it by identity to skip work.
   */
  private static final Sync$EntitySpecifics defaultInstance;

  public final Sync$EntitySpecifics getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static Sync$EntitySpecifics getDefaultInstance() {
    return defaultInstance;
  }

  static {
    // bitField0 is left at 0, so every has method returns false while each getter still returns a
    // non-null default instance.
    defaultInstance = new Sync$EntitySpecifics((byte) 0);
    defaultInstance.encrypted = EncryptedData$EncryptedData.getDefaultInstance();
    defaultInstance.bookmark = BookmarkSpecifics$BookmarkSpecifics.getDefaultInstance();
    defaultInstance.password = Passwords$PasswordSpecifics.getDefaultInstance();
    defaultInstance.nigori = Nigori$NigoriSpecifics.getDefaultInstance();
    defaultInstance.session = SsessionSpecifics$SessionSpecifics.getDefaultInstance();
    defaultInstance.searchEngine = SearchEngine$SearchEngineSpecifics.getDefaultInstance();
    defaultInstance.deviceInfo = DeviceInfoSpecifics$DeviceInfoSpecifics.getDefaultInstance();
  }

  /**
   * Bit values 1, 2, 4, 8, 16, 32 and 64 mark encrypted, bookmark, password, nigori, session,
   * searchEngine and deviceInfo, the same layout the builder uses.
   */
  int bitField0;

  // encrypted, field 1
  EncryptedData$EncryptedData encrypted;
  public final boolean hasEncrypted() {
    return ((bitField0 & 1) == 1);
  }
  public final EncryptedData$EncryptedData getEncrypted() {
    return encrypted;
  }

  // bookmark, field 32904
  BookmarkSpecifics$BookmarkSpecifics bookmark;
  public final boolean hasBookmark() {
    return ((bitField0 & 2) == 2);
  }
  public final BookmarkSpecifics$BookmarkSpecifics getBookmark() {
    return bookmark;
  }

  // password, field 45873
  Passwords$PasswordSpecifics password;
  public final boolean hasPassword() {
    return ((bitField0 & 4) == 4);
  }
  public final Passwords$PasswordSpecifics getPassword() {
    return password;
  }

  // nigori, field 47745
  Nigori$NigoriSpecifics nigori;
  public final boolean hasNigori() {
    return ((bitField0 & 8) == 8);
  }
  public final Nigori$NigoriSpecifics getNigori() {
    return nigori;
  }

  // session, field 50119
  SsessionSpecifics$SessionSpecifics session;
  public final boolean hasSession() {
    return ((bitField0 & 16) == 16);
  }
  public final SsessionSpecifics$SessionSpecifics getSession() {
    return session;
  }

  // search_engine, field 88610
  SearchEngine$SearchEngineSpecifics searchEngine;
  public final boolean hasSearchEngine() {
    return ((bitField0 & 32) == 32);
  }
  public final SearchEngine$SearchEngineSpecifics getSearchEngine() {
    return searchEngine;
  }

  // device_info, field 154522
  DeviceInfoSpecifics$DeviceInfoSpecifics deviceInfo;
  public final boolean hasDeviceInfo() {
    return ((bitField0 & 64) == 64);
  }
  public final DeviceInfoSpecifics$DeviceInfoSpecifics getDeviceInfo() {
    return deviceInfo;
  }


  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // -1 means unknown; the first call stores 1 and no field is checked, so every call returns
    // true.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(com.google.protobuf.e output)
                      throws IOException {
    // The result is discarded; the call only fills memoizedSerializedSize ahead of writing.
    getSerializedSize();
    // Fields go out in ascending field number, from 1 up to 154522, and only those whose bit is
    // set.
    if (((bitField0 & 1) == 1)) {
      output.b(1, encrypted);
    }
    if (((bitField0 & 2) == 2)) {
      output.b(32904, bookmark);
    }
    if (((bitField0 & 4) == 4)) {
      output.b(45873, password);
    }
    if (((bitField0 & 8) == 8)) {
      output.b(47745, nigori);
    }
    if (((bitField0 & 16) == 16)) {
      output.b(50119, session);
    }
    if (((bitField0 & 32) == 32)) {
      output.b(88610, searchEngine);
    }
    if (((bitField0 & 64) == 64)) {
      output.b(154522, deviceInfo);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not computed; a message with no bits set, such as the default instance, computes
    // and stores 0.
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 1) == 1)) {
      size += com.google.protobuf.e.d(1, encrypted);
    }
    if (((bitField0 & 2) == 2)) {
      size += com.google.protobuf.e.d(32904, bookmark);
    }
    if (((bitField0 & 4) == 4)) {
      size += com.google.protobuf.e.d(45873, password);
    }
    if (((bitField0 & 8) == 8)) {
      size += com.google.protobuf.e.d(47745, nigori);
    }
    if (((bitField0 & 16) == 16)) {
      size += com.google.protobuf.e.d(50119, session);
    }
    if (((bitField0 & 32) == 32)) {
      size += com.google.protobuf.e.d(88610, searchEngine);
    }
    if (((bitField0 & 64) == 64)) {
      size += com.google.protobuf.e.d(154522, deviceInfo);
    }
    // Later calls return this stored sum without walking the fields again.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Casts the builder returned by the inherited a(data, registry) back to
   * Sync$EntitySpecifics$Builder so buildParsed can finish it.
   */
  public static Sync$EntitySpecifics parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.k {
    return Sync$EntitySpecifics$Builder.buildParsed(
        (Sync$EntitySpecifics$Builder) newBuilder().a(data, extensionRegistry));
  }

  public static Sync$EntitySpecifics$Builder newBuilder() { return Sync$EntitySpecifics$Builder.create(); }
  /**
   * A fresh builder has no bits set, so mergeFrom copies each set field of prototype by reference
   * instead of merging.
   */
  public static Sync$EntitySpecifics$Builder newBuilder(Sync$EntitySpecifics prototype) {
    return newBuilder().mergeFrom(prototype);
  }

}
