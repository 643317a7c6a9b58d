/*
 * Immutable authenticate response holding an optional UserIdentification and its presence bit in
 * bits. When unset, the user field holds the UserIdentification default instance, set by
 * initFields for the default message and copied from the builder otherwise. isInitialized and
 * getSerializedSize cache their results on first call with -1 as the not-computed marker, and the
 * write method a fills the size cache before writing field 1 as a nested message.
 */
package com.calvator.protobuf;

import java.io.IOException;

/**
 * Protocol buffer containing an authentication response.
 */
public final class Sync$AuthenticateResponse extends com.google.protobuf.g implements Sync$AuthenticateResponseOrBuilder {
    // Use AuthenticateResponse.newBuilder() to construct.
    private Sync$AuthenticateResponse() {
        super((byte) 0);
    }
    private Sync$AuthenticateResponse(byte ignore) {
    }
    // Used by the builder.
    Sync$AuthenticateResponse(char ignore) {
        this();
    }

    private static final Sync$AuthenticateResponse defaultInstance;
    public static Sync$AuthenticateResponse getDefaultInstance() {
        return defaultInstance;
    }

    public final Sync$AuthenticateResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    int bits;

    // optional .UserIdentification user = 1;
    Sync$UserIdentification user;
    public final boolean hasUser() {
        return (bits & 1) == 1;
    }
    public final Sync$UserIdentification getUser() {
        return user;
    }

    private void initFields() {
        user = Sync$UserIdentification.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (hasUser()) {
            // An absent user never fails the check; a present one passes only if
            // getUser().isInitializedCached() returns true.
            if (!getUser().isInitializedCached()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(com.google.protobuf.e output)
            throws IOException {
        // Fills memoizedSize before anything is written; the returned value is not used here.
        getSerializedSize();
        if (((bits & 1) == 1)) {
            output.b(1, user);
        }
    }

    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // The cached size is never reset, so it is computed once per instance, including a
        // legitimate size of 0.
        if (size != -1) return size;

        size = 0;
        if (((bits & 1) == 1)) {
            size += com.google.protobuf.e
                    .d(1, user);
        }
        memoizedSize = size;
        return size;
    }

    public static Sync$AuthenticateResponse$Builder newBuilder() { return new Sync$AuthenticateResponse$Builder(); }
    public static Sync$AuthenticateResponse$Builder newBuilder(Sync$AuthenticateResponse prototype) {
        return new Sync$AuthenticateResponse$Builder().mergeFrom(prototype);
    }

    static {
        defaultInstance = new Sync$AuthenticateResponse((byte) 0);
        defaultInstance.initFields();
    }
}
