/*
 * Holds a progress marker of four optional fields: an int id, a token, a long timestamp and a
 * notification hint. Each field has a presence bit in bitField0 that the has methods test and that
 * the write and size methods obey. The notification hint is kept in one Object field as either a
 * String or a com.google.protobuf.c, and each accessor converts it to the form it needs and stores
 * that form back. Writing calls getSerializedSize first, which memoizes the size and leaves the
 * hint in byte form; parseFrom builds an instance through Sync$DataTypeProgressMarker$Builder.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class Sync$DataTypeProgressMarker extends com.google.protobuf.g
  implements Sync$DataTypeProgressMarkerOrBuilder {

  // Used by the builder to create a new message.
  Sync$DataTypeProgressMarker(char ignored) {
    this();
  }

  private Sync$DataTypeProgressMarker() {
    super((byte) 0);
  }

  // Only used for the default instance.
  private Sync$DataTypeProgressMarker(byte forDefault) { }

  /**
   * Shared instance returned by both default-instance getters; its bitField0 stays 0, so every has
   * method on it returns false.
   */
  private static final Sync$DataTypeProgressMarker defaultInstance;

  public final Sync$DataTypeProgressMarker getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static Sync$DataTypeProgressMarker getDefaultInstance() {
    return defaultInstance;
  }

  static {
    defaultInstance = new Sync$DataTypeProgressMarker((byte) 0);
    defaultInstance.dataTypeId = 0;
    defaultInstance.token = com.google.protobuf.c.a;
    defaultInstance.timestampTokenForMigration = 0L;
    defaultInstance.notificationHint = "";
  }

  /**
   * Presence bits: 1 dataTypeId, 2 token, 4 timestampTokenForMigration, 8 notificationHint; each
   * getter returns its field whether or not the bit is set.
   */
  int bitField0;

  // data_type_id, field 1
  int dataTypeId;
  public final boolean hasDataTypeId() {
    return ((bitField0 & 1) == 1);
  }
  public final int getDataTypeId() {
    return dataTypeId;
  }

  // token, field 2
  com.google.protobuf.c token;
  public final boolean hasToken() {
    return ((bitField0 & 2) == 2);
  }
  public final com.google.protobuf.c getToken() {
    return token;
  }

  // timestamp_token_for_migration, field 3
  long timestampTokenForMigration;
  public final boolean hasTimestampTokenForMigration() {
    return ((bitField0 & 4) == 4);
  }
  public final long getTimestampTokenForMigration() {
    return timestampTokenForMigration;
  }

  // notification_hint, field 4
  java.lang.Object notificationHint;
  public final boolean hasNotificationHint() {
    return ((bitField0 & 8) == 8);
  }
  public final String getNotificationHint() {
    java.lang.Object ref = notificationHint;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      // The converted String replaces the stored bytes only when com.google.protobuf.i.a accepts
      // bs; otherwise every call converts again.
      if (com.google.protobuf.i.a(bs)) {
        notificationHint = s;
      }
      return s;
    }
  }
  /**
   * Inverse of getNotificationHint: a String is converted once and the field then holds the bytes,
   * so the size and write paths share one converted object.
   */
  private com.google.protobuf.c getNotificationHintBytes() {
    java.lang.Object ref = notificationHint;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      notificationHint = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // -1 means not yet checked; the first call stores 1 without inspecting any field.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(com.google.protobuf.e output)
                      throws IOException {
    // Computing the size first also switches a String hint to byte form before it is written.
    getSerializedSize();
    if (((bitField0 & 1) == 1)) {
      output.a(1, dataTypeId);
    }
    if (((bitField0 & 2) == 2)) {
      output.a(2, token);
    }
    if (((bitField0 & 4) == 4)) {
      output.a(3, timestampTokenForMigration);
    }
    if (((bitField0 & 8) == 8)) {
      output.a(4, getNotificationHintBytes());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks not yet computed; with no bits set the sum is 0, which is stored and returned on
    // later calls.
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 1) == 1)) {
      size += com.google.protobuf.e.c(1, dataTypeId);
    }
    if (((bitField0 & 2) == 2)) {
      size += com.google.protobuf.e.b(2, token);
    }
    if (((bitField0 & 4) == 4)) {
      size += com.google.protobuf.e.b(3, timestampTokenForMigration);
    }
    if (((bitField0 & 8) == 8)) {
      size += com.google.protobuf.e.b(4, getNotificationHintBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Casts the builder returned by the inherited a(data, registry) and hands it to access$100 for
   * the finished message.
   */
  public static Sync$DataTypeProgressMarker parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.k {
    return Sync$DataTypeProgressMarker$Builder.access$100(
        (Sync$DataTypeProgressMarker$Builder) newBuilder().a(data, extensionRegistry));
  }

  public static Sync$DataTypeProgressMarker$Builder newBuilder() { return Sync$DataTypeProgressMarker$Builder.access$000(); }
  public static Sync$DataTypeProgressMarker$Builder newBuilder(Sync$DataTypeProgressMarker prototype) {
    return newBuilder().mergeFrom(prototype);
  }

}
