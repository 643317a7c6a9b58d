/*
 * Holds one optional boolean, hierarchyConflictDetected, whose presence is tracked by bit 0x1 of
 * bitField; the shared default instance leaves that bit clear, so hasHierarchyConflictDetected()
 * reports false for it. b() has no required fields to check, so it always stores 1 and returns
 * true. Writing and size computation test the same presence bit, and a(...) calls
 * getSerializedSize() first so the size is memoized before any output.
 */
package com.calvator.protobuf;

import java.io.IOException;

public final class Sync$ClientStatus extends com.google.protobuf.g
    implements Sync$ClientStatusOrBuilder {
  private static final Sync$ClientStatus defaultInstance = new Sync$ClientStatus((byte)0);

  static {
    defaultInstance.hierarchyConflictDetected = false;
  }

  // Used by the builder to create a new message.
  Sync$ClientStatus(char marker) {
    this();
  }
  private Sync$ClientStatus() {
    super((byte)0);
  }
  // Only used for the default instance.
  private Sync$ClientStatus(byte marker) {
  }
  
  public static Sync$ClientStatus getDefaultInstance() {
    return defaultInstance;
  }
  
  public Sync$ClientStatus getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  int bitField;
  boolean hierarchyConflictDetected;
  public boolean hasHierarchyConflictDetected() { return ((bitField & 0x00000001) == 0x00000001); }
  public boolean getHierarchyConflictDetected() { return hierarchyConflictDetected; }
  
  private byte memoizedIsInitialized = -1;
  public boolean b() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(com.google.protobuf.e output)
                      throws IOException {
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.a(1, hierarchyConflictDetected);
    }
  }
  
  /**
   * The value -1 means the size has not been computed yet. The first call stores the sum and later
   * calls return it, so the fields must not change after that first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.e
        .c(1);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static Sync$ClientStatus$Builder newBuilder() { return Sync$ClientStatus$Builder.create(); }
  public static Sync$ClientStatus$Builder newBuilder(Sync$ClientStatus prototype) {
    return Sync$ClientStatus$Builder.create().mergeFrom(prototype);
  }
}
