/*
 * Builds a streaming GetUpdates response whose only field is a repeated SyncEntity list. Entities
 * are appended from wire input by mergeFieldsFrom or from another message by mergeResponse, and
 * buildPartial hands the list to a new message. Bit 0x1 of bitField0 records whether the list is a
 * private ArrayList; when the bit is clear, ensureEntriesIsMutable copies the list before an add.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sync$GetUpdatesStreamingResponse$Builder extends h
  implements Sync$GetUpdatesStreamingResponseOrBuilder
{
  private int bitField0;
  private List entries = Collections.emptyList();

  Sync$GetUpdatesStreamingResponse$Builder()
  {
  }

  @Override
  public final b a(d input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFieldsFrom(input, extensionRegistry);
  }

  /**
   * Builds a snapshot and merges it into a fresh builder. Because buildPartial has frozen the
   * list, both builders share it until one of them adds.
   */
  @Override
  public final h b()
  {
    return new Sync$GetUpdatesStreamingResponse$Builder().mergeResponse(buildPartial());
  }

  @Override
  public final o b(d input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFieldsFrom(input, extensionRegistry);
  }

  public final Sync$GetUpdatesStreamingResponse buildPartial()
  {
    Sync$GetUpdatesStreamingResponse response = new Sync$GetUpdatesStreamingResponse('\0');
    int i = bitField0;
    // Freezing the list and clearing bit 0x1 makes the builder copy it before any later add, which
    // keeps the returned message's entries unchanged.
    if ((1 & bitField0) == 1)
    {
      this.entries = Collections.unmodifiableList(this.entries);
      this.bitField0 = (-2 & this.bitField0);
    }
    response.entries = this.entries;
    return response;
  }

  public final Sync$GetUpdatesStreamingResponse$Builder mergeResponse(Sync$GetUpdatesStreamingResponse response)
  {
    if (response != Sync$GetUpdatesStreamingResponse.getDefaultInstance())
    {
      if (!response.entries.isEmpty())
      {
        // An empty builder adopts the message's list by reference instead of copying it.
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
    }
    return this;
  }

  private Sync$GetUpdatesStreamingResponse$Builder mergeFieldsFrom(d input, ExtensionRegistryLite extensionRegistry)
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
      // Tag 10 is field 1 with wire type 2. Every other nonzero tag is skipped, and the loop ends
      // if input.b(i) returns false.
      case 10:
        Sync$SyncEntity$Builder syncentity_builder = Sync$SyncEntity.newBuilder();
        input.a(syncentity_builder, extensionRegistry);
        Sync$SyncEntity syncentity = syncentity_builder.build();
        if (syncentity == null)
          throw new NullPointerException();
        ensureEntriesIsMutable();
        this.entries.add(syncentity);
      }
    }
  }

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
}
