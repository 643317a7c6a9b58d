/*
 * Message that holds a sync error: an enum error type, a description and a URL stored as either
 * String or c, an enum action, and a list of data type ids. The four single fields record their
 * presence in bits 0x1, 0x2, 0x4 and 0x8 of bitField0. The list has no bit and counts as present
 * when it is non-empty. a() first calls getSerializedSize() to fill its cache, then writes the set
 * fields by field number 1 to 5. Instances come from newBuilder() or from the shared default
 * instance.
 */
package com.calvator.protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Sync$ClientToServerResponse$Error extends com.google.protobuf.g
    implements Sync$ClientToServerResponse$ErrorOrBuilder {

  /**
   * Shared default built with the byte constructor; its bitField0 stays 0, so every has* method
   * returns false on it.
   */
  private static final Sync$ClientToServerResponse$Error defaultInstance =
      new Sync$ClientToServerResponse$Error((byte) 0);

  static {
    // The static block gives the default non-null values, so getters on it return UNKNOWN, an
    // empty string or an empty list instead of null.
    defaultInstance.errorType_ = SyncEnums$SyncEnums$ErrorType.UNKNOWN;
    defaultInstance.errorDescription_ = "";
    defaultInstance.url_ = "";
    defaultInstance.action_ = SyncEnums$SyncEnums$Action.UNKNOWN_ACTION;
    defaultInstance.errorDataTypeIds_ = Collections.emptyList();
  }

  public final Sync$ClientToServerResponse$Error getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Package-private entry for the builder; the char parameter only selects this overload, which
   * delegates to the no-argument constructor.
   */
  Sync$ClientToServerResponse$Error(char marker) { this(); }

  // Use Error.newBuilder() to construct.
  private Sync$ClientToServerResponse$Error() { super((byte) 0); }
  private Sync$ClientToServerResponse$Error(byte b) {}

  public static Sync$ClientToServerResponse$Error getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Presence bits, one per single field; each has* method tests its own mask.
   */
  int bitField0;
  SyncEnums$SyncEnums$ErrorType errorType_;
  public final boolean hasErrorType() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public final SyncEnums$SyncEnums$ErrorType getErrorType() {
    return errorType_;
  }

  /**
   * Holds either a String or a c; the two accessors below each replace the stored form with the
   * one they return.
   */
  Object errorDescription_;
  public final boolean hasErrorDescription() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  /**
   * A String is returned directly; a c is converted with c(), and the String is stored back only
   * when i.a(bs) is true, so otherwise each call converts again.
   */
  public final String getErrorDescription() {
    Object ref = errorDescription_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        errorDescription_ = s;
      }
      return s;
    }
  }
  /**
   * Inverse of the getter: a String is turned into a c with c.a, and that c replaces it in the
   * field, so the size and write passes share one conversion.
   */
  private com.google.protobuf.c getErrorDescriptionBytes() {
    Object ref = errorDescription_;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      errorDescription_ = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  Object url_;
  public final boolean hasUrl() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  /**
   * Same two-form handling as getErrorDescription, applied to url_.
   */
  public final String getUrl() {
    Object ref = url_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        url_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.c getUrlBytes() {
    Object ref = url_;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      url_ = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  SyncEnums$SyncEnums$Action action_;
  public final boolean hasAction() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public final SyncEnums$SyncEnums$Action getAction() {
    return action_;
  }

  /**
   * Raw list of Integer ids with no presence bit; the count, write and size loops all depend on it
   * being non-null.
   */
  List errorDataTypeIds_;
  public final List
      getErrorDataTypeIdsList() {
    return errorDataTypeIds_;
  }
  public final int getErrorDataTypeIdsCount() { return errorDataTypeIds_.size(); }

  private byte memoizedIsInitialized = -1;

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.protobuf.e output)
                      throws IOException {
    // Called for its side effect of setting memoizedSerializedSize before anything is written.
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.b(1, errorType_.getNumber());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.a(2, getErrorDescriptionBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.a(3, getUrlBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.b(4, action_.getNumber());
    }
    // Each id goes out as its own field-5 entry, in list order; an empty list writes nothing.
    for (int i = 0; i < errorDataTypeIds_.size(); i++) {
      output.a(5, ((Integer) errorDataTypeIds_.get(i)).intValue());
    }
  }

  /**
   * -1 means not yet computed; after that the value is kept, so fields must not change after the
   * first size call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.e
        .d(1, errorType_.getNumber());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.e
        .b(2, getErrorDescriptionBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.e
        .b(3, getUrlBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.e
        .d(4, action_.getNumber());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < errorDataTypeIds_.size(); i++) {
        dataSize += com.google.protobuf.e
          .e((Integer)errorDataTypeIds_.get(i));
      }
      size += dataSize;
      // Adds one tag byte per id, since field numbers below 16 fit in a single tag byte; for ids
      // [7, 9] this adds 2 on top of the e.e sum for both.
      size += 1 * getErrorDataTypeIdsList().size();
    }
    // For the default instance no bit is set and the list is empty, so 0 is cached.
    memoizedSerializedSize = size;
    return size;
  }

  public static Sync$ClientToServerResponse$Error$Builder newBuilder() {
    // Both factories start from Builder.paramError(); the second then merges the prototype's
    // fields into it.
    return Sync$ClientToServerResponse$Error$Builder.paramError();
  }
  public static Sync$ClientToServerResponse$Error$Builder newBuilder(
      Sync$ClientToServerResponse$Error prototype) {
    return Sync$ClientToServerResponse$Error$Builder.paramError().mergeFrom(prototype);
  }
}
