/*
 * Carries twelve optional fields, numbered 1 to 8 and 10 to 13, with one presence bit each in
 * bitField; six of them are nested messages. Instances come from the builder's buildPartial
 * through the char constructor, or from the shared default instance that the static block fills
 * in. String fields are stored as Object and move lazily between String and byte form: the public
 * getters decode, and the private byte getters used by getSerializedSize and a(...) encode and
 * keep the result. b() checks the required fields and the nested messages that are present, and
 * serialization walks the same bits in field-number order.
 */
package com.calvator.protobuf;

import java.io.IOException;

public final class Sync$ClientToServerMessage extends com.google.protobuf.g
    implements Sync$ClientToServerMessageOrBuilder {
  /**
   * The static block gives this instance the same values the builder starts with, and it leaves
   * bitField at 0, so every has method reports false on it.
   */
  private static final Sync$ClientToServerMessage defaultInstance = new Sync$ClientToServerMessage((byte)0);

  static {
    defaultInstance.share = "";
    defaultInstance.protocolVersion = 31;
    defaultInstance.messageContents = Sync$ClientToServerMessage$Contents.COMMIT;
    defaultInstance.commit = Sync$CommitMessage.getDefaultInstance();
    defaultInstance.getUpdates = Sync$GetUpdatesMessage.getDefaultInstance();
    defaultInstance.authenticate = Sync$AuthenticateMessage.getDefaultInstance();
    defaultInstance.storeBirthday = "";
    defaultInstance.syncProblemDetected = false;
    defaultInstance.debugInfo = DdebugInfo$DebugInfo.getDefaultInstance();
    defaultInstance.bagOfChips = Sync$ChipBag.getDefaultInstance();
    defaultInstance.apiKey = "";
    defaultInstance.clientStatus = Sync$ClientStatus.getDefaultInstance();
  }

  // Used by the builder to create a new message.
  Sync$ClientToServerMessage(char marker) {
    this();
  }
  private Sync$ClientToServerMessage() {
    super((byte)0);
  }
  // Only used for the default instance.
  private Sync$ClientToServerMessage(byte marker) {
  }
  
  public static Sync$ClientToServerMessage getDefaultInstance() {
    return defaultInstance;
  }
  
  public Sync$ClientToServerMessage getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Uses the same bit layout as the builder's bitField; buildPartial assigns it last, after all
   * the values.
   */
  int bitField;
  Object share;
  public boolean hasShare() { return ((bitField & 0x00000001) == 0x00000001); }
  /**
   * Returns a String as it is, or decodes the stored byte form with bs.c(). The decoded String
   * replaces the field only when com.google.protobuf.i.a(bs) returns true; otherwise each call
   * decodes again. getStoreBirthday and getApiKey follow the same pattern.
   */
  public String getShare() {
    Object ref = share;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        share = s;
      }
      return s;
    }
  }
  /**
   * Does the reverse: it encodes a String with com.google.protobuf.c.a and stores the byte form,
   * so later writes reuse it and the next getShare call decodes again.
   */
  private com.google.protobuf.c getShareBytes() {
    Object ref = share;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      share = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }
  
  /**
   * When absent, the getters still return the stored default, for example 31 here or COMMIT for
   * messageContents, so check the has methods to tell absence from a set value.
   */
  int protocolVersion;
  public boolean hasProtocolVersion() { return ((bitField & 0x00000002) == 0x00000002); }
  public int getProtocolVersion() { return protocolVersion; }
  
  Sync$ClientToServerMessage$Contents messageContents;
  public boolean hasMessageContents() { return ((bitField & 0x00000004) == 0x00000004); }
  public Sync$ClientToServerMessage$Contents getMessageContents() { return messageContents; }
  
  Sync$CommitMessage commit;
  public boolean hasCommit() { return ((bitField & 0x00000008) == 0x00000008); }
  public Sync$CommitMessage getCommit() { return commit; }
  
  Sync$GetUpdatesMessage getUpdates;
  public boolean hasGetUpdates() { return ((bitField & 0x00000010) == 0x00000010); }
  public Sync$GetUpdatesMessage getGetUpdates() { return getUpdates; }
  
  Sync$AuthenticateMessage authenticate;
  public boolean hasAuthenticate() { return ((bitField & 0x00000020) == 0x00000020); }
  public Sync$AuthenticateMessage getAuthenticate() { return authenticate; }
  
  Object storeBirthday;
  public boolean hasStoreBirthday() { return ((bitField & 0x00000040) == 0x00000040); }
  public String getStoreBirthday() {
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
  
  boolean syncProblemDetected;
  public boolean hasSyncProblemDetected() { return ((bitField & 0x00000080) == 0x00000080); }
  public boolean getSyncProblemDetected() { return syncProblemDetected; }
  
  DdebugInfo$DebugInfo debugInfo;
  public boolean hasDebugInfo() { return ((bitField & 0x00000100) == 0x00000100); }
  public DdebugInfo$DebugInfo getDebugInfo() { return debugInfo; }
  
  Sync$ChipBag bagOfChips;
  public boolean hasBagOfChips() { return ((bitField & 0x00000200) == 0x00000200); }
  public Sync$ChipBag getBagOfChips() { return bagOfChips; }
  
  Object apiKey;
  public boolean hasApiKey() { return ((bitField & 0x00000400) == 0x00000400); }
  public String getApiKey() {
    Object ref = apiKey;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.c bs = 
          (com.google.protobuf.c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        apiKey = s;
      }
      return s;
    }
  }
  private com.google.protobuf.c getApiKeyBytes() {
    Object ref = apiKey;
    if (ref instanceof String) {
      com.google.protobuf.c b = 
          com.google.protobuf.c.a((String) ref);
      apiKey = b;
      return b;
    } else {
      return (com.google.protobuf.c) ref;
    }
  }
  
  Sync$ClientStatus clientStatus;
  public boolean hasClientStatus() { return ((bitField & 0x00000800) == 0x00000800); }
  public Sync$ClientStatus getClientStatus() { return clientStatus; }
  
  private byte memoizedIsInitialized = -1;
  /**
   * Memoizes -1 for unknown, 0 for false and 1 for true, so the checks run at most once per
   * instance. share and messageContents must be present. commit, getUpdates, authenticate and
   * debugInfo are checked through their own b() only when present, and bagOfChips and clientStatus
   * are not inspected. Example: with share set but no messageContents, it stores 0 and returns
   * false.
   */
  public boolean b() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasShare()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasMessageContents()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasCommit()) {
      if (!getCommit().b()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasGetUpdates()) {
      if (!getGetUpdates().b()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasAuthenticate()) {
      if (!getAuthenticate().b()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasDebugInfo()) {
      if (!getDebugInfo().b()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(com.google.protobuf.e output)
                      throws IOException {
    // Called first so memoizedSerializedSize is filled before writing. Fields are then written in
    // ascending field number, each only when its bit is set.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      // String fields are written from their byte form, and getting that form also caches it in
      // the field.
      output.a(1, getShareBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.a(2, protocolVersion);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.b(3, messageContents.getNumber());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.b(4, commit);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.b(5, getUpdates);
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.b(6, authenticate);
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.a(7, getStoreBirthdayBytes());
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      output.a(8, syncProblemDetected);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      output.b(10, debugInfo);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      output.b(11, bagOfChips);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      output.a(12, getApiKeyBytes());
    }
    if (((bitField & 0x00000800) == 0x00000800)) {
      output.b(13, clientStatus);
    }
  }
  
  /**
   * The value -1 marks a size not yet computed. The sum is stored once and reused, so it reflects
   * the fields only as they were at the first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.e
        .b(1, getShareBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.e
        .c(2, protocolVersion);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.e
        .d(3, messageContents.getNumber());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.e
        .d(4, commit);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.e
        .d(5, getUpdates);
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.e
        .d(6, authenticate);
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.e
        .b(7, getStoreBirthdayBytes());
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.e
        .c(8);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.e
        .d(10, debugInfo);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.e
        .d(11, bagOfChips);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.e
        .b(12, getApiKeyBytes());
    }
    if (((bitField & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.e
        .d(13, clientStatus);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * The prototype is copied through mergeFrom, so only its present fields carry over; passing the
   * default instance yields a builder with nothing set.
   */
  public static Sync$ClientToServerMessage$Builder newBuilder() { return Sync$ClientToServerMessage$Builder.create(); }
  public static Sync$ClientToServerMessage$Builder newBuilder(Sync$ClientToServerMessage prototype) {
    return Sync$ClientToServerMessage$Builder.create().mergeFrom(prototype);
  }
  
}
