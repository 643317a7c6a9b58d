/*
 * Builds a Sync$GetUpdatesMetadataResponse holding an optional changes-remaining count and a
 * repeated list of progress markers. Fields come from mergeFrom or parseFromStream, and build
 * copies them into a new message. Bit 0x2 of bitField records whether newProgressMarkers is a
 * private mutable copy. build freezes the list and clears that bit, so later additions copy the
 * list first.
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

public final class Sync$GetUpdatesMetadataResponse$Builder extends h
  implements Sync$GetUpdatesMetadataResponseOrBuilder
{
  /**
   * 0x1 marks changesRemaining as set; 0x2 marks newProgressMarkers as owned and mutable.
   */
  private int bitField;
  private long changesRemaining_;
  private List newProgressMarkers;

  @Override
public b a(d input, ExtensionRegistryLite extensionRegistry)
  {
    return parseFromStream(input, extensionRegistry);
  }

  /**
   * Clones through build, which freezes the list, so both builders copy it before their next add.
   */
  @Override
public h b()
  {
    return new Sync$GetUpdatesMetadataResponse$Builder().mergeFrom(build());
  }

  @Override
public o b(d input, ExtensionRegistryLite extensionRegistry)
  {
    return parseFromStream(input, extensionRegistry);
  }

  Sync$GetUpdatesMetadataResponse$Builder()
  {
    newProgressMarkers = Collections.emptyList();
  }

  /**
   * Copies the values with no validity check; the message's bit layout keeps only the
   * changesRemaining bit.
   */
  public Sync$GetUpdatesMetadataResponse build()
  {
	  Sync$GetUpdatesMetadataResponse result = new Sync$GetUpdatesMetadataResponse((char)0);
    int from_bitField = bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 1;
    }
    result.changesRemaining = changesRemaining_;
    if ((bitField & 0x2) == 2) {
      newProgressMarkers = Collections.unmodifiableList(newProgressMarkers);
      bitField &= 0xFFFFFFFD;
    }
    result.newProgressMarkers = newProgressMarkers;
    result.bitField = to_bitField;
    return result;
  }

  public Sync$GetUpdatesMetadataResponse$Builder mergeFrom(Sync$GetUpdatesMetadataResponse other)
  {
    if (other == Sync$GetUpdatesMetadataResponse.getDefaultInstance()) {
      return this;
    }
    if (other.hasChangesRemaining()) {
      long localChangesRemaining = other.getChangesRemaining();
      bitField |= 1;
      changesRemaining_ = localChangesRemaining;
    }
    // An empty builder list simply shares other's list; otherwise the list is made mutable and
    // other's markers are appended.
    if (!other.newProgressMarkers.isEmpty()) {
      if (newProgressMarkers.isEmpty())
      {
    	  newProgressMarkers = other.newProgressMarkers;
        bitField &= 0xFFFFFFFD;
      }
      else
      {
        ensureNewProgressMarkersIsMutable();
        newProgressMarkers.addAll(other.newProgressMarkers);
      }
    }
    return this;
  }

  /**
   * Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited. Each field-2 occurrence
   * appends one marker, and unknown tags go to input.b, whose false result ends parsing.
   */
  private Sync$GetUpdatesMetadataResponse$Builder parseFromStream(d input, ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        this.bitField |= 1;
        changesRemaining_ = input.c();
        break;
      case 18:
        Sync$DataTypeProgressMarker$Builder subBuilder = Sync$DataTypeProgressMarker.newBuilder();
        input.a(subBuilder, extensionRegistry);
        Sync$DataTypeProgressMarker marker = subBuilder.buildPartial();
        if (marker == null) {
          throw new NullPointerException();
        }
        ensureNewProgressMarkersIsMutable();
        newProgressMarkers.add(marker);
        break;
      default:
        if (input.b(tag)) {
          break;
        }
        return this;
      }
    }
  }

  private void ensureNewProgressMarkersIsMutable()
  {
    if ((this.bitField & 0x2) != 2)
    {
      this.newProgressMarkers = new ArrayList(this.newProgressMarkers);
      this.bitField |= 2;
    }
  }
}
