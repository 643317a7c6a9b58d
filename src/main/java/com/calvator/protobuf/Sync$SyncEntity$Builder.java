/*
 * Builder for a sync entity with 21 fields tracked by one presence bitmask. Values come in through
 * readFrom (reached by both a and b overrides that take input), which reads tagged values and
 * merges nested BookmarkData and EntitySpecifics messages into any already held. build and
 * buildPartial move the values and set bits into a new Sync$SyncEntity. The no-argument b() builds
 * the current state and copies its set fields into a fresh builder, merging the nested messages
 * instead of replacing them.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

public final class Sync$SyncEntity$Builder extends com.google.protobuf.h implements Sync$SyncEntityOrBuilder {

    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return readFrom(input, extensionRegistry);
    }

    @Override
    public final com.google.protobuf.h b() {
        // The copy is filled from a built snapshot, not from this builder's private fields, so
        // unset fields fall back to the new builder's defaults.
        Sync$SyncEntity$Builder builder = new Sync$SyncEntity$Builder();
        Sync$SyncEntity result = buildPartial();
        // A snapshot that is the shared default instance leaves the fresh builder untouched.
        if (result == Sync$SyncEntity.getDefaultInstance()) return builder;
        // Each set field is read through the message's getter and stored with its bit; string
        // getters may turn stored bytes into a String here.
        if (result.hasIdString()) {
            // string id_string = 1;
            String value = result.getIdString();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00000001;
            builder.idString = value;
        }
        if (result.hasParentIdString()) {
            // string parent_id_string = 2;
            String value = result.getParentIdString();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00000002;
            builder.parentIdString = value;
        }
        if (result.hasOldParentId()) {
            // string old_parent_id = 3;
            String value = result.getOldParentId();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00000004;
            builder.oldParentId = value;
        }
        if (result.hasVersion()) {
            // int64 version = 4;
            long value = result.getVersion();
            builder.bitField0 |= 0x00000008;
            builder.version = value;
        }
        // mtime and ctime are fields 5 and 6 and use bits 0x10 and 0x20.
        if (result.hasMtime()) {
            long value = result.getMtime();
            builder.bitField0 |= 0x00000010;
            builder.mtime = value;
        }
        if (result.hasCtime()) {
            long value = result.getCtime();
            builder.bitField0 |= 0x00000020;
            builder.ctime = value;
        }
        if (result.hasName()) {
            // string name = 7;
            String value = result.getName();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00000040;
            builder.name = value;
        }

        if (result.hasNonUniqueName()) {
            // string non_unique_name = 8;
            String value = result.getNonUniqueName();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00000080;
            builder.nonUniqueName = value;
        }
        if (result.hasSyncTimestamp()) {
            // int64 sync_timestamp = 9;
            long value = result.getSyncTimestamp();
            builder.bitField0 |= 0x00000100;
            builder.syncTimestamp = value;
        }
        if (result.hasServerDefinedUniqueTag()) {
            // string server_defined_unique_tag = 10;
            String value = result.getServerDefinedUniqueTag();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00000200;
            builder.serverDefinedUniqueTag = value;
        }
        if (result.hasBookmarkData()) {
            // group BookmarkData = 11;
            Sync$SyncEntity$BookmarkData mine = result.getBookmarkData();
            // A nested message merges only when the target already holds a non-default value with
            // its bit set: the old value is rebuilt with mine's set fields layered on top.
            // Otherwise mine is taken by reference.
            if (((builder.bitField0 & 0x00000400) == 0x00000400) &&
                    builder.bookmarkData != Sync$SyncEntity$BookmarkData.getDefaultInstance()) {
                builder.bookmarkData =
                        Sync$SyncEntity$BookmarkData.newBuilderFrom(
                                builder.bookmarkData).mergeFrom(mine).buildPartial();
            } else {
                builder.bookmarkData = mine;
            }
            builder.bitField0 |= 0x00000400;
        }
        if (result.hasPositionInParent()) {
            // int64 position_in_parent = 15;
            long value = result.getPositionInParent();
            builder.bitField0 |= 0x00000800;
            builder.positionInParent = value;
        }
        if (result.hasInsertAfterItemId()) {
            // string insert_after_item_id = 16;
            String value = result.getInsertAfterItemId();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00001000;
            builder.insertAfterItemId = value;
        }
        if (result.hasDeleted()) {
            // bool deleted = 18;
            boolean value = result.getDeleted();
            builder.bitField0 |= 0x00002000;
            builder.deleted = value;
        }
        if (result.hasOriginatorCacheGuid()) {
            // string originator_cache_guid = 19;
            String value = result.getOriginatorCacheGuid();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00004000;
            builder.originatorCacheGuid = value;
        }
        if (result.hasOriginatorClientItemId()) {
            // string originator_client_item_id = 20;
            String value = result.getOriginatorClientItemId();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00008000;
            builder.originatorClientItemId = value;
        }

        // Same merge rule as bookmarkData, using the EntitySpecifics builder and bit 0x10000.
        if (result.hasSpecifics()) {
            // EntitySpecifics specifics = 21;
            Sync$EntitySpecifics mine = result.getSpecifics();
            if (((builder.bitField0 & 0x00010000) == 0x00010000) &&
                    builder.specifics != Sync$EntitySpecifics.getDefaultInstance()) {
                builder.specifics =
                        Sync$EntitySpecifics.newBuilder(
                                builder.specifics).mergeFrom(mine).buildPartial();
            } else {
                builder.specifics = mine;
            }
            builder.bitField0 |= 0x00010000;
        }
        if (result.hasFolder()) {
            // bool folder = 22;
            boolean value = result.getFolder();
            builder.bitField0 |= 0x00020000;
            builder.folder = value;
        }
        if (result.hasClientDefinedUniqueTag()) {
            // string client_defined_unique_tag = 23;
            String value = result.getClientDefinedUniqueTag();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00040000;
            builder.clientDefinedUniqueTag = value;
        }
        if (result.hasOrdinalInParent()) {
            // bytes ordinal_in_parent = 24;
            com.google.protobuf.c value = result.getOrdinalInParent();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00080000;
            builder.ordinalInParent = value;
        }
        if (result.hasUniquePosition()) {
            // bytes unique_position = 25;
            com.google.protobuf.c value = result.getUniquePosition();
            if (value == null) {
                throw new NullPointerException();
            }
            builder.bitField0 |= 0x00100000;
            builder.uniquePosition = value;
        }
        return builder;
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return readFrom(input, extensionRegistry);
    }

    Sync$SyncEntity$Builder() {
    }

    static Sync$SyncEntity$Builder create() {
        return new Sync$SyncEntity$Builder();
    }

    /**
     * Presence bits in declaration order: 0x1 id_string through 0x400 BookmarkData and 0x800
     * position_in_parent, up to 0x100000 unique_position, 21 bits in all; each assignment in
     * readFrom sets its bit.
     */
    private int bitField0;

    // string id_string = 1;
    private Object idString = "";

    // string parent_id_string = 2;
    private Object parentIdString = "";

    // string old_parent_id = 3;
    private Object oldParentId = "";

    // int64 version = 4;
    private long version;

    // int64 mtime = 5;
    private long mtime;

    // int64 ctime = 6;
    private long ctime;

    // string name = 7;
    private Object name = "";

    // string non_unique_name = 8;
    private Object nonUniqueName = "";

    // int64 sync_timestamp = 9;
    private long syncTimestamp;

    // string server_defined_unique_tag = 10;
    private Object serverDefinedUniqueTag = "";

    // group BookmarkData = 11;
    private Sync$SyncEntity$BookmarkData bookmarkData = Sync$SyncEntity$BookmarkData.getDefaultInstance();

    // int64 position_in_parent = 15;
    private long positionInParent;

    // string insert_after_item_id = 16;
    private Object insertAfterItemId = "";

    // bool deleted = 18;
    private boolean deleted;

    // string originator_cache_guid = 19;
    private Object originatorCacheGuid = "";

    // string originator_client_item_id = 20;
    private Object originatorClientItemId = "";

    // EntitySpecifics specifics = 21;
    private Sync$EntitySpecifics specifics = Sync$EntitySpecifics.getDefaultInstance();

    // bool folder = 22;
    private boolean folder;

    // string client_defined_unique_tag = 23;
    private Object clientDefinedUniqueTag = "";

    // bytes ordinal_in_parent = 24;
    private com.google.protobuf.c ordinalInParent = com.google.protobuf.c.a;

    // bytes unique_position = 25;
    private com.google.protobuf.c uniquePosition = com.google.protobuf.c.a;

    /**
     * result.b() decides whether the built entity is returned; when it reports false, the
     * exception from a(result) is thrown and nothing is returned.
     */
    public final Sync$SyncEntity build() {
        Sync$SyncEntity result = buildPartial();
        if (!result.b()) {
            throw a(result);
        }
        return result;
    }

    /**
     * Every field is assigned to the result by reference whether set or not, and only bits that
     * are on in bitField0 are carried over, so an unset field still holds its default but reports
     * as absent.
     */
    public final Sync$SyncEntity buildPartial() {
        Sync$SyncEntity result = new Sync$SyncEntity('\0');
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.idString = idString;
        if ((from_bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.parentIdString = parentIdString;
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.oldParentId = oldParentId;
        if ((from_bitField0 & 0x00000008) == 0x00000008) {
            to_bitField0 |= 0x00000008;
        }
        result.version = version;
        if ((from_bitField0 & 0x00000010) == 0x00000010) {
            to_bitField0 |= 0x00000010;
        }
        result.mtime = mtime;
        if ((from_bitField0 & 0x00000020) == 0x00000020) {
            to_bitField0 |= 0x00000020;
        }
        result.ctime = ctime;
        if ((from_bitField0 & 0x00000040) == 0x00000040) {
            to_bitField0 |= 0x00000040;
        }
        result.name = name;
        if ((from_bitField0 & 0x00000080) == 0x00000080) {
            to_bitField0 |= 0x00000080;
        }
        result.nonUniqueName = nonUniqueName;
        if ((from_bitField0 & 0x00000100) == 0x00000100) {
            to_bitField0 |= 0x00000100;
        }
        result.syncTimestamp = syncTimestamp;
        if ((from_bitField0 & 0x00000200) == 0x00000200) {
            to_bitField0 |= 0x00000200;
        }
        result.serverDefinedUniqueTag = serverDefinedUniqueTag;
        if ((from_bitField0 & 0x00000400) == 0x00000400) {
            to_bitField0 |= 0x00000400;
        }
        result.bookmarkData = bookmarkData;
        if ((from_bitField0 & 0x00000800) == 0x00000800) {
            to_bitField0 |= 0x00000800;
        }
        result.positionInParent = positionInParent;
        if ((from_bitField0 & 0x00001000) == 0x00001000) {
            to_bitField0 |= 0x00001000;
        }
        result.insertAfterItemId = insertAfterItemId;
        if ((from_bitField0 & 0x00002000) == 0x00002000) {
            to_bitField0 |= 0x00002000;
        }
        result.deleted = deleted;
        if ((from_bitField0 & 0x00004000) == 0x00004000) {
            to_bitField0 |= 0x00004000;
        }
        result.originatorCacheGuid = originatorCacheGuid;
        if ((from_bitField0 & 0x00008000) == 0x00008000) {
            to_bitField0 |= 0x00008000;
        }
        result.originatorClientItemId = originatorClientItemId;
        if ((from_bitField0 & 0x00010000) == 0x00010000) {
            to_bitField0 |= 0x00010000;
        }
        result.specifics = specifics;
        if ((from_bitField0 & 0x00020000) == 0x00020000) {
            to_bitField0 |= 0x00020000;
        }
        result.folder = folder;
        if ((from_bitField0 & 0x00040000) == 0x00040000) {
            to_bitField0 |= 0x00040000;
        }
        result.clientDefinedUniqueTag = clientDefinedUniqueTag;
        if ((from_bitField0 & 0x00080000) == 0x00080000) {
            to_bitField0 |= 0x00080000;
        }
        result.ordinalInParent = ordinalInParent;
        if ((from_bitField0 & 0x00100000) == 0x00100000) {
            to_bitField0 |= 0x00100000;
        }
        result.uniquePosition = uniquePosition;
        // Only the bits copied above are stored; any stray higher bits in the builder's mask are
        // dropped.
        result.bitField = to_bitField0;
        return result;
    }

    /**
     * Parses until a zero tag or until input.b rejects a tag. Scalars and strings overwrite
     * earlier values, and nested messages merge into what is already held. The registry is used
     * only when reading nested messages.
     */
    private Sync$SyncEntity$Builder readFrom(com.google.protobuf.d input,
            ExtensionRegistryLite extensionRegistry)
            {
        while (true) {
            // Each value is a wire tag, field number << 3 | wire type; for example, 10 = 1 << 3 |
            // 2 (id_string, length-delimited) and 32 = 4 << 3 | 0 (version, varint).
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags go to input.b(tag); a false result returns the builder with
                    // what was read so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    bitField0 |= 0x00000001;
                    idString = input.f();
                    break;
                }
                case 18: {
                    bitField0 |= 0x00000002;
                    parentIdString = input.f();
                    break;
                }
                case 26: {
                    bitField0 |= 0x00000004;
                    oldParentId = input.f();
                    break;
                }
                // version, mtime and ctime use tags 32, 40 and 48, which are fields 4, 5 and 6 as
                // varints, all read with input.c().
                case 32: {
                    bitField0 |= 0x00000008;
                    version = input.c();
                    break;
                }
                case 40: {
                    bitField0 |= 0x00000010;
                    mtime = input.c();
                    break;
                }
                case 48: {
                    bitField0 |= 0x00000020;
                    ctime = input.c();
                    break;
                }
                case 58: {
                    bitField0 |= 0x00000040;
                    name = input.f();
                    break;
                }
                case 66: {
                    bitField0 |= 0x00000080;
                    nonUniqueName = input.f();
                    break;
                }
                // 72 = 9 << 3 | 0 for sync_timestamp, and 82 = 10 << 3 | 2 for
                // server_defined_unique_tag.
                case 72: {
                    bitField0 |= 0x00000100;
                    syncTimestamp = input.c();
                    break;
                }
                case 82: {
                    bitField0 |= 0x00000200;
                    serverDefinedUniqueTag = input.f();
                    break;
                }
                // 91 = 11 << 3 | 3, a start-group tag: BookmarkData is encoded as a group, so its
                // end is found by field number 11, not by a length.
                case 91: {
                    Sync$SyncEntity$BookmarkData$Builder subBuilder = Sync$SyncEntity$BookmarkData.newBuilder();
                    // If BookmarkData was already read, the new group's fields layer onto the
                    // earlier ones rather than discarding them.
                    if (((bitField0 & 0x00000400) == 0x00000400)) {
                        subBuilder.mergeFrom(bookmarkData);
                    }
                    input.a(11, subBuilder, extensionRegistry);
                    Sync$SyncEntity$BookmarkData parsed = subBuilder.buildPartial();
                    if (parsed == null) {
                        throw new NullPointerException();
                    }
                    bookmarkData = parsed;
                    bitField0 |= 0x00000400;
                    break;
                }
                // Tags past 127 run on from field 15: 120 = 15 << 3 | 0, 130 = 16 << 3 | 2, 144 =
                // 18 << 3 | 0 for deleted.
                case 120: {
                    bitField0 |= 0x00000800;
                    positionInParent = input.c();
                    break;
                }
                case 130: {
                    bitField0 |= 0x00001000;
                    insertAfterItemId = input.f();
                    break;
                }
                case 144: {
                    bitField0 |= 0x00002000;
                    deleted = input.e();
                    break;
                }
                case 154: {
                    bitField0 |= 0x00004000;
                    originatorCacheGuid = input.f();
                    break;
                }
                case 162: {
                    bitField0 |= 0x00008000;
                    originatorClientItemId = input.f();
                    break;
                }
                // 170 = 21 << 3 | 2: specifics arrives length-delimited and is read with
                // input.a(subBuilder, registry), with no field number, unlike the group above.
                case 170: {
                    Sync$EntitySpecifics$Builder subBuilder = Sync$EntitySpecifics.newBuilder();
                    // A repeated specifics field merges into the value already held, as
                    // bookmarkData does.
                    if (((bitField0 & 0x00010000) == 0x00010000)) {
                        subBuilder.mergeFrom(specifics);
                    }
                    input.a(subBuilder, extensionRegistry);
                    Sync$EntitySpecifics parsed = subBuilder.buildPartial();
                    if (parsed == null) {
                        throw new NullPointerException();
                    }
                    specifics = parsed;
                    bitField0 |= 0x00010000;
                    break;
                }
                // 176 = 22 << 3 | 0 for folder; 186, 194 and 202 are fields 23, 24 and 25 with
                // wire type 2.
                case 176: {
                    bitField0 |= 0x00020000;
                    folder = input.e();
                    break;
                }
                case 186: {
                    bitField0 |= 0x00040000;
                    clientDefinedUniqueTag = input.f();
                    break;
                }
                case 194: {
                    bitField0 |= 0x00080000;
                    ordinalInParent = input.f();
                    break;
                }
                case 202: {
                    bitField0 |= 0x00100000;
                    uniquePosition = input.f();
                    break;
                }
            }
        }
    }

}
