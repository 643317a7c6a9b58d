/*
 * Holds a response carrying an optional count of remaining changes, marked by a presence bit, and
 * a list of progress markers. a writes field 1 and then each marker as field 2, after
 * getSerializedSize has computed and cached the total. The static block builds the shared default
 * instance with a zero count and an empty list.
 */
package com.calvator.protobuf;

import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.n;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Sync$GetUpdatesMetadataResponse extends g
  implements Sync$GetUpdatesMetadataResponseOrBuilder
{
  int bitField;
  long changesRemaining;
  List newProgressMarkers;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until the first getSerializedSize call, which assumes the fields no longer change
   * afterwards.
   */
  private int memoizedSerializedSize = -1;

public n getDefaultInstanceForType()
  {
    return getDefaultInstanceForType_2();
  }

  private Sync$GetUpdatesMetadataResponse()
  {
    super((byte) 0);
  }

  /**
   * Package-private constructor used by the builder's build.
   */
  Sync$GetUpdatesMetadataResponse(char param) {
	  this();
  }

  // Used only for the default instance.
  private Sync$GetUpdatesMetadataResponse(byte param) {
  }

  private static final Sync$GetUpdatesMetadataResponse defaultInstance;

  public static Sync$GetUpdatesMetadataResponse getDefaultInstance()
  {
    return defaultInstance;
  }

  public Sync$GetUpdatesMetadataResponse getDefaultInstanceForType_2()
  {
    return defaultInstance;
  }

  public boolean hasChangesRemaining()
  {
    return (this.bitField & 0x1) == 1;
  }

  public long getChangesRemaining()
  {
    return changesRemaining;
  }

  /**
   * Returns the list the builder handed over; getNewProgressMarkerOrBuilderList returns the same
   * object.
   */
  public List getNewProgressMarkerList()
  {
    return newProgressMarkers;
  }

public List getNewProgressMarkerOrBuilderList()
  {
    return newProgressMarkers;
  }

  public int getNewProgressMarkerCount()
  {
    return newProgressMarkers.size();
  }

  @Override
public void a(e output)
      throws IOException
  {
    getSerializedSize();
    if ((this.bitField & 0x1) == 1) {
      output.a(1, changesRemaining);
    }
    for (int i = 0; i < newProgressMarkers.size(); i++) {
      output.b(2, (n)newProgressMarkers.get(i));
    }
  }

  /**
   * Sums the varint size of field 1, if set, and the length-delimited size of each marker. A
   * response with no count and no markers has size 0.
   */
  @Override
public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField & 0x1) == 1) {
      size += e.b(1, changesRemaining);
    }
    for (int i = 0; i < newProgressMarkers.size(); i++) {
      size += e.d(2, (n)newProgressMarkers.get(i));
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  public static Sync$GetUpdatesMetadataResponse$Builder newBuilder()
  {
    return new Sync$GetUpdatesMetadataResponse$Builder();
  }

  /**
   * A default-instance prototype leaves the new builder unchanged.
   */
  public static Sync$GetUpdatesMetadataResponse$Builder newBuilder(Sync$GetUpdatesMetadataResponse prototype)
  {
    return new Sync$GetUpdatesMetadataResponse$Builder().mergeFrom(prototype);
  }

  static
  {
    defaultInstance = new Sync$GetUpdatesMetadataResponse((byte) 0);
    defaultInstance.changesRemaining = 0L;
    defaultInstance.newProgressMarkers = Collections.emptyList();
  }
}
