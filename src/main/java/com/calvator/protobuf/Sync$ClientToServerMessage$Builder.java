/*
 * Collects field values for a Sync$ClientToServerMessage and turns them into a message through
 * buildPartial or build. Each field has a presence bit in bitField. The setters, mergeFrom and
 * readFrom set that bit along with the value, while buildPartial copies every value but carries
 * over only the bits that are set, so unset fields keep the initial defaults below. mergeFrom
 * copies the present fields of another message, and readFrom does the same for fields parsed from
 * an input. build also rejects a result whose b() check fails.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;
import com.google.protobuf.o;

public final class Sync$ClientToServerMessage$Builder extends
            com.google.protobuf.h
          implements Sync$ClientToServerMessageOrBuilder {
    
    /**
     * Bit layout: 0x1 share, 0x2 protocolVersion, 0x4 messageContents, 0x8 commit, 0x10
     * getUpdates, 0x20 authenticate, 0x40 storeBirthday, 0x80 syncProblemDetected, 0x100
     * debugInfo, 0x200 bagOfChips, 0x400 apiKey, 0x800 clientStatus; it matches the has methods of
     * the message.
     */
    private int bitField;
    private boolean syncProblemDetected;
    /**
     * Holds either a String from setShare or whatever input.f() returned in readFrom, and is
     * handed to the message unchanged; storeBirthday and apiKey work the same way. A value that is
     * not a String must be a com.google.protobuf.c, because the message's getters cast to that
     * type.
     */
    private Object share = "";
    private int protocolVersion = 31;
    private Sync$ClientToServerMessage$Contents messageContents = Sync$ClientToServerMessage$Contents.COMMIT;
    private Sync$CommitMessage commit = Sync$CommitMessage.getDefaultInstance();
    private Sync$GetUpdatesMessage getUpdates = Sync$GetUpdatesMessage.getDefaultInstance();
    private Sync$AuthenticateMessage authenticate = Sync$AuthenticateMessage.getDefaultInstance();
    private Object storeBirthday = "";
    private DdebugInfo$DebugInfo debugInfo = DdebugInfo$DebugInfo.getDefaultInstance();
    private Sync$ChipBag bagOfChips = Sync$ChipBag.getDefaultInstance();
    private Object apiKey = "";
    private Sync$ClientStatus clientStatus = Sync$ClientStatus.getDefaultInstance();
    
    /**
     * Both parsing entry points delegate to readFrom and return this same builder.
     */
    @Override
    public com.google.protobuf.b a(
            com.google.protobuf.d input,
            ExtensionRegistryLite extensionRegistry) {
        return readFrom(input, extensionRegistry);
    }
    
    @Override
    public com.google.protobuf.h b() {
        // Copies the builder by building a partial message and merging it into a fresh builder.
        // Because mergeFrom skips absent fields, only the set fields and their bits carry over.
        return new Sync$ClientToServerMessage$Builder().mergeFrom(buildPartial());
    }
    
    @Override
    public o b(
            com.google.protobuf.d input,
            ExtensionRegistryLite extensionRegistry) {
        return readFrom(input, extensionRegistry);
    }
    
    Sync$ClientToServerMessage$Builder() {}
    
    static Sync$ClientToServerMessage$Builder create() {
        return new Sync$ClientToServerMessage$Builder();
    }
    
    /**
     * Unlike buildPartial, this fails when the result's b() check returns false, for example when
     * share or messageContents was never set; what is thrown is the value a returns for the
     * result.
     */
    public Sync$ClientToServerMessage build() {
        Sync$ClientToServerMessage result = buildPartial();
        if (!result.b()) {
            throw a((n) result);
        }
        return result;
    }
    
    public Sync$ClientToServerMessage buildPartial() {
        Sync$ClientToServerMessage result = new Sync$ClientToServerMessage('\0');
        // Every value is copied whatever its bit, so an unset field carries the builder's initial
        // default, and only the bits set here mark fields as present. Example: after only
        // setShare, toBitField is 0x1, protocolVersion still copies 31, and hasProtocolVersion()
        // reports false. Nested messages are assigned by reference.
        int fromBitField = bitField;
        int toBitField = 0;
        if (((fromBitField & 0x00000001) == 0x00000001)) {
            toBitField |= 0x00000001;
        }
        result.share = share;
        if (((fromBitField & 0x00000002) == 0x00000002)) {
            toBitField |= 0x00000002;
        }
        result.protocolVersion = protocolVersion;
        if (((fromBitField & 0x00000004) == 0x00000004)) {
            toBitField |= 0x00000004;
        }
        result.messageContents = messageContents;
        if (((fromBitField & 0x00000008) == 0x00000008)) {
            toBitField |= 0x00000008;
        }
        result.commit = commit;
        if (((fromBitField & 0x00000010) == 0x00000010)) {
            toBitField |= 0x00000010;
        }
        result.getUpdates = getUpdates;
        if (((fromBitField & 0x00000020) == 0x00000020)) {
            toBitField |= 0x00000020;
        }
        result.authenticate = authenticate;
        if (((fromBitField & 0x00000040) == 0x00000040)) {
            toBitField |= 0x00000040;
        }
        result.storeBirthday = storeBirthday;
        if (((fromBitField & 0x00000080) == 0x00000080)) {
            toBitField |= 0x00000080;
        }
        result.syncProblemDetected = syncProblemDetected;
        if (((fromBitField & 0x00000100) == 0x00000100)) {
            toBitField |= 0x00000100;
        }
        result.debugInfo = debugInfo;
        if (((fromBitField & 0x00000200) == 0x00000200)) {
            toBitField |= 0x00000200;
        }
        result.bagOfChips = bagOfChips;
        if (((fromBitField & 0x00000400) == 0x00000400)) {
            toBitField |= 0x00000400;
        }
        result.apiKey = apiKey;
        if (((fromBitField & 0x00000800) == 0x00000800)) {
            toBitField |= 0x00000800;
        }
        result.clientStatus = clientStatus;
        result.bitField = toBitField;
        return result;
    }
    
    public Sync$ClientToServerMessage$Builder mergeFrom(Sync$ClientToServerMessage other) {
        // Merging the shared default instance is detected by identity and changes nothing.
        if (other == Sync$ClientToServerMessage.getDefaultInstance()) return this;
        // Present scalar and string fields of other overwrite this builder's values through the
        // setters, which also set the matching bits.
        if (other.hasShare()) {
            setShare(other.getShare());
        }
        if (other.hasProtocolVersion()) {
            setProtocolVersion(other.getProtocolVersion());
        }
        if (other.hasMessageContents()) {
            setMessageContents(other.getMessageContents());
        }
        // When a non-default commit is already set here, it is replaced by a CommitMessage built
        // from the current one merged with other's. Otherwise other's instance is taken as it is.
        // The other nested fields below follow the same rule, each with its own bit.
        if (other.hasCommit()) {
            Sync$CommitMessage value = other.getCommit();
            if (((bitField & 0x00000008) == 0x00000008) &&
                commit != Sync$CommitMessage.getDefaultInstance()) {
              commit =
                Sync$CommitMessage.newBuilder(commit).mergeFrom(value).buildPartial();
            } else {
              commit = value;
            }
            bitField |= 0x00000008;
        }
        if (other.hasGetUpdates()) {
            Sync$GetUpdatesMessage value = other.getGetUpdates();
            if (((bitField & 0x00000010) == 0x00000010) &&
                getUpdates != Sync$GetUpdatesMessage.getDefaultInstance()) {
              getUpdates =
                Sync$GetUpdatesMessage.newBuilder(getUpdates).mergeFrom(value).buildPartial();
            } else {
              getUpdates = value;
            }
            bitField |= 0x00000010;
        }
        if (other.hasAuthenticate()) {
            Sync$AuthenticateMessage value = other.getAuthenticate();
            if (((bitField & 0x00000020) == 0x00000020) &&
                authenticate != Sync$AuthenticateMessage.getDefaultInstance()) {
              authenticate =
                Sync$AuthenticateMessage.newBuilder(authenticate).mergeFrom(value).buildPartial();
            } else {
              authenticate = value;
            }
            bitField |= 0x00000020;
        }
        if (other.hasStoreBirthday()) {
            setStoreBirthday(other.getStoreBirthday());
        }
        if (other.hasSyncProblemDetected()) {
            boolean value = other.getSyncProblemDetected();
            bitField |= 0x00000080;
            syncProblemDetected = value;
        }
        if (other.hasDebugInfo()) {
            DdebugInfo$DebugInfo value = other.getDebugInfo();
            if (((bitField & 0x00000100) == 0x00000100) &&
                debugInfo != DdebugInfo$DebugInfo.getDefaultInstance()) {
              debugInfo =
                DdebugInfo$DebugInfo.newBuilder(debugInfo).mergeFrom(value).buildPartial();
            } else {
              debugInfo = value;
            }
            bitField |= 0x00000100;
        }
        if (other.hasBagOfChips()) {
            Sync$ChipBag value = other.getBagOfChips();
            if (((bitField & 0x00000200) == 0x00000200) &&
                bagOfChips != Sync$ChipBag.getDefaultInstance()) {
              bagOfChips =
                Sync$ChipBag.newBuilder(bagOfChips).mergeFrom(value).buildPartial();
            } else {
              bagOfChips = value;
            }
            bitField |= 0x00000200;
        }
        if (other.hasApiKey()) {
            // getApiKey decodes a byte form in other to a String, so this builder always receives
            // a String here.
            String value = other.getApiKey();
            if (value == null) {
              throw new NullPointerException();
            }
            bitField |= 0x00000400;
            apiKey = value;
        }
        if (other.hasClientStatus()) {
            Sync$ClientStatus value = other.getClientStatus();
            if (((bitField & 0x00000800) == 0x00000800) &&
                clientStatus != Sync$ClientStatus.getDefaultInstance()) {
              clientStatus =
                Sync$ClientStatus.newBuilder(clientStatus).mergeFrom(value).buildPartial();
            } else {
              clientStatus = value;
            }
            bitField |= 0x00000800;
        }
        return this;
    }
    
    /**
     * Reads tags until tag 0, or until input.b(tag) returns false for an unlisted tag, and returns
     * this builder in both cases. Each tag is field number times 8 plus wire type. Example: 10 =
     * 1*8+2 for the length-delimited share, 16 = 2*8+0 for protocolVersion, and fields 10 to 13
     * give 82, 90, 98 and 106.
     */
    private Sync$ClientToServerMessage$Builder readFrom(
            com.google.protobuf.d input,
            ExtensionRegistryLite extensionRegistry) {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            
            return this;
          default:
            {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          case 10:
            {
              bitField |= 0x00000001;
              share = input.f();
              break;
            }
          case 16:
            {
              bitField |= 0x00000002;
              protocolVersion = input.d();
              break;
            }
          case 24:
            {
              Sync$ClientToServerMessage$Contents value =
                  Sync$ClientToServerMessage$Contents.valueOf(input.h());
              if (value != null) { // unknown enum numbers are ignored
                bitField |= 0x00000004;
                messageContents = value;
              }
              break;
            }
          case 34: {
            // The sub-builder is seeded with the current commit before reading when bit 0x8 is
            // set. On the first occurrence it starts from an empty message.
            Sync$CommitMessage$Builder subBuilder = Sync$CommitMessage.newBuilder();
            if ((bitField & 0x00000008) == 0x00000008) {
              subBuilder.mergeFrom(commit);
            }
            input.a(subBuilder, extensionRegistry);
            Sync$CommitMessage value = subBuilder.buildPartial();
            if (value == null) {
              throw new NullPointerException();
            }
            commit = value;
            bitField |= 0x00000008;
            break;
          }
          case 42: {
            Sync$GetUpdatesMessage$Builder subBuilder = Sync$GetUpdatesMessage.newBuilder();
            if ((bitField & 0x00000010) == 0x00000010) {
              subBuilder.mergeFrom(getUpdates);
            }
            input.a(subBuilder, extensionRegistry);
            // getUpdates, bagOfChips and clientStatus are stored through their setters, which set
            // the same bits that the inline code sets for commit, authenticate and debugInfo.
            setGetUpdates(subBuilder.buildPartial());
            break;
          }
          case 50: {
            Sync$AuthenticateMessage$Builder subBuilder = Sync$AuthenticateMessage.newBuilder();
            if ((bitField & 0x00000020) == 0x00000020) {
              subBuilder.mergeFrom(authenticate);
            }
            input.a(subBuilder, extensionRegistry);
            Sync$AuthenticateMessage value = subBuilder.buildPartial();
            if (value == null) {
              throw new NullPointerException();
            }
            authenticate = value;
            bitField |= 0x00000020;
            break;
          }
          case 58:
            {
              bitField |= 0x00000040;
              storeBirthday = input.f();
              break;
            }
          case 64:
            {
              bitField |= 0x00000080;
              syncProblemDetected = input.e();
              break;
            }
          case 82: {
            DdebugInfo$DebugInfo$Builder subBuilder = DdebugInfo$DebugInfo.newBuilder();
            if ((bitField & 0x00000100) == 0x00000100) {
              subBuilder.mergeFrom(debugInfo);
            }
            input.a(subBuilder, extensionRegistry);
            DdebugInfo$DebugInfo value = subBuilder.buildPartial();
            if (value == null) {
              throw new NullPointerException();
            }
            debugInfo = value;
            bitField |= 0x00000100;
            break;
          }
          case 90: {
            Sync$ChipBag$Builder subBuilder = Sync$ChipBag.newBuilder();
            if ((bitField & 0x00000200) == 0x00000200) {
              subBuilder.mergeFrom(bagOfChips);
            }
            input.a(subBuilder, extensionRegistry);
            setBagOfChips(subBuilder.buildPartial());
            break;
          }
          case 98:
            {
              bitField |= 0x00000400;
              apiKey = input.f();
              break;
            }
          case 106:
            {
              Sync$ClientStatus$Builder subBuilder = Sync$ClientStatus.newBuilder();
              if ((bitField & 0x00000800) == 0x00000800) {
                subBuilder.mergeFrom(clientStatus);
              }
              input.a(subBuilder, extensionRegistry);
              setClientStatus(subBuilder.buildPartial());
              break;
            }
        }
      }
    }
    
    /**
     * Each setter rejects null before touching any state, so a failed call leaves both the bits
     * and the values unchanged; each one returns this so calls can be chained.
     */
    public Sync$ClientToServerMessage$Builder setShare(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 0x00000001;
      share = value;
      return this;
    }
    
    public Sync$ClientToServerMessage$Builder setProtocolVersion(int value) {
      bitField |= 0x00000002;
      protocolVersion = value;
      return this;
    }
    
    public Sync$ClientToServerMessage$Builder setMessageContents(Sync$ClientToServerMessage$Contents value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 0x00000004;
      messageContents = value;
      return this;
    }
    
    public Sync$ClientToServerMessage$Builder setGetUpdates(Sync$GetUpdatesMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      getUpdates = value;
      bitField |= 0x00000010;
      return this;
    }
    
    public Sync$ClientToServerMessage$Builder setStoreBirthday(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 0x00000040;
      storeBirthday = value;
      return this;
    }
    
    public Sync$ClientToServerMessage$Builder setBagOfChips(Sync$ChipBag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bagOfChips = value;
      bitField |= 0x00000200;
      return this;
    }
    
    public Sync$ClientToServerMessage$Builder setClientStatus(Sync$ClientStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      clientStatus = value;
      bitField |= 0x00000800;
      return this;
    }
  }
