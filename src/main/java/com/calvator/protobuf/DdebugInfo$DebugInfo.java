package com.calvator.protobuf;

import java.io.IOException;

/**
 * Debug information a client may attach to a ClientToServerMessage (field 10). This client
 * never attaches any, so the message keeps no fields; the fields of a parsed one are skipped.
 */
public final class DdebugInfo$DebugInfo extends com.google.protobuf.g {

    private static final DdebugInfo$DebugInfo defaultInstance = new DdebugInfo$DebugInfo();
    public static DdebugInfo$DebugInfo getDefaultInstance() {
        return defaultInstance;
    }

    public final DdebugInfo$DebugInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    // Used by the builder.
    DdebugInfo$DebugInfo() { super((byte) 0); }

    @Override
    public final void a(com.google.protobuf.e output)
            throws IOException {
    }

    @Override
    public final int getSerializedSize() {
        return 0;
    }

    public static DdebugInfo$DebugInfo$Builder newBuilder() { return new DdebugInfo$DebugInfo$Builder(); }
    public static DdebugInfo$DebugInfo$Builder newBuilder(DdebugInfo$DebugInfo prototype) {
        return new DdebugInfo$DebugInfo$Builder().mergeFrom(prototype);
    }
}
