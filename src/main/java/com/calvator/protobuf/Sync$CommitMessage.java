/*
 * Message that holds a list of sync entities, an optional cache GUID and a list of
 * extensions-activity records; its Builder creates it through the char constructor. bitField0 has
 * a single bit, 0x1, for the GUID, and the lists count as present when they are non-empty. After
 * getSerializedSize() fills its cache, a() writes the entries as field 1, the GUID as field 2 when
 * set, and the activity records as field 3.
 */
package com.calvator.protobuf;

import com.google.protobuf.n;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Sync$CommitMessage extends com.google.protobuf.g
    implements Sync$CommitMessageOrBuilder {

  /**
   * Default with empty lists, an empty GUID and a bitField0 of 0; Builder.mergeFrom compares
   * against it by identity.
   */
  private static final Sync$CommitMessage defaultInstance =
      new Sync$CommitMessage((byte) 0);

  static {
    defaultInstance.entries = Collections.emptyList();
    defaultInstance.cacheGuid = "";
    defaultInstance.extensionsActivity = Collections.emptyList();
  }

  public final Sync$CommitMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  Sync$CommitMessage(char marker) { this(); }

  // Use CommitMessage.newBuilder() to construct.
  private Sync$CommitMessage() { super((byte) 0); }
  private Sync$CommitMessage(byte b) {}

  public static Sync$CommitMessage getDefaultInstance() {
    return defaultInstance;
  }

  int bitField0;
  List entries;
  public final List getEntriesList() {
    return entries;
  }
  /**
   * Returns the same list object as getEntriesList.
   */
  public final List
      getEntriesOrBuilderList() {
    return entries;
  }
  public final int getEntriesCount() {
    return entries.size();
  }

  /**
   * Holds a String or a c; getCacheGuid and getCacheGuidBytes each swap the stored form for the
   * one they return, the getter storing the String only when i.a(bs) is true.
   */
  Object cacheGuid;
  public final boolean hasCacheGuid() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public final String getCacheGuid() {
    Object ref = cacheGuid;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        cacheGuid = s;
      }
      return s;
    }
  }
  private com.google.protobuf.c getCacheGuidBytes() {
    Object ref = cacheGuid;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      cacheGuid = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  List extensionsActivity;
  public final List getExtensionsActivityList() {
    return extensionsActivity;
  }
  public final List
      getExtensionsActivityOrBuilderList() {
    return extensionsActivity;
  }
  public final int getExtensionsActivityCount() {
    return extensionsActivity.size();
  }

  private byte memoizedIsInitialized = -1;
  /**
   * Valid when every entry passes b(); an empty entries list is valid.
   * extensionsActivity is not checked. The result is cached after the first call.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    for (int i = 0; i < getEntriesCount(); i++) {
      // Each element is cast to Sync$SyncEntity, so a list holding another type fails with
      // ClassCastException.
      if (!((Sync$SyncEntity) entries.get(i)).b()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.protobuf.e output)
                      throws IOException {
    // Called for its side effect of setting memoizedSerializedSize before writing.
    getSerializedSize();
    for (int i = 0; i < entries.size(); i++) {
      // Each entry is cast to n and written as a separate field-1 record, in list order.
      output.b(1, (n) entries.get(i));
    }
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.a(2, getCacheGuidBytes());
    }
    for (int i = 0; i < extensionsActivity.size(); i++) {
      output.b(3, (n) extensionsActivity.get(i));
    }
  }

  /**
   * -1 until first computed, then kept, so the lists and the GUID must not change after that.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < entries.size(); i++) {
      size += com.google.protobuf.e
        .d(1, (n) entries.get(i));
    }
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.e
        .b(2, getCacheGuidBytes());
    }
    for (int i = 0; i < extensionsActivity.size(); i++) {
      size += com.google.protobuf.e
        .d(3, (n) extensionsActivity.get(i));
    }
    // A message with empty lists and no GUID sums to 0.
    memoizedSerializedSize = size;
    return size;
  }

  public static Sync$CommitMessage$Builder newBuilder() {
    return Sync$CommitMessage$Builder.newBuilder();
  }
  public static Sync$CommitMessage$Builder newBuilder(
      Sync$CommitMessage prototype) {
    // Merges the prototype into a fresh builder; its lists are shared until the builder's first
    // add copies them.
    return Sync$CommitMessage$Builder.newBuilder().mergeFrom(prototype);
  }
}
