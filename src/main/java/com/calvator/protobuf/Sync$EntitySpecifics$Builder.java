/*
 * Accumulates the seven optional sub-messages of a Sync$EntitySpecifics, each field starting as
 * its type's default instance and flagged by a bit in bitField0 once set. State arrives either
 * from input through parsePartialFrom, which both overridden parse methods call, or from another
 * message through mergeFrom. In both paths a field that is already set is merged with the incoming
 * value rather than replaced. buildPartial copies the current fields and bits into a new message
 * without clearing the builder, and buildParsed wraps it with an isInitialized check for
 * Sync$EntitySpecifics.parseFrom.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;
import com.google.protobuf.o;

public final class Sync$EntitySpecifics$Builder
  extends com.google.protobuf.h
    implements Sync$EntitySpecificsOrBuilder {
  // Construct using com.calvator.protobuf.Sync$EntitySpecifics.newBuilder()
  Sync$EntitySpecifics$Builder() { }

  /**
   * Factory behind Sync$EntitySpecifics.newBuilder().
   */
  static Sync$EntitySpecifics$Builder create() {
    return new Sync$EntitySpecifics$Builder();
  }

  /**
   * Builds the parsed message and throws the exception from a(...).b() if it reports itself not
   * initialized.
   */
  static Sync$EntitySpecifics buildParsed(Sync$EntitySpecifics$Builder builder)
      throws com.google.protobuf.k {
    Sync$EntitySpecifics result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw a((n) result).b();
    }
    return result;
  }

  @Override
  public final com.google.protobuf.b a(
      com.google.protobuf.d input,
      ExtensionRegistryLite extensionRegistry) {
    // Both this and b(input, registry) return parsePartialFrom's result, so either parse entry
    // point fills this builder the same way.
    return parsePartialFrom(input, extensionRegistry);
  }

  @Override
  public final com.google.protobuf.h b() {
    // Copies this builder: buildPartial yields a fresh object that never equals the default
    // instance, and merging it into an empty builder just assigns each set field.
    return new Sync$EntitySpecifics$Builder().mergeFrom(buildPartial());
  }

  @Override
  public final o b(
      com.google.protobuf.d input,
      ExtensionRegistryLite extensionRegistry) {
    return parsePartialFrom(input, extensionRegistry);
  }

  /**
   * Every field reference is copied whether or not its bit is set, so an unset field in the result
   * holds its type's default instance and never null; the result shares the sub-message objects
   * with this builder.
   */
  public final Sync$EntitySpecifics buildPartial() {
    Sync$EntitySpecifics result = new Sync$EntitySpecifics('\0');
    int from = bitField0;
    // Only bits 1 through 64 are carried over; for example from = 5 (encrypted and password set)
    // gives to = 5, and the other five fields are copied but reported absent.
    int to = 0;
    if (((from & 1) == 1)) {
      to |= 1;
    }
    result.encrypted = encrypted;
    if (((from & 2) == 2)) {
      to |= 2;
    }
    result.bookmark = bookmark;
    if (((from & 4) == 4)) {
      to |= 4;
    }
    result.password = password;
    if (((from & 8) == 8)) {
      to |= 8;
    }
    result.nigori = nigori;
    if (((from & 16) == 16)) {
      to |= 16;
    }
    result.session = session;
    if (((from & 32) == 32)) {
      to |= 32;
    }
    result.searchEngine = searchEngine;
    if (((from & 64) == 64)) {
      to |= 64;
    }
    result.deviceInfo = deviceInfo;
    result.bitField0 = to;
    return result;
  }

  public final Sync$EntitySpecifics$Builder mergeFrom(Sync$EntitySpecifics other) {
    // The default instance has no bits set, so merging it would change nothing; the identity check
    // skips the work.
    if (other == Sync$EntitySpecifics.getDefaultInstance()) return this;
    if (other.hasEncrypted()) {
      EncryptedData$EncryptedData value = other.getEncrypted();
      // Merge only when this builder already holds a real value; a set field still equal to the
      // default instance is simply replaced.
      if (((bitField0 & 1) == 1) &&
          encrypted != EncryptedData$EncryptedData.getDefaultInstance()) {
        encrypted =
            EncryptedData$EncryptedData.newBuilder(encrypted).mergeData(value).buildPartial();
      } else {
        encrypted = value;
      }
      // The bit is set after either branch, so a merged-in field is always reported present.
      bitField0 |= 1;
    }
    if (other.hasBookmark()) {
      BookmarkSpecifics$BookmarkSpecifics value = other.getBookmark();
      if (((bitField0 & 2) == 2) &&
          bookmark != BookmarkSpecifics$BookmarkSpecifics.getDefaultInstance()) {
        // Bookmark is the only field whose merge, here and in parsePartialFrom, ends in build()
        // rather than buildPartial().
        bookmark =
            BookmarkSpecifics$BookmarkSpecifics.newBuilderFrom(bookmark).mergeSpecifics(value)
                .build();
      } else {
        bookmark = value;
      }
      bitField0 |= 2;
    }
    if (other.hasPassword()) {
      Passwords$PasswordSpecifics value = other.getPassword();
      if (((bitField0 & 4) == 4) &&
          password != Passwords$PasswordSpecifics.getDefaultInstance()) {
        password =
            Passwords$PasswordSpecifics.newBuilderFrom(password).mergeFrom(value)
                .buildPartial();
      } else {
        password = value;
      }
      bitField0 |= 4;
    }
    if (other.hasNigori()) {
      Nigori$NigoriSpecifics value = other.getNigori();
      if (((bitField0 & 8) == 8) &&
          nigori != Nigori$NigoriSpecifics.getDefaultInstance()) {
        nigori =
            Nigori$NigoriSpecifics.newBuilder(nigori).mergeFrom(value)
                .buildPartial();
      } else {
        nigori = value;
      }
      bitField0 |= 8;
    }
    if (other.hasSession()) {
      SsessionSpecifics$SessionSpecifics value = other.getSession();
      if (((bitField0 & 16) == 16) &&
          session != SsessionSpecifics$SessionSpecifics.getDefaultInstance()) {
        session =
            SsessionSpecifics$SessionSpecifics.newBuilder(session).mergeFrom(value)
                .buildPartial();
      } else {
        session = value;
      }
      bitField0 |= 16;
    }
    if (other.hasSearchEngine()) {
      SearchEngine$SearchEngineSpecifics value = other.getSearchEngine();
      if (((bitField0 & 32) == 32) &&
          searchEngine != SearchEngine$SearchEngineSpecifics.getDefaultInstance()) {
        searchEngine =
            SearchEngine$SearchEngineSpecifics.newBuilder(searchEngine).mergeFrom(value)
                .buildPartial();
      } else {
        searchEngine = value;
      }
      bitField0 |= 32;
    }
    if (other.hasDeviceInfo()) {
      DeviceInfoSpecifics$DeviceInfoSpecifics value = other.getDeviceInfo();
      if (((bitField0 & 64) == 64) &&
          deviceInfo != DeviceInfoSpecifics$DeviceInfoSpecifics.getDefaultInstance()) {
        deviceInfo =
            DeviceInfoSpecifics$DeviceInfoSpecifics.newBuilder(deviceInfo).mergeFrom(value)
                .buildPartial();
      } else {
        deviceInfo = value;
      }
      bitField0 |= 64;
    }
    // Returns this so calls can be chained, as newBuilder(prototype) does.
    return this;
  }

  // Tags are (field number << 3) | wire type; unknown fields are skipped.
  private Sync$EntitySpecifics$Builder parsePartialFrom(
      com.google.protobuf.d input,
      ExtensionRegistryLite extensionRegistry) {
    // Reads tags until a tag of 0, or until input.b returns false for an unmatched tag; either way
    // the builder is returned with what was read so far.
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        // Switch matching is by value, so placing default before the field cases changes nothing.
        default: {
          if (!input.b(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          EncryptedData$EncryptedData$Builder subBuilder = EncryptedData$EncryptedData.newBuilder();
          // Seeding the sub-builder with the current value makes a field that occurs twice in the
          // input merge with the earlier copy instead of replacing it.
          if ((bitField0 & 1) == 1) {
            subBuilder.mergeData(encrypted);
          }
          input.a(subBuilder, extensionRegistry);
          EncryptedData$EncryptedData value = subBuilder.buildPartial();
          // Guards the assignment so the field never holds null.
          if (value == null) {
            throw new NullPointerException();
          }
          encrypted = value;
          // If input.a throws, this point is never reached and the field and its bit keep their
          // previous state.
          bitField0 |= 1;
          break;
        }
        // Field 32904 with wire type 2: 32904 << 3 = 263232, | 2 = 263234; the other cases follow
        // the same rule, e.g. 154522 << 3 | 2 = 1236178.
        case 263234: {
          BookmarkSpecifics$BookmarkSpecifics$Builder subBuilder = BookmarkSpecifics$BookmarkSpecifics.newBuilder();
          if ((bitField0 & 2) == 2) {
            subBuilder.mergeSpecifics(bookmark);
          }
          input.a(subBuilder, extensionRegistry);
          BookmarkSpecifics$BookmarkSpecifics value = subBuilder.build();
          if (value == null) {
            throw new NullPointerException();
          }
          bookmark = value;
          bitField0 |= 2;
          break;
        }
        case 366986: {
          Passwords$PasswordSpecifics$Builder subBuilder = Passwords$PasswordSpecifics.newBuilder();
          if ((bitField0 & 4) == 4) {
            subBuilder.mergeFrom(password);
          }
          input.a(subBuilder, extensionRegistry);
          Passwords$PasswordSpecifics value = subBuilder.buildPartial();
          if (value == null) {
            throw new NullPointerException();
          }
          password = value;
          bitField0 |= 4;
          break;
        }
        case 381962: {
          Nigori$NigoriSpecifics$Builder subBuilder = Nigori$NigoriSpecifics.newBuilder();
          if ((bitField0 & 8) == 8) {
            subBuilder.mergeFrom(nigori);
          }
          input.a(subBuilder, extensionRegistry);
          Nigori$NigoriSpecifics value = subBuilder.buildPartial();
          if (value == null) {
            throw new NullPointerException();
          }
          nigori = value;
          bitField0 |= 8;
          break;
        }
        case 400954: {
          SsessionSpecifics$SessionSpecifics$Builder subBuilder = SsessionSpecifics$SessionSpecifics.newBuilder();
          if ((bitField0 & 16) == 16) {
            subBuilder.mergeFrom(session);
          }
          input.a(subBuilder, extensionRegistry);
          SsessionSpecifics$SessionSpecifics value = subBuilder.buildPartial();
          if (value == null) {
            throw new NullPointerException();
          }
          session = value;
          bitField0 |= 16;
          break;
        }
        case 708882: {
          SearchEngine$SearchEngineSpecifics$Builder subBuilder = SearchEngine$SearchEngineSpecifics.newBuilder();
          if ((bitField0 & 32) == 32) {
            subBuilder.mergeFrom(searchEngine);
          }
          input.a(subBuilder, extensionRegistry);
          SearchEngine$SearchEngineSpecifics value = subBuilder.buildPartial();
          if (value == null) {
            throw new NullPointerException();
          }
          searchEngine = value;
          bitField0 |= 32;
          break;
        }
        case 1236178: {
          DeviceInfoSpecifics$DeviceInfoSpecifics$Builder subBuilder = DeviceInfoSpecifics$DeviceInfoSpecifics.newBuilder();
          if ((bitField0 & 64) == 64) {
            subBuilder.mergeFrom(deviceInfo);
          }
          input.a(subBuilder, extensionRegistry);
          DeviceInfoSpecifics$DeviceInfoSpecifics value = subBuilder.buildPartial();
          if (value == null) {
            throw new NullPointerException();
          }
          deviceInfo = value;
          bitField0 |= 64;
          break;
        }
      }
    }
  }

  /**
   * Presence bits in declaration order: 1 encrypted, 2 bookmark, 4 password, 8 nigori, 16 session,
   * 32 searchEngine, 64 deviceInfo; the fields below start as default instances so buildPartial
   * never copies null.
   */
  private int bitField0;

  // encrypted, field 1
  private EncryptedData$EncryptedData encrypted = EncryptedData$EncryptedData.getDefaultInstance();

  // bookmark, field 32904
  private BookmarkSpecifics$BookmarkSpecifics bookmark = BookmarkSpecifics$BookmarkSpecifics.getDefaultInstance();

  // password, field 45873
  private Passwords$PasswordSpecifics password = Passwords$PasswordSpecifics.getDefaultInstance();

  // nigori, field 47745
  private Nigori$NigoriSpecifics nigori = Nigori$NigoriSpecifics.getDefaultInstance();

  // session, field 50119
  private SsessionSpecifics$SessionSpecifics session = SsessionSpecifics$SessionSpecifics.getDefaultInstance();

  // search_engine, field 88610
  private SearchEngine$SearchEngineSpecifics searchEngine = SearchEngine$SearchEngineSpecifics.getDefaultInstance();

  // device_info, field 154522
  private DeviceInfoSpecifics$DeviceInfoSpecifics deviceInfo = DeviceInfoSpecifics$DeviceInfoSpecifics.getDefaultInstance();
}
