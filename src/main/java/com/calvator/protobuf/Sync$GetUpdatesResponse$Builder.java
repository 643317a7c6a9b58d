/*
 * Collects the fields of a GetUpdates response and hands them to a new Sync$GetUpdatesResponse in
 * buildPartial. The fields come either from protobuf wire input in mergeFieldsFrom or from a
 * finished message in mergeResponse. The three repeated lists are copy-on-write: a list may be
 * shared with a message until the matching ensure...IsMutable helper copies it into a fresh
 * ArrayList before the first add. bitField0 holds those mutability flags and the presence flags of
 * the three long fields, and buildPartial repacks the presence flags into the message's layout.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.c;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sync$GetUpdatesResponse$Builder extends h
  implements Sync$GetUpdatesResponseOrBuilder
{
  /**
   * Bits 0x1, 0x10 and 0x20 mark the entries, progress-marker and encryption-key lists as private
   * ArrayLists; bits 0x2, 0x4 and 0x8 mark newTimestamp, deprecatedNewestTimestamp and
   * changesRemaining as set.
   */
  private int bitField0;
  private List entries = Collections.emptyList();
  private long newTimestamp;
  private long deprecatedNewestTimestamp;
  private long changesRemaining;
  private List newProgressMarkers = Collections.emptyList();
  private List encryptionKeys = Collections.emptyList();

  Sync$GetUpdatesResponse$Builder()
  {
  }

  @Override
  public final b a(d input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFieldsFrom(input, extensionRegistry);
  }

  @Override
  public final h b()
  {
    return new Sync$GetUpdatesResponse$Builder().mergeResponse(buildPartial());
  }

  @Override
  public final o b(d input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFieldsFrom(input, extensionRegistry);
  }

  /**
   * Passes the current lists to the message without copying them. Wrapping a list and clearing its
   * mutable bit forces this builder to copy it before its next add, so later adds here do not
   * reach the returned message.
   */
  public final Sync$GetUpdatesResponse buildPartial()
  {
    Sync$GetUpdatesResponse response = new Sync$GetUpdatesResponse('\0');
    int i = bitField0;
    if ((1 & bitField0) == 1)
    {
      this.entries = Collections.unmodifiableList(this.entries);
      this.bitField0 = (-2 & this.bitField0);
    }
    response.entries = this.entries;
    int j;
    // Presence bits move down one place: builder 0x2, 0x4 and 0x8 become message 0x1, 0x2 and 0x4.
    // For builder flags 0xB, j becomes 1 | 4 = 5, so the message has newTimestamp and
    // changesRemaining set, and the mutability bit 0x1 is not carried over.
    if ((i & 0x2) == 2)
      j = 1;
    else
      j = 0;
    response.newTimestamp = this.newTimestamp;
    if ((i & 0x4) == 4)
      j |= 2;
    response.deprecatedNewestTimestamp = this.deprecatedNewestTimestamp;
    if ((i & 0x8) == 8)
      j |= 4;
    response.changesRemaining = this.changesRemaining;
    if ((0x10 & this.bitField0) == 16)
    {
      this.newProgressMarkers = Collections.unmodifiableList(this.newProgressMarkers);
      this.bitField0 = (-17 & this.bitField0);
    }
    response.newProgressMarkers = this.newProgressMarkers;
    if ((0x20 & this.bitField0) == 32)
    {
      this.encryptionKeys = Collections.unmodifiableList(this.encryptionKeys);
      this.bitField0 = (-33 & this.bitField0);
    }
    response.encryptionKeys = this.encryptionKeys;
    response.bitField0 = j;
    return response;
  }

  /**
   * Appends the message's repeated items after the builder's own and overwrites each long field
   * the message has set; the identity check makes merging the default instance a no-op.
   */
  public final Sync$GetUpdatesResponse$Builder mergeResponse(Sync$GetUpdatesResponse response)
  {
    if (response != Sync$GetUpdatesResponse.getDefaultInstance())
    {
      if (!response.entries.isEmpty())
      {
        // An empty builder list adopts the message's list by reference and clears its mutable bit,
        // which defers any copy until an add.
        if (this.entries.isEmpty())
        {
          this.entries = response.entries;
          this.bitField0 = (-2 & this.bitField0);
        }
        else
        {
          ensureEntriesIsMutable();
          this.entries.addAll(response.entries);
        }
      }
      if (response.hasNewTimestamp())
      {
        long value = response.getNewTimestamp();
        this.bitField0 = (0x2 | this.bitField0);
        this.newTimestamp = value;
      }
      if (response.hasDeprecatedNewestTimestamp())
      {
        long value = response.getDeprecatedNewestTimestamp();
        this.bitField0 = (0x4 | this.bitField0);
        this.deprecatedNewestTimestamp = value;
      }
      if (response.hasChangesRemaining())
      {
        long value = response.getChangesRemaining();
        this.bitField0 = (0x8 | this.bitField0);
        this.changesRemaining = value;
      }
      if (!response.newProgressMarkers.isEmpty())
      {
        if (this.newProgressMarkers.isEmpty())
        {
          this.newProgressMarkers = response.newProgressMarkers;
          this.bitField0 = (-17 & this.bitField0);
        }
        else
        {
          ensureNewProgressMarkersIsMutable();
          this.newProgressMarkers.addAll(response.newProgressMarkers);
        }
      }
      if (!response.encryptionKeys.isEmpty())
      {
        if (this.encryptionKeys.isEmpty())
        {
          this.encryptionKeys = response.encryptionKeys;
          this.bitField0 = (-33 & this.bitField0);
        }
        else
        {
          ensureEncryptionKeysIsMutable();
          this.encryptionKeys.addAll(response.encryptionKeys);
        }
      }
    }
    return this;
  }

  /**
   * Reads tags until 0, or until input.b(i) returns false for an unrecognised tag. Repeated fields
   * are appended, and a later occurrence of a long field overwrites an earlier one.
   */
  private Sync$GetUpdatesResponse$Builder mergeFieldsFrom(d input, ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      // each tag is (field number << 3) | wire type; 0 marks the end of input
      int i = input.a();
      switch (i)
      {
      default:
        boolean skipped = input.b(i);
        if (!skipped)
          return this;
        break;
      case 0:
        return this;
      // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a nested SyncEntity parsed into its own
      // builder.
      case 10:
        Sync$SyncEntity$Builder syncentity_builder = Sync$SyncEntity.newBuilder();
        input.a(syncentity_builder, extensionRegistry);
        Sync$SyncEntity syncentity = syncentity_builder.build();
        if (syncentity == null)
          throw new NullPointerException();
        ensureEntriesIsMutable();
        this.entries.add(syncentity);
        break;
      // Tags 16, 24 and 32 are fields 2, 3 and 4 with wire type 0; tags 42 and 50 below are fields
      // 5 and 6 with wire type 2.
      case 16:
        this.bitField0 = (0x2 | this.bitField0);
        long timestamp = input.c();
        this.newTimestamp = timestamp;
        break;
      case 24:
        this.bitField0 = (0x4 | this.bitField0);
        long newestTimestamp = input.c();
        this.deprecatedNewestTimestamp = newestTimestamp;
        break;
      case 32:
        this.bitField0 = (0x8 | this.bitField0);
        long remaining = input.c();
        this.changesRemaining = remaining;
        break;
      case 42:
        Sync$DataTypeProgressMarker$Builder datatypeprogressmarker_builder = Sync$DataTypeProgressMarker.newBuilder();
        input.a(datatypeprogressmarker_builder, extensionRegistry);
        Sync$DataTypeProgressMarker datatypeprogressmarker = datatypeprogressmarker_builder.buildPartial();
        if (datatypeprogressmarker == null)
          throw new NullPointerException();
        ensureNewProgressMarkersIsMutable();
        this.newProgressMarkers.add(datatypeprogressmarker);
        break;
      case 50:
        ensureEncryptionKeysIsMutable();
        c encryptionKey = input.f();
        this.encryptionKeys.add(encryptionKey);
      }
    }
  }

  /**
   * When bit 0x1 is clear the list may be the shared empty list or one held by a message, so it is
   * copied into a new ArrayList and the bit is set. ensureNewProgressMarkersIsMutable and
   * ensureEncryptionKeysIsMutable below do the same with bits 0x10 and 0x20.
   */
  private void ensureEntriesIsMutable()
  {
    int i = bitField0;
    int j = i & 0x1;
    if (j != 1)
    {
      this.entries = new ArrayList(this.entries);
      this.bitField0 = (i | 0x1);
    }
  }

  private void ensureNewProgressMarkersIsMutable()
  {
    int i = bitField0;
    int j = i & 0x10;
    if (j != 16)
    {
      this.newProgressMarkers = new ArrayList(this.newProgressMarkers);
      this.bitField0 = (i | 0x10);
    }
  }

  private void ensureEncryptionKeysIsMutable()
  {
    int i = bitField0;
    int j = i & 0x20;
    if (j != 32)
    {
      this.encryptionKeys = new ArrayList(this.encryptionKeys);
      this.bitField0 = (i | 0x20);
    }
  }
}
