/*
 * Holds the three BookmarkData values and a bitmask of which ones are set, filled by copying set
 * fields from a message (mergeFrom) or by reading tagged values from a com.google.protobuf.d
 * (readFrom, reached through both a and b overrides that take input). buildPartial passes the
 * values and set bits to a new message without checking the required bookmark_folder field. The
 * no-argument b() yields an independent builder by building the current state and merging it into
 * a fresh one.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

public final class Sync$SyncEntity$BookmarkData$Builder extends com.google.protobuf.h
        implements Sync$SyncEntity$BookmarkDataOrBuilder {

    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return readFrom(input);
    }

    @Override
    public final com.google.protobuf.h b() {
        // The copy gets only the fields whose bits are set here; its unset fields keep the new
        // builder's defaults.
        return new Sync$SyncEntity$BookmarkData$Builder().mergeFrom(buildPartial());
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return readFrom(input);
    }

    Sync$SyncEntity$BookmarkData$Builder() {}

    static Sync$SyncEntity$BookmarkData$Builder create() {
        return new Sync$SyncEntity$BookmarkData$Builder();
    }

    /**
     * Presence bits: 0x1 bookmark_folder, 0x2 bookmark_url, 0x4 bookmark_favicon; a default value
     * alone never marks a field present.
     */
    private int bitField0;

    // required bool bookmark_folder = 12;
    private boolean bookmarkFolder;

    // optional string bookmark_url = 13;
    private Object bookmarkUrl = "";

    // optional bytes bookmark_favicon = 14;
    private com.google.protobuf.c bookmarkFavicon = com.google.protobuf.c.a;

    /**
     * Every value is copied whether set or not, but only the bits that are on travel over: with
     * bitField0 = 0x5, the result holds this builder's "" URL yet hasBookmarkUrl() is false.
     */
    public final Sync$SyncEntity$BookmarkData buildPartial() {
        Sync$SyncEntity$BookmarkData result = new Sync$SyncEntity$BookmarkData('\0');
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x0001) == 0x0001) {
            to_bitField0 |= 0x0001;
        }
        result.bookmarkFolder = bookmarkFolder;
        if ((from_bitField0 & 0x0002) == 0x0002) {
            to_bitField0 |= 0x0002;
        }
        result.bookmarkUrl = bookmarkUrl;
        if ((from_bitField0 & 0x0004) == 0x0004) {
            to_bitField0 |= 0x0004;
        }
        result.bookmarkFavicon = bookmarkFavicon;
        result.bitField0 = to_bitField0;
        return result;
    }

    public final Sync$SyncEntity$BookmarkData$Builder mergeFrom(Sync$SyncEntity$BookmarkData other) {
        // An identity check against the shared default instance, which has no bits set, so merging
        // it would change nothing.
        if (other == Sync$SyncEntity$BookmarkData.getDefaultInstance()) return this;
        // A field set in other overwrites this builder's value and turns its bit on; fields unset
        // in other keep their current values here.
        if (other.hasBookmarkFolder()) {
            // bookmark_folder = 12;
            boolean value = other.getBookmarkFolder();
            bitField0 |= 0x0001;
            bookmarkFolder = value;
        }
        if (other.hasBookmarkUrl()) {
            // bookmark_url = 13;
            String value = other.getBookmarkUrl();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x0002;
            bookmarkUrl = value;
        }
        if (other.hasBookmarkFavicon()) {
            // bookmark_favicon = 14;
            com.google.protobuf.c value = other.getBookmarkFavicon();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x0004;
            bookmarkFavicon = value;
        }
        return this;
    }

    private Sync$SyncEntity$BookmarkData$Builder readFrom(com.google.protobuf.d input)
            {
        // Each value from input.a() is matched as a wire tag (field number << 3 | wire type); if a
        // field occurs twice, the later value overwrites the earlier one.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // A tag with no case here goes to input.b(tag); a false result ends parsing
                    // and returns the builder as filled so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                // 96 = 12 << 3 | 0, the varint tag of bookmark_folder; 106 and 114 are 13 and 14
                // with wire type 2.
                case 96: {
                    bitField0 |= 0x0001;
                    bookmarkFolder = input.e();
                    break;
                }
                case 106: {
                    bitField0 |= 0x0002;
                    bookmarkUrl = input.f();
                    break;
                }
                case 114: {
                    bitField0 |= 0x0004;
                    bookmarkFavicon = input.f();
                    break;
                }
            }
        }
    }

}
