/*
 * Holds a profiling record of six optional long fields, each with a presence bit in bitField0. The
 * builder fills the package-private fields. getSerializedSize sums the encoded size of the set
 * fields once and caches it, and a(e) calls it before writing each set field in field-number
 * order. Unset fields are neither sized nor written.
 */
package com.calvator.protobuf;

import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.n;

import java.io.IOException;

public final class Sync$ProfilingData extends g
  implements Sync$ProfilingDataOrBuilder
{
  private static final Sync$ProfilingData DEFAULT_INSTANCE;
  /**
   * Bits 0x1 to 0x20 mark the six fields as set in declaration order, the same layout the builder
   * uses.
   */
  int bitField0;
  long metaDataWriteTime;
  long fileDataWriteTime;
  long userLookupTime;
  long metaDataReadTime;
  long fileDataReadTime;
  long totalRequestTime;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  /**
   * Every value is zero and bitField0 stays 0, so each has method returns false on the default
   * instance.
   */
  static
  {
    DEFAULT_INSTANCE = new Sync$ProfilingData((byte)0);
    DEFAULT_INSTANCE.metaDataWriteTime = 0L;
    DEFAULT_INSTANCE.fileDataWriteTime = 0L;
    DEFAULT_INSTANCE.userLookupTime = 0L;
    DEFAULT_INSTANCE.metaDataReadTime = 0L;
    DEFAULT_INSTANCE.fileDataReadTime = 0L;
    DEFAULT_INSTANCE.totalRequestTime = 0L;
  }

  // used by the builder
  Sync$ProfilingData(char ignored)
  {
    this();
  }

  private Sync$ProfilingData()
  {
    super((byte)0);
  }

  // used for the default instance
  private Sync$ProfilingData(byte ignored)
  {
  }

  public static Sync$ProfilingData getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public final n getDefaultInstanceForType()
  {
    return getTypedDefaultInstanceForType();
  }

  public final Sync$ProfilingData getTypedDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each has method tests one bit. Each getter returns the stored value whether or not that bit is
   * set; for the default instance that value is 0.
   */
  public final boolean hasMetaDataWriteTime()
  {
    if ((0x1 & this.bitField0) == 1)
      return true;
    return false;
  }

  public final long getMetaDataWriteTime()
  {
    return this.metaDataWriteTime;
  }

  public final boolean hasFileDataWriteTime()
  {
    if ((0x2 & this.bitField0) == 2)
      return true;
    return false;
  }

  public final long getFileDataWriteTime()
  {
    return this.fileDataWriteTime;
  }

  public final boolean hasUserLookupTime()
  {
    if ((0x4 & this.bitField0) == 4)
      return true;
    return false;
  }

  public final long getUserLookupTime()
  {
    return this.userLookupTime;
  }

  public final boolean hasMetaDataReadTime()
  {
    if ((0x8 & this.bitField0) == 8)
      return true;
    return false;
  }

  public final long getMetaDataReadTime()
  {
    return this.metaDataReadTime;
  }

  public final boolean hasFileDataReadTime()
  {
    if ((0x10 & this.bitField0) == 16)
      return true;
    return false;
  }

  public final long getFileDataReadTime()
  {
    return this.fileDataReadTime;
  }

  public final boolean hasTotalRequestTime()
  {
    if ((0x20 & this.bitField0) == 32)
      return true;
    return false;
  }

  public final long getTotalRequestTime()
  {
    return this.totalRequestTime;
  }

  /**
   * Field numbers 1 to 6 follow declaration order; a field whose bit is clear is skipped even if
   * its value is nonzero.
   */
  @Override
  public final void a(e output)
    throws IOException
  {
    // makes sure the serialized size is memoized before writing
    getSerializedSize();
    if ((bitField0 & 0x1) == 1)
      output.a(1, metaDataWriteTime);
    if ((bitField0 & 0x2) == 2)
      output.a(2, fileDataWriteTime);
    if ((bitField0 & 0x4) == 4)
      output.a(3, userLookupTime);
    if ((bitField0 & 0x8) == 8)
      output.a(4, metaDataReadTime);
    if ((bitField0 & 0x10) == 16)
      output.a(5, fileDataReadTime);
    if ((bitField0 & 0x20) == 32)
      output.a(6, totalRequestTime);
  }

  /**
   * The sum is cached in memoizedSerializedSize. A message with no fields set computes 0, which is
   * stored too because only -1 marks an uncomputed size.
   */
  @Override
  public final int getSerializedSize()
  {
    int i = memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      if ((bitField0 & 0x1) == 1)
        i += e.b(1, metaDataWriteTime);
      if ((bitField0 & 0x2) == 2)
        i += e.b(2, fileDataWriteTime);
      if ((bitField0 & 0x4) == 4)
        i += e.b(3, userLookupTime);
      if ((bitField0 & 0x8) == 8)
        i += e.b(4, metaDataReadTime);
      if ((bitField0 & 0x10) == 16)
        i += e.b(5, fileDataReadTime);
      if ((bitField0 & 0x20) == 32)
        i += e.b(6, totalRequestTime);
      memoizedSerializedSize = i;
    }
    return i;
  }

  public static Sync$ProfilingData$Builder newBuilder()
  {
    return new Sync$ProfilingData$Builder();
  }

  /**
   * The new builder receives only the fields that are set in data.
   */
  public static Sync$ProfilingData$Builder newBuilder(Sync$ProfilingData data)
  {
    return new Sync$ProfilingData$Builder().mergeData(data);
  }
}
