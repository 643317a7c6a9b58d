/*
 * Builds a Sync$ClientStatus carrying one optional boolean, hierarchyConflictDetected, with
 * presence in bit 0x1 of bits. The flag is set either from another message through mergeFrom or
 * from the encoded stream through mergeFromStream, which both overridden stream entry points call.
 * buildPartial copies the flag and its bit into a fresh message, build adds an isInitialized
 * check, and b() clones the builder through a partial build.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;
import com.google.protobuf.o;

/**
 * Protocol buffer for client-side status information.
 */
public final class Sync$ClientStatus$Builder extends com.google.protobuf.h implements Sync$ClientStatusOrBuilder {
    private int bits;

    // optional bool hierarchyConflictDetected = 1;
    private boolean hierarchyConflictDetected;

    Sync$ClientStatus$Builder() { }

    /**
     * Static factory with the same effect as the package-private constructor.
     */
    static Sync$ClientStatus$Builder create() {
        return new Sync$ClientStatus$Builder();
    }

    public final Sync$ClientStatus build() {
        Sync$ClientStatus result = buildPartial();
        if (!result.isInitialized()) {
            // Throws whatever a(result) returns when the built message is not initialized.
            throw a((n) result);
        }
        return result;
    }

    public final Sync$ClientStatus buildPartial() {
        Sync$ClientStatus result = new Sync$ClientStatus('\0');
        int from_bitField = bits;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.hierarchyConflictDetected = hierarchyConflictDetected;
        // The mask goes into the message's bitField, so an unread flag is copied as false with its
        // bit clear.
        result.bitField = to_bitField;
        return result;
    }

    @Override
    public final com.google.protobuf.h b() {
        return new Sync$ClientStatus$Builder().mergeFrom(buildPartial());
    }

    public final Sync$ClientStatus$Builder mergeFrom(Sync$ClientStatus other) {
        // The shared default instance is matched by identity and leaves the builder unchanged.
        if (other == Sync$ClientStatus.getDefaultInstance())  {
            return this;
        }
        if (other.hasHierarchyConflictDetected()) {
            boolean value = other.getHierarchyConflictDetected();
            bits |= 1;
            hierarchyConflictDetected = value;
        }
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
    private Sync$ClientStatus$Builder mergeFromStream(com.google.protobuf.d input) {

        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                // 8 is (1 << 3) | 0 in the protobuf wire format: field 1 with the varint type used
                // for a bool.
                case 8: {
                    bits |= 1;
                    hierarchyConflictDetected = input.e();
                    break;
                }
            }
        }
    }

}
