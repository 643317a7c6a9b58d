/*
 * Response message that aggregates optional commit, get-updates, authenticate, stream metadata,
 * stream data, client command, profiling and chip-bag sub-messages. It also carries an enum error
 * code, error message and store birthday strings, a repeated list of migrated data type ids, and a
 * nested Error. bitField0 holds one presence bit per single field, from 0x1 to 0x800; the id list
 * has none. parseFrom feeds a stream through the builder, and isInitialized checks a subset of the
 * nested messages. a() writes the set fields in ascending field number after getSerializedSize()
 * has filled its cache.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Sync$ClientToServerResponse extends com.google.protobuf.g
    implements Sync$ClientToServerResponseOrBuilder {

  /**
   * Default instance whose bitField0 is 0, so all has* methods return false; the static block
   * fills every field, so getters on it never return null.
   */
  private static final Sync$ClientToServerResponse defaultInstance =
      new Sync$ClientToServerResponse((byte) 0);

  static {
    // Nested defaults come from each type's own getDefaultInstance, so unset sub-messages read as
    // default messages rather than null.
    defaultInstance.commit = Sync$CommitResponse.getDefaultInstance();
    defaultInstance.getUpdates = Sync$GetUpdatesResponse.getDefaultInstance();
    defaultInstance.authenticate = Sync$AuthenticateResponse.getDefaultInstance();
    defaultInstance.errorCode = SyncEnums$SyncEnums$ErrorType.UNKNOWN;
    defaultInstance.errorMessage = "";
    defaultInstance.storeBirthday = "";
    defaultInstance.clientCommand = ClientCommand$ClientCommand.getDefaultInstance();
    defaultInstance.profilingData = Sync$ProfilingData.getDefaultInstance();
    defaultInstance.streamMetadata = Sync$GetUpdatesMetadataResponse.getDefaultInstance();
    defaultInstance.streamData = Sync$GetUpdatesStreamingResponse.getDefaultInstance();
    defaultInstance.migratedDataTypeIds = Collections.emptyList();
    defaultInstance.error = Sync$ClientToServerResponse$Error.getDefaultInstance();
    defaultInstance.newBagOfChips = Sync$ChipBag.getDefaultInstance();
  }

  public final Sync$ClientToServerResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Builder entry point; it delegates to the private no-argument constructor.
   */
  Sync$ClientToServerResponse(char marker) { this(); }

  // Use ClientToServerResponse.newBuilder() to construct.
  private Sync$ClientToServerResponse() { super((byte) 0); }
  private Sync$ClientToServerResponse(byte b) {}

  public static Sync$ClientToServerResponse getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Presence bits: commit 0x1, getUpdates 0x2, authenticate 0x4, errorCode 0x8, errorMessage 0x10,
   * storeBirthday 0x20, clientCommand 0x40, profilingData 0x80, streamMetadata 0x100, streamData
   * 0x200, error 0x400, newBagOfChips 0x800.
   */
  int bitField0;
  Sync$CommitResponse commit;
  public final boolean hasCommit() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public final Sync$CommitResponse getCommit() {
    return commit;
  }

  Sync$GetUpdatesResponse getUpdates;
  public final boolean hasGetUpdates() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public final Sync$GetUpdatesResponse getGetUpdates() {
    return getUpdates;
  }

  Sync$AuthenticateResponse authenticate;
  public final boolean hasAuthenticate() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public final Sync$AuthenticateResponse getAuthenticate() {
    return authenticate;
  }

  SyncEnums$SyncEnums$ErrorType errorCode;
  public final boolean hasErrorCode() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public final SyncEnums$SyncEnums$ErrorType getErrorCode() {
    return errorCode;
  }

  /**
   * Holds a String or a c; getErrorMessage and getErrorMessageBytes each swap the stored form for
   * the one they return.
   */
  Object errorMessage;
  public final boolean hasErrorMessage() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  /**
   * A c is converted with c(), and the resulting String is kept in the field only when i.a(bs)
   * returns true.
   */
  public final String getErrorMessage() {
    Object ref = errorMessage;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        errorMessage = s;
      }
      return s;
    }
  }
  /**
   * A String is converted once with c.a, and that c replaces it, so sizing and writing reuse the
   * same bytes object.
   */
  private com.google.protobuf.c getErrorMessageBytes() {
    Object ref = errorMessage;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      errorMessage = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  /**
   * Same dual String/c storage and caching as errorMessage.
   */
  Object storeBirthday;
  public final boolean hasStoreBirthday() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  public final String getStoreBirthday() {
    Object ref = storeBirthday;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        storeBirthday = s;
      }
      return s;
    }
  }
  private com.google.protobuf.c getStoreBirthdayBytes() {
    Object ref = storeBirthday;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      storeBirthday = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }

  ClientCommand$ClientCommand clientCommand;
  public final boolean hasClientCommand() {
    return ((bitField0 & 0x00000040) == 0x00000040);
  }
  public final ClientCommand$ClientCommand getClientCommand() {
    return clientCommand;
  }

  Sync$ProfilingData profilingData;
  public final boolean hasProfilingData() {
    return ((bitField0 & 0x00000080) == 0x00000080);
  }
  public final Sync$ProfilingData getProfilingData() {
    return profilingData;
  }

  Sync$GetUpdatesMetadataResponse streamMetadata;
  public final boolean hasStreamMetadata() {
    return ((bitField0 & 0x00000100) == 0x00000100);
  }
  public final Sync$GetUpdatesMetadataResponse getStreamMetadata() {
    return streamMetadata;
  }

  Sync$GetUpdatesStreamingResponse streamData;
  public final boolean hasStreamData() {
    return ((bitField0 & 0x00000200) == 0x00000200);
  }
  public final Sync$GetUpdatesStreamingResponse getStreamData() {
    return streamData;
  }

  /**
   * Raw Integer list with no presence bit; it is written and sized element by element under field
   * 12.
   */
  List migratedDataTypeIds;
  public final List
      getMigratedDataTypeIdList() {
    return migratedDataTypeIds;
  }
  public final int getMigratedDataTypeIdCount() { return migratedDataTypeIds.size(); }

  Sync$ClientToServerResponse$Error error;
  public final boolean hasError() {
    return ((bitField0 & 0x00000400) == 0x00000400);
  }
  public final Sync$ClientToServerResponse$Error getError() {
    return error;
  }

  Sync$ChipBag newBagOfChips;
  public final boolean hasNewBagOfChips() {
    return ((bitField0 & 0x00000800) == 0x00000800);
  }
  public final Sync$ChipBag getNewBagOfChips() {
    return newBagOfChips;
  }

  /**
   * -1 means unknown, 0 false and 1 true; the first computed result is kept for later calls.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only commit, getUpdates, authenticate and streamData are checked, and each only when its bit
    // is set, so a response with none of those four set is always initialized.
    if (hasCommit()) {
      if (!getCommit().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasGetUpdates()) {
      if (!getGetUpdates().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasAuthenticate()) {
      if (!getAuthenticate().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasStreamData()) {
      if (!getStreamData().isInitialized()) {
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
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.b(1, commit);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.b(2, getUpdates);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.b(3, authenticate);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.b(4, errorCode.getNumber());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.a(5, getErrorMessageBytes());
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      output.a(6, getStoreBirthdayBytes());
    }
    if (((bitField0 & 0x00000040) == 0x00000040)) {
      output.b(7, clientCommand);
    }
    if (((bitField0 & 0x00000080) == 0x00000080)) {
      output.b(8, profilingData);
    }
    if (((bitField0 & 0x00000100) == 0x00000100)) {
      // Field numbers skip 9: stream metadata is field 10 and stream data is field 11.
      output.b(10, streamMetadata);
    }
    if (((bitField0 & 0x00000200) == 0x00000200)) {
      output.b(11, streamData);
    }
    // Migrated ids go out as repeated field 12, between streamData and error, which keeps the
    // output in ascending field order.
    for (int i = 0; i < migratedDataTypeIds.size(); i++) {
      output.a(12, ((Integer) migratedDataTypeIds.get(i)).intValue());
    }
    if (((bitField0 & 0x00000400) == 0x00000400)) {
      output.b(13, error);
    }
    if (((bitField0 & 0x00000800) == 0x00000800)) {
      output.b(14, newBagOfChips);
    }
  }

  /**
   * -1 means not computed; once set, the value is never recomputed.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.e
        .d(1, commit);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.e
        .d(2, getUpdates);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.e
        .d(3, authenticate);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.e
        .d(4, errorCode.getNumber());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.e
        .b(5, getErrorMessageBytes());
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.e
        .b(6, getStoreBirthdayBytes());
    }
    if (((bitField0 & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.e
        .d(7, clientCommand);
    }
    if (((bitField0 & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.e
        .d(8, profilingData);
    }
    if (((bitField0 & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.e
        .d(10, streamMetadata);
    }
    if (((bitField0 & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.e
        .d(11, streamData);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < migratedDataTypeIds.size(); i++) {
        dataSize += com.google.protobuf.e
          .e((Integer)migratedDataTypeIds.get(i));
      }
      size += dataSize;
      // One tag byte per id for field 12; for example, three ids add 3 on top of the summed e.e
      // values.
      size += 1 * getMigratedDataTypeIdList().size();
    }
    if (((bitField0 & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.e
        .d(13, error);
    }
    if (((bitField0 & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.e
        .d(14, newBagOfChips);
    }
    // For the default instance no bit is set and the list is empty, so 0 is cached.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Parses through a fresh builder from paramClientToServerResponse(): a(input) reads the stream,
   * its result is cast back to the builder type, and buildParsed produces the message.
   */
  public static Sync$ClientToServerResponse parseFrom(
      InputStream input) {
    return Sync$ClientToServerResponse$Builder.buildParsed(
        (Sync$ClientToServerResponse$Builder) Sync$ClientToServerResponse$Builder.paramClientToServerResponse()
            .a(input));
  }
  /**
   * Same path as the one-argument parseFrom, passing extensionRegistry on to a().
   */
  public static Sync$ClientToServerResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return Sync$ClientToServerResponse$Builder.buildParsed(
        (Sync$ClientToServerResponse$Builder) Sync$ClientToServerResponse$Builder.paramClientToServerResponse()
            .a(input, extensionRegistry));
  }
}
