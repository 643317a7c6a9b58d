package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Builder of DdebugInfo$DebugInfo, which has no fields: reading skips whatever the input holds.
 */
public final class DdebugInfo$DebugInfo$Builder extends com.google.protobuf.h {

    DdebugInfo$DebugInfo$Builder() { }

    public final DdebugInfo$DebugInfo buildPartial() {
        return new DdebugInfo$DebugInfo();
    }

    @Override
    public final com.google.protobuf.h b() {
        return new DdebugInfo$DebugInfo$Builder();
    }

    public final DdebugInfo$DebugInfo$Builder mergeFrom(DdebugInfo$DebugInfo other) {
        return this;
    }

    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input,
                                         ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }

    @Override
    public final o b(com.google.protobuf.d input,
                     ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }

    private DdebugInfo$DebugInfo$Builder mergeFromStream(com.google.protobuf.d input) {
        while (true) {
            int tag = input.a();
            // Tag 0 ends the message; every other field is skipped.
            if (tag == 0 || !input.b(tag)) {
                return this;
            }
        }
    }
}
