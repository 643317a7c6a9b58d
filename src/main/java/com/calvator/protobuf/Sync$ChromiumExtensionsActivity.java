/*
 * Immutable message holding an optional extension id and an optional int32 count of bookmark
 * writes, with presence in bits 0x1 and 0x2. The id is held as either a String or a
 * com.google.protobuf.c, and getExtensionId and getExtensionIdBytes each switch the field to the
 * form they return. getSerializedSize adds the size of each present field and caches the total,
 * and the write method a fills that cache before emitting field 1 and then field 2. The static
 * initializer makes the shared default instance with an empty id and a zero count.
 */
package com.calvator.protobuf;

import java.io.IOException;

public final class Sync$ChromiumExtensionsActivity extends com.google.protobuf.g implements Sync$ChromiumExtensionsActivityOrBuilder {
    // Use ChromiumExtensionsActivity.newBuilder() to construct.
    private Sync$ChromiumExtensionsActivity() {
        super((byte) 0);
    }
    private Sync$ChromiumExtensionsActivity(byte ignore) {
    }
    // Used by the builder.
    Sync$ChromiumExtensionsActivity(char ignore) {
        this();
    }

    private static final Sync$ChromiumExtensionsActivity defaultInstance;
    public static Sync$ChromiumExtensionsActivity getDefaultInstance() {
        return defaultInstance;
    }

    public final Sync$ChromiumExtensionsActivity getDefaultInstanceForType() {
        return defaultInstance;
    }

    int bits;

    // optional string extension_id = 1;
    Object extensionId;
    public final boolean hasExtensionId() {
        return (bits & 1) == 1;
    }
    public final String getExtensionId() {
        Object ref = extensionId;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.c bs = (com.google.protobuf.c) ref;
            String s = bs.c();
            // The String is kept only when com.google.protobuf.i.a(bs) is true; otherwise the next
            // call converts from bs again.
            if (com.google.protobuf.i.a(bs)) {
                extensionId = s;
            }
            return s;
        }
    }
    private com.google.protobuf.c getExtensionIdBytes() {
        Object ref = extensionId;
        if (ref instanceof String) {
            com.google.protobuf.c b =
                    com.google.protobuf.c.a((String) ref);
            // Storing the converted form means serialization, which calls this from both
            // getSerializedSize and a, converts the String only once.
            extensionId = b;
            return b;
        } else {
            return (com.google.protobuf.c) ref;
        }
    }

    // optional int32 bookmark_writes_since_last_commit = 2;
    int bookmarkWritesSinceLastCommit;
    public final boolean hasBookmarkWritesSinceLastCommit() {
        // Bit 0x2 is independent of bit 0x1, so bits equal to 0x2 means the count is present
        // without an id.
        return (bits & 2) == 2;
    }
    public final int getBookmarkWritesSinceLastCommit() {
        return bookmarkWritesSinceLastCommit;
    }

    private void initFields() {
        extensionId = "";
        bookmarkWritesSinceLastCommit = 0;
    }
    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(com.google.protobuf.e output)
            throws IOException {
        getSerializedSize();
        // Fields are written in field-number order, id first and count second, each only when its
        // bit is set.
        if (((bits & 1) == 1)) {
            output.a(1, getExtensionIdBytes());
        }
        if (((bits & 2) == 2)) {
            output.a(2, bookmarkWritesSinceLastCommit);
        }
    }

    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bits & 1) == 1)) {
            size += com.google.protobuf.e
                    .b(1, getExtensionIdBytes());
        }
        if (((bits & 2) == 2)) {
            // With bits 0x3 the size is the id entry plus the count entry; with bits 0 it stays 0
            // and is cached as such.
            size += com.google.protobuf.e
                    .c(2, bookmarkWritesSinceLastCommit);
        }
        memoizedSize = size;
        return size;
    }

    public static Sync$ChromiumExtensionsActivity$Builder newBuilder() { return new Sync$ChromiumExtensionsActivity$Builder(); }

    static {
        defaultInstance = new Sync$ChromiumExtensionsActivity((byte) 0);
        defaultInstance.initFields();
    }
}
