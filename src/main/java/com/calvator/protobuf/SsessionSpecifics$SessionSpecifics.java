package com.calvator.protobuf;

import java.io.IOException;

/**
 * Specifics of an open-tabs session entity (EntitySpecifics field 50119). This client syncs no
 * sessions, so the message keeps no fields; the fields of a parsed one are skipped.
 */
public final class SsessionSpecifics$SessionSpecifics extends com.google.protobuf.g {

    private static final SsessionSpecifics$SessionSpecifics defaultInstance = new SsessionSpecifics$SessionSpecifics();
    public static SsessionSpecifics$SessionSpecifics getDefaultInstance() {
        return defaultInstance;
    }

    public final SsessionSpecifics$SessionSpecifics getDefaultInstanceForType() {
        return defaultInstance;
    }

    // Used by the builder.
    SsessionSpecifics$SessionSpecifics() { super((byte) 0); }

    @Override
    public final void a(com.google.protobuf.e output)
            throws IOException {
    }

    @Override
    public final int getSerializedSize() {
        return 0;
    }

    public static SsessionSpecifics$SessionSpecifics$Builder newBuilder() { return new SsessionSpecifics$SessionSpecifics$Builder(); }
    public static SsessionSpecifics$SessionSpecifics$Builder newBuilder(SsessionSpecifics$SessionSpecifics prototype) {
        return new SsessionSpecifics$SessionSpecifics$Builder().mergeFrom(prototype);
    }
}
