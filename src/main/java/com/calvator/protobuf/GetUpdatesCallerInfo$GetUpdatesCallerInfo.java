package com.calvator.protobuf;

import com.google.protobuf.n;

import java.io.IOException;

/**
 * Immutable once built. source is required and notificationsEnabled is optional.
 */
public final class GetUpdatesCallerInfo$GetUpdatesCallerInfo extends
    com.google.protobuf.g
    implements GetUpdatesCallerInfo$GetUpdatesCallerInfoOrBuilder {
  /**
   * Built through the byte constructor and given UNKNOWN and false with no bits set. hasSource is
   * therefore false on it and b() returns false.
   */
  private static final GetUpdatesCallerInfo$GetUpdatesCallerInfo DEFAULT_INSTANCE = new GetUpdatesCallerInfo$GetUpdatesCallerInfo((byte) 0);
  int bitField;
  GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource source;
  boolean notificationsEnabled;
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;

  static {
    DEFAULT_INSTANCE.source = GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.UNKNOWN;
    DEFAULT_INSTANCE.notificationsEnabled = false;
  }

  public final n getDefaultInstanceForType() {
    return getTypedDefaultInstance();
  }

  /**
   * The char parameter only selects this overload apart from the byte one used for the default
   * instance.
   */
  GetUpdatesCallerInfo$GetUpdatesCallerInfo(char marker) {
    this();
  }

  private GetUpdatesCallerInfo$GetUpdatesCallerInfo() {
    super((byte) 0);
  }

  // Used only for the default instance.
  private GetUpdatesCallerInfo$GetUpdatesCallerInfo(byte noInit) {
  }

  public static GetUpdatesCallerInfo$GetUpdatesCallerInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final GetUpdatesCallerInfo$GetUpdatesCallerInfo getTypedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasSource() {
    return ((bitField & 1) == 1);
  }

  public final GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource getSource() {
    return source;
  }

  public final boolean hasNotificationsEnabled() {
    return ((bitField & 2) == 2);
  }

  public final boolean getNotificationsEnabled() {
    return notificationsEnabled;
  }

  // The source field is required.
  public final boolean b() {
    byte isInitialized = memoizedIsInitialized;
    // Caches the verdict: -1 means unknown, 1 means true and 0 means false.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (!hasSource()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(com.google.protobuf.e output)
                      throws IOException {
    getSerializedSize();
    if (((bitField & 1) == 1)) {
      // Writes the declared number rather than the ordinal, so gaps in the numbering survive.
      output.b(1, source.getNumber());
    }
    if (((bitField & 2) == 2)) {
      output.a(2, notificationsEnabled);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.protobuf.e
        .d(1, source.getNumber());
    }
    // A bool in field 2 always takes two bytes on the wire, tag 16 and one value byte, whatever
    // its value.
    if (((bitField & 2) == 2)) {
      boolean notificationsEnabled = this.notificationsEnabled;
      size += com.google.protobuf.e
        .c(2);
    }
    memoizedSize = size;
    return size;
  }

  public static GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder newBuilder() {
    return GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder.create();
  }

  public static GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder newBuilder(GetUpdatesCallerInfo$GetUpdatesCallerInfo prototype) {
    return GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder.create().mergeData(prototype);
  }
}
