/*
 * Holds a GetUpdates response: a list of SyncEntity entries, three optional long fields, a list of
 * progress markers and a list of encryption keys. Instances come from the builder, which assigns
 * the package-private fields directly, and bitField0 tracks which long fields are present.
 * getSerializedSize computes the encoded length and caches it. a(e) calls it, then writes fields 1
 * to 6 in number order.
 */
package com.calvator.protobuf;

import com.google.protobuf.c;
import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.n;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Sync$GetUpdatesResponse extends g
  implements Sync$GetUpdatesResponseOrBuilder
{
  private static final Sync$GetUpdatesResponse DEFAULT_INSTANCE;
  /**
   * Bit 0x1 means newTimestamp is set, 0x2 deprecatedNewestTimestamp and 0x4 changesRemaining; in
   * the builder the same flags sit one place higher.
   */
  int bitField0;
  List entries;
  long newTimestamp;
  long deprecatedNewestTimestamp;
  long changesRemaining;
  List newProgressMarkers;
  List encryptionKeys;
  /**
   * -1 means not yet computed; isInitialized stores 0 or 1 here and getSerializedSize stores the
   * byte count below, so each is computed at most once per instance.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  /**
   * The default instance has empty lists, zero longs and bitField0 0, so every has method returns
   * false on it; builders compare against it by identity to skip merges.
   */
  static
  {
    DEFAULT_INSTANCE = new Sync$GetUpdatesResponse((byte)0);
    DEFAULT_INSTANCE.entries = Collections.emptyList();
    DEFAULT_INSTANCE.newTimestamp = 0L;
    DEFAULT_INSTANCE.deprecatedNewestTimestamp = 0L;
    DEFAULT_INSTANCE.changesRemaining = 0L;
    DEFAULT_INSTANCE.newProgressMarkers = Collections.emptyList();
    DEFAULT_INSTANCE.encryptionKeys = Collections.emptyList();
  }

  // used by the builder
  Sync$GetUpdatesResponse(char ignored)
  {
    this();
  }

  private Sync$GetUpdatesResponse()
  {
    super((byte)0);
  }

  // used for the default instance
  private Sync$GetUpdatesResponse(byte ignored)
  {
  }

  public static Sync$GetUpdatesResponse getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public final n getDefaultInstanceForType()
  {
    return getTypedDefaultInstanceForType();
  }

  public final Sync$GetUpdatesResponse getTypedDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final List getEntriesList()
  {
    return this.entries;
  }

  public final List getEntriesOrBuilderList()
  {
    return this.entries;
  }

  public final int getEntriesCount()
  {
    return this.entries.size();
  }

  public final boolean hasNewTimestamp()
  {
    if ((0x1 & this.bitField0) == 1)
      return true;
    return false;
  }

  public final long getNewTimestamp()
  {
    return this.newTimestamp;
  }

  public final boolean hasDeprecatedNewestTimestamp()
  {
    if ((0x2 & this.bitField0) == 2)
      return true;
    return false;
  }

  public final long getDeprecatedNewestTimestamp()
  {
    return this.deprecatedNewestTimestamp;
  }

  public final boolean hasChangesRemaining()
  {
    if ((0x4 & this.bitField0) == 4)
      return true;
    return false;
  }

  public final long getChangesRemaining()
  {
    return this.changesRemaining;
  }

  public final List<Sync$DataTypeProgressMarker> getNewProgressMarkerList()
  {
    return this.newProgressMarkers;
  }

  public final List getNewProgressMarkerOrBuilderList()
  {
    return this.newProgressMarkers;
  }

  public final int getNewProgressMarkerCount()
  {
    return this.newProgressMarkers.size();
  }

  public final List getEncryptionKeysList()
  {
    return this.encryptionKeys;
  }

  public final int getEncryptionKeysCount()
  {
    return this.encryptionKeys.size();
  }

  /**
   * Only entries are checked. The first entry whose b() is false makes the result false, and an
   * empty list gives true.
   */
  public final boolean isInitialized()
  {
    byte state = memoizedIsInitialized;
    if (state == -1)
    {
      for (int j = 0; j < getEntriesCount(); j++)
      {
        Sync$SyncEntity syncentity = (Sync$SyncEntity)this.entries.get(j);
        if (!syncentity.b())
        {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    return state == 1;
  }

  /**
   * Repeated fields emit one element per call in list order; each long field is written only when
   * its presence bit is set.
   */
  @Override
  public final void a(e output)
    throws IOException
  {
    // makes sure the serialized sizes are memoized before writing
    getSerializedSize();
    for (int j = 0; j < this.entries.size(); j++)
      output.b(1, (n)this.entries.get(j));
    if ((bitField0 & 0x1) == 1)
      output.a(2, newTimestamp);
    if ((bitField0 & 0x2) == 2)
      output.a(3, deprecatedNewestTimestamp);
    if ((bitField0 & 0x4) == 4)
      output.a(4, changesRemaining);
    for (int j = 0; j < newProgressMarkers.size(); j++)
      output.b(5, (n)newProgressMarkers.get(j));
    for (int j = 0; j < encryptionKeys.size(); j++)
      output.a(6, (c)encryptionKeys.get(j));
  }

  @Override
  public final int getSerializedSize()
  {
    int i = memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      for (int j = 0; j < entries.size(); j++)
        i += e.d(1, (n)entries.get(j));
      if ((bitField0 & 0x1) == 1)
        i += e.b(2, newTimestamp);
      if ((bitField0 & 0x2) == 2)
        i += e.b(3, deprecatedNewestTimestamp);
      if ((bitField0 & 0x4) == 4)
        i += e.b(4, changesRemaining);
      for (int j = 0; j < newProgressMarkers.size(); j++)
        i += e.d(5, (n)newProgressMarkers.get(j));
      // Example: three keys for which e.a returns 4, 4 and 6 give keysSize 14, and the tag bytes
      // add 3 more for a total of 17. Tag 50 (field 6, wire type 2) is below 128, which is why one
      // byte per key suffices.
      int keysSize = 0;
      for (int j = 0; j < encryptionKeys.size(); j++)
        keysSize = e.a((c)encryptionKeys.get(j)) + keysSize;
      // each encryption key also takes a one-byte tag
      i = i + keysSize + getEncryptionKeysList().size() * 1;
      memoizedSerializedSize = i;
    }
    return i;
  }

  public static Sync$GetUpdatesResponse$Builder newBuilder()
  {
    return new Sync$GetUpdatesResponse$Builder();
  }

  /**
   * The returned builder starts with this message's lists by reference and its set long fields.
   */
  public static Sync$GetUpdatesResponse$Builder newBuilder(Sync$GetUpdatesResponse response)
  {
    return new Sync$GetUpdatesResponse$Builder().mergeResponse(response);
  }
}
