/*
 * Collects the fields of a get-updates request and turns them into an immutable
 * Sync$GetUpdatesMessage. Values arrive in three ways: through the setters, through mergeFrom from
 * another message, or through parseFromStream reading protobuf wire-format tags. Each way sets a
 * presence bit in bitField next to the value. buildPartial copies the values and remaps the
 * presence bits into the message's layout, and build adds the validity check. The progress-marker
 * list is shared copy-on-write between the builder and the built messages, and one bitField bit
 * records whether the builder owns a private mutable copy.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.n;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Sync$GetUpdatesMessage$Builder extends h implements Sync$GetUpdatesMessageOrBuilder {
    /**
     * Presence bits: 0x1 timestamp, 0x2 caller info, 0x4 fetchFolders, 0x8 requested types, 0x10
     * batch size, 0x40 streaming, 0x80 needEncryptionKey, 0x100 createMobileBookmarksFolder. Bit
     * 0x20 instead means fromProgressMarker is a private ArrayList that this builder may mutate.
     */
    private int bitField;
    private GetUpdatesCallerInfo$GetUpdatesCallerInfo callerInfo;
    private boolean createMobileBookmarksFolder;
    private int batchSize_;
    private long fromTimestamp_;
    private boolean needEncryptionKey;
    private boolean streaming;
    private Sync$EntitySpecifics requestedTypes;
    private boolean fetchFolders;
    /**
     * Holds Sync$DataTypeProgressMarker elements. It may be the immutable empty list, or a list
     * shared with a message, until ensureFromProgressMarkerIsMutable copies it.
     */
    private List fromProgressMarker;

    /**
     * Clones by building a partial message and merging it into a fresh builder. buildPartial
     * freezes the list, so the clone and this builder each copy it before their next add.
     */
    @Override
    public h b()
    {
        return new Sync$GetUpdatesMessage$Builder().mergeFrom(buildPartial());
    }

    /**
     * Both parse entry points delegate to parseFromStream and merge the read fields into whatever
     * this builder already holds.
     */
    @Override
    public b a(d input, ExtensionRegistryLite extensionRegistry)
    {
        return parseFromStream(input, extensionRegistry);
    }

    @Override
    public o b(d input, ExtensionRegistryLite extensionRegistry)
    {
        return parseFromStream(input, extensionRegistry);
    }

    /**
     * Starts from the message defaults (fetchFolders true, default nested messages) with no
     * presence bits set, so a fresh build carries the default instance's values.
     */
    Sync$GetUpdatesMessage$Builder()
    {
        callerInfo = GetUpdatesCallerInfo$GetUpdatesCallerInfo.getDefaultInstance();
        fetchFolders = true;
        requestedTypes = Sync$EntitySpecifics.getDefaultInstance();
        fromProgressMarker = Collections.emptyList();
    }

    /**
     * Throws whatever a(...) produces when isValid fails, which happens only if caller info is
     * present but not itself initialized.
     */
    public Sync$GetUpdatesMessage build()
    {
    	Sync$GetUpdatesMessage result = buildPartial();
        if (!result.isValid()) {
          throw a((n) result);
        }
        return result;
    }

    /**
     * Copies every value into the new message, but marks as present only the fields whose builder
     * bit is set.
     */
    public Sync$GetUpdatesMessage buildPartial()
    {
        Sync$GetUpdatesMessage result = new Sync$GetUpdatesMessage((char)0);
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) {
          to_bitField |= 1;
        }
        result.fromTimestamp = fromTimestamp_;
        if ((from_bitField & 0x2) == 2) {
          to_bitField |= 2;
        }
        result.callerInfo = callerInfo;
        if ((from_bitField & 0x4) == 4) {
          to_bitField |= 4;
        }
        result.fetchFolders = fetchFolders;
        if ((from_bitField & 0x8) == 8) {
          to_bitField |= 8;
        }
        result.requestedTypes = requestedTypes;
        if ((from_bitField & 0x10) == 16) {
          to_bitField |= 16;
        }
        result.batchSize = batchSize_;
        // Freezing the list and clearing the ownership bit lets the message keep this very list,
        // while any later add in the builder copies it first, so the message never sees builder
        // changes.
        if ((bitField & 0x20) == 32) {
        	fromProgressMarker = Collections.unmodifiableList(fromProgressMarker);
          bitField &= 0xFFFFFFDF;
        }
        result.progressMarkers = fromProgressMarker;
        // The message's presence bits are packed without a bit for the repeated field.
        if ((from_bitField & 0x40) == 64) {
          to_bitField |= 32;
        }
        result.streaming = streaming;
        if ((from_bitField & 0x80) == 128) {
          to_bitField |= 64;
        }
        result.needEncryptionKey = needEncryptionKey;
        if ((from_bitField & 0x100) == 256) {
          to_bitField |= 128;
        }
        result.createMobileBookmarksFolder = createMobileBookmarksFolder;
        result.bitField = to_bitField;
        return result;
    }

    /**
     * Set scalars in other overwrite this builder's values, set sub-messages merge field by field,
     * and progress markers are appended. Fields unset in other leave this builder untouched, and
     * passing the default instance does nothing.
     */
    public Sync$GetUpdatesMessage$Builder mergeFrom(Sync$GetUpdatesMessage other)
    {
        if (other == Sync$GetUpdatesMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasFromTimestamp()) {
          long localFromTimestamp = other.getFromTimestamp();
          bitField |= 1;
          fromTimestamp_ = localFromTimestamp;
        }
        if (other.hasCallerInfo()) {
          GetUpdatesCallerInfo$GetUpdatesCallerInfo localCallerInfo = other.getCallerInfo();
          // Merges only when a non-default caller info is already held here; otherwise other's
          // value is taken as it is.
          if (((bitField & 0x2) == 2) && (callerInfo != GetUpdatesCallerInfo$GetUpdatesCallerInfo.getDefaultInstance())) {
            callerInfo = GetUpdatesCallerInfo$GetUpdatesCallerInfo.newBuilder(callerInfo).mergeData(localCallerInfo).buildPartial();
          } else {
            callerInfo = localCallerInfo;
          }
          bitField |= 2;
        }
        if (other.hasFetchFolders()) {
          setFetchFolders(other.getFetchFolders());
        }
        if (other.hasRequestedTypes()) {
        	Sync$EntitySpecifics localRequestedTypes = other.getRequestedTypes();
          if (((bitField & 0x8) == 8) && (requestedTypes != Sync$EntitySpecifics.getDefaultInstance())) {
            requestedTypes = Sync$EntitySpecifics.newBuilder(requestedTypes).mergeFrom(localRequestedTypes).buildPartial();
          } else {
            requestedTypes = localRequestedTypes;
          }
          bitField |= 8;
        }
        if (other.hasBatchSize()) {
          int localBatchSize = other.getBatchSize();
          bitField |= 16;
          batchSize_ = localBatchSize;
        }
        // Example: with no markers here, other's list of 3 is shared without copying; with 2
        // markers here, the list is made mutable and grows to 5.
        if (!other.progressMarkers.isEmpty()) {
          if (fromProgressMarker.isEmpty())
          {
            fromProgressMarker = other.progressMarkers;
            bitField &= 0xFFFFFFDF;
          }
          else
          {
            ensureFromProgressMarkerIsMutable();
            fromProgressMarker.addAll(other.progressMarkers);
          }
        }
        if (other.hasStreaming()) {
          boolean localStreaming = other.getStreaming();
          bitField |= 64;
          streaming = localStreaming;
        }
        if (other.hasNeedEncryptionKey()) {
          boolean localNeedEncryptionKey = other.getNeedEncryptionKey();
          bitField |= 128;
          needEncryptionKey = localNeedEncryptionKey;
        }
        if (other.hasCreateMobileBookmarksFolder()) {
          boolean localCreateMobileBookmarksFolder = other.getCreateMobileBookmarksFolder();
          bitField |= 256;
          createMobileBookmarksFolder = localCreateMobileBookmarksFolder;
        }
        return this;
    }

    /**
     * Loops until the tag read is 0. Each tag is the field number shifted left 3 bits, OR'd with
     * the wire type, so tag 8 is field 1 as a varint.
     */
    private Sync$GetUpdatesMessage$Builder parseFromStream(d input, ExtensionRegistryLite extensionRegistry)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            case 0:
            	return this;
            case 8:
            	bitField |= 1;
                fromTimestamp_ = input.c();
                break;
            // Field 2, length-delimited ((2 << 3) | 2 = 18). A repeated occurrence merges into the
            // caller info already read instead of replacing it.
            case 18:
            {
            	GetUpdatesCallerInfo$GetUpdatesCallerInfo$Builder subBuilder = GetUpdatesCallerInfo$GetUpdatesCallerInfo.newBuilder();
                if ((bitField & 0x2) == 2) {
                  subBuilder.mergeData(callerInfo);
                }
                input.a(subBuilder, extensionRegistry);
                setCallerInfo(subBuilder.buildPartial());
            	break;
            }
            case 24:
            	bitField |= 4;
                fetchFolders = input.e();
                break;
            // Field 4 (requested types) merges into any earlier value, the same way as caller
            // info.
            case 34:
            {
            	Sync$EntitySpecifics$Builder subBuilder = Sync$EntitySpecifics.newBuilder();
                if ((bitField & 0x8) == 8) {
                  subBuilder.mergeFrom(requestedTypes);
                }
                input.a(subBuilder, extensionRegistry);
                Sync$EntitySpecifics specifics = subBuilder.buildPartial();
                if (specifics == null) {
                  throw new NullPointerException();
                }
                requestedTypes = specifics;
                bitField |= 8;
            	break;
            }
            case 40:
            	bitField |= 16;
                batchSize_ = input.d();
                break;
            // Field 6 is repeated: each occurrence builds a fresh marker and appends it.
            case 50:
            {
            	Sync$DataTypeProgressMarker$Builder subBuilder = Sync$DataTypeProgressMarker.newBuilder();
                input.a(subBuilder, extensionRegistry);
                Sync$DataTypeProgressMarker marker = subBuilder.buildPartial();
                if (marker == null) {
                  throw new NullPointerException();
                }
                ensureFromProgressMarkerIsMutable();
                fromProgressMarker.add(marker);
                break;
            }
            case 56:
            	bitField |= 64;
                streaming = input.e();
                break;
            case 64:
            	bitField |= 128;
                needEncryptionKey = input.e();
                break;
            // Field 1000 as a varint: 1000 << 3 = 8000.
            case 8000:
            	bitField |= 256;
                createMobileBookmarksFolder = input.e();
                break;
            // Unknown tags are passed to input.b; a false result ends parsing and keeps the fields
            // read so far.
            default:
            	if (!input.b(tag)) {
              return this;
            }
            }
        }
    }

    /**
     * Rejecting null keeps hasCallerInfo from reporting a value that is absent. The value replaces
     * any earlier caller info; it is not merged with it.
     */
    public Sync$GetUpdatesMessage$Builder setCallerInfo(GetUpdatesCallerInfo$GetUpdatesCallerInfo value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      callerInfo = value;
      bitField |= 2;
      return this;
    }

    public Sync$GetUpdatesMessage$Builder setFetchFolders(boolean value)
    {
      bitField |= 4;
      fetchFolders = value;
      return this;
    }

    /**
     * Copies the current list, which may be immutable or shared with a built message, only the
     * first time a mutation is needed after the list was shared.
     */
    private void ensureFromProgressMarkerIsMutable()
    {
      if ((bitField & 0x20) != 32)
      {
    	  fromProgressMarker = new ArrayList(fromProgressMarker);
        bitField |= 32;
      }
    }

    /**
     * A Collection is appended in one addAll call; any other Iterable is appended element by
     * element.
     */
    public Sync$GetUpdatesMessage$Builder addAllFromProgressMarker(Iterable values)
    {
      ensureFromProgressMarkerIsMutable();
      // Reject null elements before anything is added.
      for (Object value : values) {
        if (value == null) {
          throw new NullPointerException();
        }
      }
      if (values instanceof Collection) {
        fromProgressMarker.addAll((Collection) values);
      } else {
        for (Object value : values) {
          fromProgressMarker.add(value);
        }
      }
      return this;
    }
  }
