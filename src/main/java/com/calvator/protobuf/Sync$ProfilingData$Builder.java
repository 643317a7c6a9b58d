/*
 * Collects the six optional long fields of a profiling record and copies them into a new
 * Sync$ProfilingData in buildPartial. The values come from protobuf wire input in mergeFieldsFrom
 * or from another message in mergeData. Each field has one presence bit in bitField0, 0x1 through
 * 0x20 in field order, and these bits map one-to-one onto the message's bits. Because there are no
 * message-typed fields, parsing does not use the extension registry.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.o;

public final class Sync$ProfilingData$Builder extends h
  implements Sync$ProfilingDataOrBuilder
{
  /**
   * Bit 0x1 marks metaDataWriteTime, then 0x2 fileDataWriteTime, 0x4 userLookupTime, 0x8
   * metaDataReadTime, 0x10 fileDataReadTime and 0x20 totalRequestTime.
   */
  private int bitField0;
  private long metaDataWriteTime;
  private long fileDataWriteTime;
  private long userLookupTime;
  private long metaDataReadTime;
  private long fileDataReadTime;
  private long totalRequestTime;

  Sync$ProfilingData$Builder()
  {
  }

  @Override
  public final b a(d input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFieldsFrom(input);
  }

  /**
   * Copies the builder by merging a snapshot into a fresh one; only set fields carry over, since
   * mergeData checks each has method.
   */
  @Override
  public final h b()
  {
    return new Sync$ProfilingData$Builder().mergeData(buildPartial());
  }

  @Override
  public final o b(d input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFieldsFrom(input);
  }

  public final Sync$ProfilingData buildPartial()
  {
    Sync$ProfilingData data = new Sync$ProfilingData('\0');
    int i = bitField0;
    int j;
    // The bit tests amount to keeping the low six bits. For bitField0 0x21, j is 1 | 32 = 33, so
    // the message has metaDataWriteTime and totalRequestTime set, while the other values are
    // copied but reported as unset.
    if ((i & 0x1) == 1)
      j = 1;
    else
      j = 0;
    data.metaDataWriteTime = metaDataWriteTime;
    if ((i & 0x2) == 2)
      j |= 2;
    data.fileDataWriteTime = fileDataWriteTime;
    if ((i & 0x4) == 4)
      j |= 4;
    data.userLookupTime = userLookupTime;
    if ((i & 0x8) == 8)
      j |= 8;
    data.metaDataReadTime = metaDataReadTime;
    if ((i & 0x10) == 16)
      j |= 16;
    data.fileDataReadTime = fileDataReadTime;
    if ((i & 0x20) == 32)
      j |= 32;
    data.totalRequestTime = totalRequestTime;
    data.bitField0 = j;
    return data;
  }

  /**
   * Each field the message has set overwrites the builder's value and sets its presence bit. Unset
   * fields leave the builder as it was, and the default instance is skipped by identity.
   */
  public final Sync$ProfilingData$Builder mergeData(Sync$ProfilingData data)
  {
    if (data != Sync$ProfilingData.getDefaultInstance())
    {
      if (data.hasMetaDataWriteTime())
      {
        long value = data.getMetaDataWriteTime();
        this.bitField0 = (0x1 | this.bitField0);
        this.metaDataWriteTime = value;
      }
      if (data.hasFileDataWriteTime())
      {
        long value = data.getFileDataWriteTime();
        this.bitField0 = (0x2 | this.bitField0);
        this.fileDataWriteTime = value;
      }
      if (data.hasUserLookupTime())
      {
        long value = data.getUserLookupTime();
        this.bitField0 = (0x4 | this.bitField0);
        this.userLookupTime = value;
      }
      if (data.hasMetaDataReadTime())
      {
        long value = data.getMetaDataReadTime();
        this.bitField0 = (0x8 | this.bitField0);
        this.metaDataReadTime = value;
      }
      if (data.hasFileDataReadTime())
      {
        long value = data.getFileDataReadTime();
        this.bitField0 = (0x10 | this.bitField0);
        this.fileDataReadTime = value;
      }
      if (data.hasTotalRequestTime())
      {
        long value = data.getTotalRequestTime();
        this.bitField0 = (0x20 | this.bitField0);
        this.totalRequestTime = value;
      }
    }
    return this;
  }

  private Sync$ProfilingData$Builder mergeFieldsFrom(d input)
  {
    while (true)
    {
      // each tag is (field number << 3) | wire type; 0 marks the end of input
      int i = input.a();
      // Tags 8 to 48 in steps of 8 are fields 1 to 6 with wire type 0, so a tag of 40 sets
      // fileDataReadTime; a field seen twice keeps the later value.
      switch (i)
      {
      default:
        boolean skipped = input.b(i);
        if (!skipped)
          return this;
        break;
      case 0:
        return this;
      case 8:
        this.bitField0 = (0x1 | this.bitField0);
        long metaDataWrite = input.c();
        this.metaDataWriteTime = metaDataWrite;
        break;
      case 16:
        this.bitField0 = (0x2 | this.bitField0);
        long fileDataWrite = input.c();
        this.fileDataWriteTime = fileDataWrite;
        break;
      case 24:
        this.bitField0 = (0x4 | this.bitField0);
        long userLookup = input.c();
        this.userLookupTime = userLookup;
        break;
      case 32:
        this.bitField0 = (0x8 | this.bitField0);
        long metaDataRead = input.c();
        this.metaDataReadTime = metaDataRead;
        break;
      case 40:
        this.bitField0 = (0x10 | this.bitField0);
        long fileDataRead = input.c();
        this.fileDataReadTime = fileDataRead;
        break;
      case 48:
        this.bitField0 = (0x20 | this.bitField0);
        long totalRequest = input.c();
        this.totalRequestTime = totalRequest;
      }
    }
  }
}
