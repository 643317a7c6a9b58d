package com.calvator.protobuf;

/**
 * Numbers skip 6, so the wire must use getNumber rather than ordinal(). For example,
 * NEWLY_SUPPORTED_DATATYPE has ordinal 6 but number 7.
 */
public enum GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource {
  UNKNOWN(0),
  FIRST_UPDATE(1),
  LOCAL(2),
  NOTIFICATION(3),
  PERIODIC(4),
  SYNC_CYCLE_CONTINUATION(5),
  NEWLY_SUPPORTED_DATATYPE(7),
  MIGRATION(8),
  NEW_CLIENT(9),
  RECONFIGURATION(10),
  DATATYPE_REFRESH(11);

  private static com.google.protobuf.j
      internalValueMap = new GetUpdatesSourceValueMap();
  private final int value;

  public final int getNumber() {
    return value;
  }

  public static GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return FIRST_UPDATE;
      case 2: return LOCAL;
      case 3: return NOTIFICATION;
      case 4: return PERIODIC;
      case 5: return SYNC_CYCLE_CONTINUATION;
      case 7: return NEWLY_SUPPORTED_DATATYPE;
      case 8: return MIGRATION;
      case 9: return NEW_CLIENT;
      case 10: return RECONFIGURATION;
      case 11: return DATATYPE_REFRESH;
      // Returns null for unlisted numbers, including 6 and negatives, so callers must check for
      // null.
      default: return null;
    }
  }

  GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource(int value) {
    this.value = value;
  }
}
