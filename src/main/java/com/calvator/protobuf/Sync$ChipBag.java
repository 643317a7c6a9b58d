/*
 * Immutable message holding optional serverChips bytes and a presence bit, created by
 * Sync$ChipBag$Builder or as the shared default instance. With no required fields, isInitialized
 * always reports true, and getSerializedSize and the write method a count or emit field 1 only
 * when bit 0x1 is set, caching the size on first use.
 */
package com.calvator.protobuf;

import java.io.IOException;

/**
 * Protocol buffer holding the server chips.
 */
public final class Sync$ChipBag extends com.google.protobuf.g implements Sync$ChipBagOrBuilder {

    private static final Sync$ChipBag defaultInstance;
    public static Sync$ChipBag getDefaultInstance() {
        return defaultInstance;
    }

    public final Sync$ChipBag getDefaultInstanceForType() {
        return defaultInstance;
    }

    int bits;

    // optional bytes serverChips = 1;
    com.google.protobuf.c serverChips;
    public final boolean hasServerChips() {
        return (bits & 1) == 1;
    }
    public final com.google.protobuf.c getServerChips() {
        return serverChips;
    }

    private void initFields() {
        // Matches the builder's starting value, so the default instance and an untouched builder
        // hold the same bytes object.
        serverChips = com.google.protobuf.c.a;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // There is no required field to check, so the memo only saves the branch on later calls.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(com.google.protobuf.e output)
            throws IOException {
        // Fills memoizedSize before writing; the returned value is not used here.
        getSerializedSize();
        if (((bits & 1) == 1)) {
            output.a(1, serverChips);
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
                    .b(1, serverChips);
        }
        memoizedSize = size;
        return size;
    }

    public static Sync$ChipBag$Builder newBuilder() { return new Sync$ChipBag$Builder(); }
    public static Sync$ChipBag$Builder newBuilder(Sync$ChipBag prototype) {
        return new Sync$ChipBag$Builder().mergeFrom(prototype);
    }

    static {
        // Runs at class initialisation through the byte constructor, which skips the explicit
        // super((byte) 0) call made by the other constructors.
        defaultInstance = new Sync$ChipBag((byte) 0);
        defaultInstance.initFields();
    }
    private Sync$ChipBag() { super((byte) 0); }
    private Sync$ChipBag(byte ignore) {
    }
    // Used by the builder.
    Sync$ChipBag(char ignore) {
        this();
    }
}
