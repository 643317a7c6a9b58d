/*
 * Immutable authenticate message holding one required authToken and its presence bit, filled in by
 * Sync$AuthenticateMessage$Builder. The token field holds either a String or a
 * com.google.protobuf.c, and each accessor switches it to the form it returns. isInitialized and
 * getSerializedSize cache their answers on first use, with -1 marking not yet computed. A static
 * initializer makes the shared default instance with an empty token and no presence bit.
 */
package com.calvator.protobuf;

import java.io.IOException;

/**
 * Protocol buffer containing the user's authentication token.
 */
public final class Sync$AuthenticateMessage extends com.google.protobuf.g implements Sync$AuthenticateMessageOrBuilder {
    // Use AuthenticateMessage.newBuilder() to construct.
    private Sync$AuthenticateMessage() {
        super((byte) 0);
    }
    private Sync$AuthenticateMessage(byte ignore) {
    }
    // Used by the builder.
    Sync$AuthenticateMessage(char ignore) {
        // Chains to the no-argument constructor, so builder-made instances go through super((byte)
        // 0), unlike the default instance made by the byte constructor.
        this();
    }

    private static final Sync$AuthenticateMessage defaultInstance;
    public static Sync$AuthenticateMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final Sync$AuthenticateMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    int bits;

    // required string authToken = 1;
    Object authToken;
    public final boolean hasAuthToken() {
        return (bits & 1) == 1;
    }
    public final String getAuthToken() {
        Object ref = authToken;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.c bs = (com.google.protobuf.c) ref;
            String s = bs.c();
            // The String from bs.c() is kept in the field only when com.google.protobuf.i.a(bs) is
            // true; otherwise every call converts from bs again.
            if (com.google.protobuf.i.a(bs)) {
                authToken = s;
            }
            return s;
        }
    }
    private com.google.protobuf.c getAuthTokenBytes() {
        Object ref = authToken;
        if (ref instanceof String) {
            com.google.protobuf.c b =
                    com.google.protobuf.c.a((String) ref);
            // Stores the converted form, so the field flips between String and c depending on
            // which accessor ran last.
            authToken = b;
            return b;
        } else {
            return (com.google.protobuf.c) ref;
        }
    }

    private void initFields() {
        authToken = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // -1 means not yet checked, 0 false and 1 true; the default instance, lacking a token,
        // answers false.
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasAuthToken()) {
            memoizedIsInitialized = 0;
            return false;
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
            output.a(1, getAuthTokenBytes());
        }
    }

    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // The cache is never cleared, so this relies on the fields staying fixed once the size has
        // been asked for.
        if (size != -1) return size;

        size = 0;
        if (((bits & 1) == 1)) {
            size += com.google.protobuf.e
                    .b(1, getAuthTokenBytes());
        }
        memoizedSize = size;
        return size;
    }

    public static Sync$AuthenticateMessage$Builder newBuilder() { return new Sync$AuthenticateMessage$Builder(); }
    public static Sync$AuthenticateMessage$Builder newBuilder(Sync$AuthenticateMessage prototype) {
        return new Sync$AuthenticateMessage$Builder().mergeFrom(prototype);
    }

    static {
        defaultInstance = new Sync$AuthenticateMessage((byte) 0);
        defaultInstance.initFields();
    }
}
