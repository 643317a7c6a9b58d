/*
 * Holds one sync entity record of 21 optional fields, and tracks which fields are present with one
 * bit each in bitField. String-valued fields are stored as Object and hold either a String or a c.
 * The public getters and the private getXBytes helpers convert between the two forms on demand and
 * store the converted value back into the field. a() writes each present field under its field
 * number, and getSerializedSize() sums and caches the encoded size of the same fields. b() checks
 * that version and name are present and that any bookmarkData passes its own check. A shared
 * default instance is built in the static block.
 */
package com.calvator.protobuf;

import com.google.protobuf.c;
import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.i;

import java.io.IOException;

public final class Sync$SyncEntity extends g
    implements Sync$SyncEntityOrBuilder
{

    /**
     * Each field's presence is read from its own bit of bitField. idString uses the lowest bit, 1,
     * and each later field in declaration order uses the next power of two, up to 0x100000 for
     * uniquePosition.
     */
    public final boolean hasIdString()
    {
        return (bitField & 1) == 1;
    }

    /**
     * Returns a String whichever form the field holds: a String is returned as is, and a c value
     * is decoded with its c() method.
     */
    public final String getIdString()
    {
        Object value = idString;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            // The decoded String replaces the stored c only when i.a accepts the bytes. Otherwise
            // the field keeps its c form and every call decodes it again.
            if (i.a(bytes))
            {
                idString = s;
            }
            return s;
        }
    }

    /**
     * Supplies the c form that a() and getSerializedSize() use. A String value is converted once
     * with c.a and stored back, so later calls return that stored object without converting again.
     */
    private com.google.protobuf.c getIdStringBytes()
    {
        Object value = idString;
        if (value instanceof String)
        {
            value = c.a((String)value);
            idString = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasParentIdString()
    {
        return (bitField & 2) == 2;
    }

    /**
     * Same two-form lookup as getIdString, applied to parentIdString.
     */
    public final String getParentIdString()
    {
        Object value = parentIdString;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                parentIdString = s;
            }
            return s;
        }
    }

    /**
     * Converts parentIdString to its c form for field 2 and caches it in the field, like
     * getIdStringBytes.
     */
    private com.google.protobuf.c getParentIdStringBytes()
    {
        Object value = parentIdString;
        if (value instanceof String)
        {
            value = c.a((String)value);
            parentIdString = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasOldParentId()
    {
        return (bitField & 4) == 4;
    }

    /**
     * Same two-form lookup as getIdString, applied to oldParentId.
     */
    public final String getOldParentId()
    {
        Object value = oldParentId;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                oldParentId = s;
            }
            return s;
        }
    }

    /**
     * Converts oldParentId to its c form for field 3 and caches it in the field.
     */
    private com.google.protobuf.c getOldParentIdBytes()
    {
        Object value = oldParentId;
        if (value instanceof String)
        {
            value = c.a((String)value);
            oldParentId = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasVersion()
    {
        return (bitField & 8) == 8;
    }

    /**
     * Returns the stored long even when hasVersion() is false; on the default instance that is 0.
     */
    public final long getVersion()
    {
        return version;
    }

    public final boolean hasMtime()
    {
        return (bitField & 0x10) == 16;
    }

    public final long getMtime()
    {
        return mtime;
    }

    public final boolean hasCtime()
    {
        return (bitField & 0x20) == 32;
    }

    public final long getCtime()
    {
        return ctime;
    }

    public final boolean hasName()
    {
        return (bitField & 0x40) == 64;
    }

    /**
     * Same two-form lookup as getIdString, applied to name.
     */
    public final String getName()
    {
        Object value = name;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                name = s;
            }
            return s;
        }
    }

    /**
     * Converts name to its c form for field 7 and caches it in the field.
     */
    private com.google.protobuf.c getNameBytes()
    {
        Object value = name;
        if (value instanceof String)
        {
            value = c.a((String)value);
            name = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasNonUniqueName()
    {
        return (bitField & 0x80) == 128;
    }

    /**
     * Same two-form lookup as getIdString, applied to nonUniqueName.
     */
    public final String getNonUniqueName()
    {
        Object value = nonUniqueName;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                nonUniqueName = s;
            }
            return s;
        }
    }

    /**
     * Converts nonUniqueName to its c form for field 8 and caches it in the field.
     */
    private com.google.protobuf.c getNonUniqueNameBytes()
    {
        Object value = nonUniqueName;
        if (value instanceof String)
        {
            value = c.a((String)value);
            nonUniqueName = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasSyncTimestamp()
    {
        return (bitField & 0x100) == 256;
    }

    public final long getSyncTimestamp()
    {
        return syncTimestamp;
    }

    public final boolean hasServerDefinedUniqueTag()
    {
        return (bitField & 0x200) == 512;
    }

    /**
     * Same two-form lookup as getIdString, applied to serverDefinedUniqueTag.
     */
    public final String getServerDefinedUniqueTag()
    {
        Object value = serverDefinedUniqueTag;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                serverDefinedUniqueTag = s;
            }
            return s;
        }
    }

    /**
     * Converts serverDefinedUniqueTag to its c form for field 10 and caches it in the field.
     */
    private com.google.protobuf.c getServerDefinedUniqueTagBytes()
    {
        Object value = serverDefinedUniqueTag;
        if (value instanceof String)
        {
            value = c.a((String)value);
            serverDefinedUniqueTag = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasBookmarkData()
    {
        return (bitField & 0x400) == 1024;
    }

    /**
     * Ignores the presence bit, so on the default instance this returns BookmarkData's default
     * instance while hasBookmarkData() is false.
     */
    public final Sync$SyncEntity$BookmarkData getBookmarkData()
    {
        return bookmarkData;
    }

    public final boolean hasPositionInParent()
    {
        return (bitField & 0x800) == 2048;
    }

    public final long getPositionInParent()
    {
        return positionInParent;
    }

    public final boolean hasInsertAfterItemId()
    {
        return (bitField & 0x1000) == 4096;
    }

    /**
     * Same two-form lookup as getIdString, applied to insertAfterItemId.
     */
    public final String getInsertAfterItemId()
    {
        Object value = insertAfterItemId;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                insertAfterItemId = s;
            }
            return s;
        }
    }

    /**
     * Converts insertAfterItemId to its c form for field 16 and caches it in the field.
     */
    private com.google.protobuf.c getInsertAfterItemIdBytes()
    {
        Object value = insertAfterItemId;
        if (value instanceof String)
        {
            value = c.a((String)value);
            insertAfterItemId = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasDeleted()
    {
        return (bitField & 0x2000) == 8192;
    }

    public final boolean getDeleted()
    {
        return deleted;
    }

    public final boolean hasOriginatorCacheGuid()
    {
        return (bitField & 0x4000) == 16384;
    }

    /**
     * Same two-form lookup as getIdString, applied to originatorCacheGuid.
     */
    public final String getOriginatorCacheGuid()
    {
        Object value = originatorCacheGuid;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                originatorCacheGuid = s;
            }
            return s;
        }
    }

    /**
     * Converts originatorCacheGuid to its c form for field 19 and caches it in the field.
     */
    private com.google.protobuf.c getOriginatorCacheGuidBytes()
    {
        Object value = originatorCacheGuid;
        if (value instanceof String)
        {
            value = c.a((String)value);
            originatorCacheGuid = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasOriginatorClientItemId()
    {
        return (bitField & 0x8000) == 32768;
    }

    /**
     * Same two-form lookup as getIdString, applied to originatorClientItemId.
     */
    public final String getOriginatorClientItemId()
    {
        Object value = originatorClientItemId;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                originatorClientItemId = s;
            }
            return s;
        }
    }

    /**
     * Converts originatorClientItemId to its c form for field 20 and caches it in the field.
     */
    private com.google.protobuf.c getOriginatorClientItemIdBytes()
    {
        Object value = originatorClientItemId;
        if (value instanceof String)
        {
            value = c.a((String)value);
            originatorClientItemId = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasSpecifics()
    {
        return (bitField & 0x10000) == 65536;
    }

    public final Sync$EntitySpecifics getSpecifics()
    {
        return specifics;
    }

    public final boolean hasFolder()
    {
        return (bitField & 0x20000) == 0x20000;
    }

    public final boolean getFolder()
    {
        return folder;
    }

    public final boolean hasClientDefinedUniqueTag()
    {
        return (bitField & 0x40000) == 0x40000;
    }

    /**
     * Same two-form lookup as getIdString, applied to clientDefinedUniqueTag.
     */
    public final String getClientDefinedUniqueTag()
    {
        Object value = clientDefinedUniqueTag;
        if (value instanceof String)
        {
            return (String)value;
        } else
        {
            com.google.protobuf.c bytes = (com.google.protobuf.c)value;
            String s = bytes.c();
            if (i.a(bytes))
            {
                clientDefinedUniqueTag = s;
            }
            return s;
        }
    }

    /**
     * Converts clientDefinedUniqueTag to its c form for field 23 and caches it in the field.
     */
    private com.google.protobuf.c getClientDefinedUniqueTagBytes()
    {
        Object value = clientDefinedUniqueTag;
        if (value instanceof String)
        {
            value = c.a((String)value);
            clientDefinedUniqueTag = value;
            return ((com.google.protobuf.c) (value));
        } else
        {
            return (com.google.protobuf.c)value;
        }
    }

    public final boolean hasOrdinalInParent()
    {
        return (bitField & 0x80000) == 0x80000;
    }

    /**
     * The field is already typed c, so it is returned without any String conversion.
     */
    public final com.google.protobuf.c getOrdinalInParent()
    {
        return ordinalInParent;
    }

    public final boolean hasUniquePosition()
    {
        return (bitField & 0x100000) == 0x100000;
    }

    public final com.google.protobuf.c getUniquePosition()
    {
        return uniquePosition;
    }

    // Checks the required fields and memoizes the result.
    public final boolean b()
    {
        boolean initialized = true;
        // memoizedIsInitialized is -1 until the first check, then 1 for a passing record and 0 for
        // a failing one.
        byte memo = memoizedIsInitialized;
        // A stored result is returned without re-reading any field; a stored 0 turns initialized
        // to false.
        if (memo != -1)
        {
            if (memo != 1)
            {
                initialized = false;
            }
        } else
        {
            // Only version and name must be present. For example, a record with version but no
            // name stores 0 and returns false, and later calls return false straight from the
            // memo.
            if (!hasVersion())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            // An absent bookmarkData passes. A present one must also pass its own b() check.
            if (hasBookmarkData() && !getBookmarkData().b())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            // Reached only after every check passed, so initialized is still true here.
            memoizedIsInitialized = 1;
        }
        return initialized;
    }

    @Override
    public final void a(e codedoutputstream)
        throws IOException
    {
        // The result is discarded. The call fills memoizedSerializedSize and, through the
        // getXBytes helpers, swaps String fields for their c form, so the writes below reuse those
        // cached objects.
        getSerializedSize();
        // Fields are written in ascending bit order, each only when its bit is set, with the field
        // number passed as the first argument.
        if ((bitField & 1) == 1) {
            codedoutputstream.a(1, getIdStringBytes());
        }
        if ((bitField & 2) == 2) {
            codedoutputstream.a(2, getParentIdStringBytes());
        }
        if ((bitField & 4) == 4) {
            codedoutputstream.a(3, getOldParentIdBytes());
        }
        if ((bitField & 8) == 8) {
            codedoutputstream.a(4, version);
        }
        if ((bitField & 0x10) == 16) {
            codedoutputstream.a(5, mtime);
        }
        if ((bitField & 0x20) == 32) {
            codedoutputstream.a(6, ctime);
        }
        if ((bitField & 0x40) == 64) {
            codedoutputstream.a(7, getNameBytes());
        }
        if ((bitField & 0x80) == 128) {
            codedoutputstream.a(8, getNonUniqueNameBytes());
        }
        if ((bitField & 0x100) == 256) {
            codedoutputstream.a(9, syncTimestamp);
        }
        if ((bitField & 0x200) == 512) {
            codedoutputstream.a(10, getServerDefinedUniqueTagBytes());
        }
        if ((bitField & 0x400) == 1024) {
            codedoutputstream.a(11, bookmarkData);
        }
        if ((bitField & 0x800) == 2048) {
            // Bit 0x800 is written as field 15, not 12. Field numbers skip 12 to 14 and 17, so
            // from here on a field's bit position no longer matches its field number.
            codedoutputstream.a(15, positionInParent);
        }
        if ((bitField & 0x1000) == 4096) {
            codedoutputstream.a(16, getInsertAfterItemIdBytes());
        }
        if ((bitField & 0x2000) == 8192) {
            codedoutputstream.a(18, deleted);
        }
        if ((bitField & 0x4000) == 16384) {
            codedoutputstream.a(19, getOriginatorCacheGuidBytes());
        }
        if ((bitField & 0x8000) == 32768) {
            codedoutputstream.a(20, getOriginatorClientItemIdBytes());
        }
        if ((bitField & 0x10000) == 65536) {
            // specifics goes through the stream's b method, while bookmarkData at field 11 goes
            // through a. The sizing code likewise uses e.d for this field and e.c for field 11.
            codedoutputstream.b(21, specifics);
        }
        if ((bitField & 0x20000) == 0x20000) {
            codedoutputstream.a(22, folder);
        }
        if ((bitField & 0x40000) == 0x40000) {
            codedoutputstream.a(23, getClientDefinedUniqueTagBytes());
        }
        if ((bitField & 0x80000) == 0x80000) {
            codedoutputstream.a(24, ordinalInParent);
        }
        if ((bitField & 0x100000) == 0x100000) {
            codedoutputstream.a(25, uniquePosition);
        }
    }

    @Override
    public final int getSerializedSize()
    {
        // -1 means the size has not been computed. Once set, the cached total is returned on every
        // later call without re-reading the fields.
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            // Each present field adds the size that e computes for its field number and value.
            // String fields are measured through the getXBytes helpers, which also cache their c
            // form.
            if ((bitField & 1) == 1)
                size += e.b(1, getIdStringBytes());
            if ((bitField & 2) == 2)
                size += e.b(2, getParentIdStringBytes());
            if ((bitField & 4) == 4)
                size += e.b(3, getOldParentIdBytes());
            if ((bitField & 8) == 8)
                size += e.b(4, version);
            if ((bitField & 0x10) == 16)
                size += e.b(5, mtime);
            if ((bitField & 0x20) == 32)
                size += e.b(6, ctime);
            if ((bitField & 0x40) == 64)
                size += e.b(7, getNameBytes());
            if ((bitField & 0x80) == 128)
                size += e.b(8, getNonUniqueNameBytes());
            if ((bitField & 0x100) == 256)
                size += e.b(9, syncTimestamp);
            if ((bitField & 0x200) == 512)
                size += e.b(10, getServerDefinedUniqueTagBytes());
            if ((bitField & 0x400) == 1024)
                size += e.c(11, bookmarkData);
            if ((bitField & 0x800) == 2048)
                size += e.b(15, positionInParent);
            if ((bitField & 0x1000) == 4096)
                size += e.b(16, getInsertAfterItemIdBytes());
            // deleted and folder add a size computed from the field number alone, so true and
            // false count the same.
            if ((bitField & 0x2000) == 8192)
                size += e.c(18);
            if ((bitField & 0x4000) == 16384)
                size += e.b(19, getOriginatorCacheGuidBytes());
            if ((bitField & 0x8000) == 32768)
                size += e.b(20, getOriginatorClientItemIdBytes());
            if ((bitField & 0x10000) == 65536)
                size += e.d(21, specifics);
            if ((bitField & 0x20000) == 0x20000)
                size += e.c(22);
            if ((bitField & 0x40000) == 0x40000)
                size += e.b(23, getClientDefinedUniqueTagBytes());
            if ((bitField & 0x80000) == 0x80000)
                size += e.b(24, ordinalInParent);
            if ((bitField & 0x100000) == 0x100000)
                size += e.b(25, uniquePosition);
            memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * Starts a new Sync$SyncEntity$Builder through its create() factory.
     */
    public static Sync$SyncEntity$Builder newBuilder()
    {
        return Sync$SyncEntity$Builder.create();
    }

    /**
     * Package-visible constructor that delegates to the private no-argument constructor; the char
     * parameter only selects this overload.
     */
    Sync$SyncEntity(char unused)
    {
        this();
    }

    /**
     * Built once in the static block. Its bitField stays 0, so every hasX() is false on it even
     * though its getters return the values filled in there.
     */
    private static final Sync$SyncEntity defaultInstance;

    /**
     * Presence bits, one per field. This field and the value fields are not private, so other
     * classes in the package can assign them directly.
     */
    int bitField;
    /**
     * Each field typed Object holds either a String or a c, and the getters and getXBytes helpers
     * replace one form with the other.
     */
    Object idString;
    Object parentIdString;
    Object oldParentId;
    long version;
    long mtime;
    long ctime;
    Object name;
    Object nonUniqueName;
    long syncTimestamp;
    Object serverDefinedUniqueTag;
    Sync$SyncEntity$BookmarkData bookmarkData;
    long positionInParent;
    Object insertAfterItemId;
    boolean deleted;
    Object originatorCacheGuid;
    Object originatorClientItemId;
    Sync$EntitySpecifics specifics;
    boolean folder;
    Object clientDefinedUniqueTag;
    com.google.protobuf.c ordinalInParent;
    com.google.protobuf.c uniquePosition;
    /**
     * -1 until b() first runs; afterwards 0 or 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize() first runs; afterwards the cached total.
     */
    private int memoizedSerializedSize = -1;

    static 
    {
        // String fields start as String objects, so their getters return them directly. Message
        // fields point at the nested types' default instances, and ordinalInParent and
        // uniquePosition point at the static c.a.
        defaultInstance = new Sync$SyncEntity((byte)0);
        defaultInstance.idString = "";
        defaultInstance.parentIdString = "";
        defaultInstance.oldParentId = "";
        defaultInstance.version = 0L;
        defaultInstance.mtime = 0L;
        defaultInstance.ctime = 0L;
        defaultInstance.name = "";
        defaultInstance.nonUniqueName = "";
        defaultInstance.syncTimestamp = 0L;
        defaultInstance.serverDefinedUniqueTag = "";
        defaultInstance.bookmarkData = Sync$SyncEntity$BookmarkData.getDefaultInstance();
        defaultInstance.positionInParent = 0L;
        defaultInstance.insertAfterItemId = "";
        defaultInstance.deleted = false;
        defaultInstance.originatorCacheGuid = "";
        defaultInstance.originatorClientItemId = "";
        defaultInstance.specifics = Sync$EntitySpecifics.getDefaultInstance();
        defaultInstance.folder = false;
        defaultInstance.clientDefinedUniqueTag = "";
        defaultInstance.ordinalInParent = c.a;
        defaultInstance.uniquePosition = c.a;
    }

    private Sync$SyncEntity()
    {
        // Passes a byte to the superclass constructor, unlike the byte-taking constructor below.
        super((byte) 0);
    }

    /**
     * Used by the static block to build the default instance. It runs the superclass no-argument
     * constructor implicitly.
     */
    private Sync$SyncEntity(byte unused)
    {
    }

    public static Sync$SyncEntity getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * Returns the same shared object as the static getDefaultInstance().
     */
    public final Sync$SyncEntity getDefaultInstanceForType()
    {
        return defaultInstance;
    }

}
