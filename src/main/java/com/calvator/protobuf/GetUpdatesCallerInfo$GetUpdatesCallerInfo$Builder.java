package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;
import com.google.protobuf.o;

/**
 * Bit 1 of bitField marks source as set and bit 2 marks notificationsEnabled. The same bits back
 * hasSource and hasNotificationsEnabled.
 */
public final class GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder extends com.google.protobuf.h
    implements GetUpdatesCallerInfo$GetUpdatesCallerInfoOrBuilder {
  private int bitField;
  private boolean notificationsEnabled;
  private GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource source =
      GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.UNKNOWN;

  @Override
  public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite lite) {
    return mergeFromInput(input);
  }

  @Override
  public final com.google.protobuf.h b() {
    return new GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder().mergeData(buildPartial());
  }

  @Override
  public final o b(com.google.protobuf.d input, ExtensionRegistryLite lite) {
    return mergeFromInput(input);
  }

  GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder() {
  }

  static GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder create() {
    return new GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder();
  }

  /**
   * Fails when source is unset, because b() treats that field as required. buildPartial skips this
   * check.
   */
  public final GetUpdatesCallerInfo$GetUpdatesCallerInfo build() {
    GetUpdatesCallerInfo$GetUpdatesCallerInfo result = buildPartial();
    if (!result.b()) {
      throw a((n) result);
    }
    return result;
  }

  public final GetUpdatesCallerInfo$GetUpdatesCallerInfo buildPartial() {
    GetUpdatesCallerInfo$GetUpdatesCallerInfo result = new GetUpdatesCallerInfo$GetUpdatesCallerInfo('\0');
    int fromBitField = bitField;
    int toBitField = 0;
    if (((fromBitField & 1) == 1)) {
      toBitField |= 1;
    }
    // Copied even when unset, so an unset source still reads as UNKNOWN. Only the bit records
    // presence.
    result.source = source;
    if (((fromBitField & 2) == 2)) {
      toBitField |= 2;
    }
    result.notificationsEnabled = notificationsEnabled;
    result.bitField = toBitField;
    return result;
  }

  public final GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder mergeData(GetUpdatesCallerInfo$GetUpdatesCallerInfo other) {
    // The default instance has no bits set, so merging it would change nothing.
    if (other == GetUpdatesCallerInfo$GetUpdatesCallerInfo.getDefaultInstance()) return this;
    if (other.hasSource()) {
      setSource(other.getSource());
    }
    if (other.hasNotificationsEnabled()) {
      setNotificationsEnabled(other.getNotificationsEnabled());
    }
    return this;
  }

  // Reads fields until end of input or an unskippable tag; unknown source values are dropped.
  private GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder mergeFromInput(com.google.protobuf.d input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        // Tag 8 is field 1 as a varint (1 << 3 | 0). Tag 16 is field 2, also a varint.
        case 8: {
          // field 1: source
          GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource value =
              GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.forNumber(input.h());
          // A number forNumber does not know, such as 6 or 12, leaves both the bit and the
          // previous value untouched. A message whose only source was unknown then fails the
          // required check.
          if (value != null) {
            bitField |= 1;
            source = value;
          }
          continue;
        }
        case 16:
          // field 2: notifications_enabled
          bitField |= 2;
          notificationsEnabled = input.e();
          continue;
        default:
          if (!input.b(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  public final GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder setSource(GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource value) {
    // Rejects null so a set bit never pairs with a null source, which writing and sizing would
    // dereference.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 1;
    source = value;

    return this;
  }

  public final GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder setNotificationsEnabled(boolean value) {
    bitField |= 2;
    notificationsEnabled = value;

    return this;
  }
}
