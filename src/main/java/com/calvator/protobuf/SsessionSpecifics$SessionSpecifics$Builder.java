package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Builder of SsessionSpecifics$SessionSpecifics, which has no fields: reading skips whatever the input holds.
 */
public final class SsessionSpecifics$SessionSpecifics$Builder extends com.google.protobuf.h {

    SsessionSpecifics$SessionSpecifics$Builder() { }

    public final SsessionSpecifics$SessionSpecifics buildPartial() {
        return new SsessionSpecifics$SessionSpecifics();
    }

    @Override
    public final com.google.protobuf.h b() {
        return new SsessionSpecifics$SessionSpecifics$Builder();
    }

    public final SsessionSpecifics$SessionSpecifics$Builder mergeFrom(SsessionSpecifics$SessionSpecifics other) {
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

    private SsessionSpecifics$SessionSpecifics$Builder mergeFromStream(com.google.protobuf.d input) {
        while (true) {
            int tag = input.a();
            // Tag 0 ends the message; every other field is skipped.
            if (tag == 0 || !input.b(tag)) {
                return this;
            }
        }
    }
}
