/*
 * An immutable BookmarkData message with fields 12 to 14 and a bitmask of which are present. The
 * private byte constructor builds the shared default instance, and the static block gives it "",
 * the shared empty com.google.protobuf.c and false. The builder's buildPartial uses the char
 * constructor and writes the package-private fields directly. Presence bits drive isInitialized,
 * getSerializedSize and the writer a, which calls getSerializedSize first. Both results are
 * memoized, so they rely on the fields not changing after construction.
 */
package com.calvator.protobuf;

import com.google.protobuf.n;

import java.io.IOException;

public final class Sync$SyncEntity$BookmarkData extends
        com.google.protobuf.g
        implements Sync$SyncEntity$BookmarkDataOrBuilder {
    // BookmarkData message
    private static final Sync$SyncEntity$BookmarkData defaultInstance =
            new Sync$SyncEntity$BookmarkData((byte) 0);

    static {
        defaultInstance.bookmarkFolder = false;
        defaultInstance.bookmarkUrl = "";
        defaultInstance.bookmarkFavicon = com.google.protobuf.c.a;
    }

    public final n getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    // Used by the builder to create new messages.
    Sync$SyncEntity$BookmarkData(
            char unused) {
        // Goes through the private no-argument constructor so that super((byte) 0) runs; the
        // default instance's constructor skips that call.
        this();
    }

    private Sync$SyncEntity$BookmarkData() {
        super((byte) 0);
    }

    // Used only for the shared default instance.
    private Sync$SyncEntity$BookmarkData(
            byte unused) {
    }

    public static Sync$SyncEntity$BookmarkData getDefaultInstance() {
        return defaultInstance;
    }

    public final Sync$SyncEntity$BookmarkData defaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Presence bits set only by the builder: 0x1 bookmark_folder, 0x2 bookmark_url, 0x4
     * bookmark_favicon.
     */
    int bitField0;

    // required bool bookmark_folder = 12;
    boolean bookmarkFolder;

    public final boolean hasBookmarkFolder() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public final boolean getBookmarkFolder() {
        return bookmarkFolder;
    }

    // optional string bookmark_url = 13;
    Object bookmarkUrl;

    public final boolean hasBookmarkUrl() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * bookmarkUrl holds either a String or a com.google.protobuf.c; a String is returned as is,
     * and a c is turned into a String with bs.c().
     */
    public final String getBookmarkUrl() {
        Object ref = bookmarkUrl;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.c bs =
                    (com.google.protobuf.c) ref;
            String s = bs.c();
            // The decoded String replaces the stored bytes only when com.google.protobuf.i.a(bs)
            // is true; otherwise each later call decodes again.
            if (com.google.protobuf.i.a(bs)) {
                bookmarkUrl = s;
            }
            return s;
        }
    }

    /**
     * Reverse of getBookmarkUrl: a stored String is converted with c.a(String) and the c is kept
     * in its place, so the field's form depends on which getter ran last.
     */
    private com.google.protobuf.c getBookmarkUrlBytes() {
        Object ref = bookmarkUrl;
        if (ref instanceof String) {
            com.google.protobuf.c b =
                    com.google.protobuf.c.a((String) ref);
            bookmarkUrl = b;
            return b;
        } else {
            return (com.google.protobuf.c) ref;
        }
    }

    // optional bytes bookmark_favicon = 14;
    com.google.protobuf.c bookmarkFavicon;

    public final boolean hasBookmarkFavicon() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public final com.google.protobuf.c getBookmarkFavicon() {
        return bookmarkFavicon;
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // bookmark_folder is the only required field, so its presence bit alone decides the
        // answer.
        if (!hasBookmarkFolder()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(com.google.protobuf.e output)
            throws IOException {
        // The returned size is discarded; the call fills memoizedSerializedSize, and its
        // getBookmarkUrlBytes call leaves the URL stored as a c before it is written.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.a(12, bookmarkFolder);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.a(13, getBookmarkUrlBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.a(14, bookmarkFavicon);
        }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        // After the first call the cached total is returned; fields are never cleared afterwards.
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // Only the field number is passed for the boolean, so its contribution does not depend
            // on whether the value is true or false.
            size += com.google.protobuf.e
                    .c(12);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.e
                    .b(13, getBookmarkUrlBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.e
                    .b(14, bookmarkFavicon);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Sync$SyncEntity$BookmarkData$Builder newBuilder() {
        return Sync$SyncEntity$BookmarkData$Builder.create();
    }

    /**
     * Starts from an empty builder and copies in the prototype's set fields; a default-instance
     * prototype leaves the builder empty.
     */
    public static Sync$SyncEntity$BookmarkData$Builder newBuilderFrom(Sync$SyncEntity$BookmarkData prototype) {
        return Sync$SyncEntity$BookmarkData$Builder.create().mergeFrom(prototype);
    }
}
