/*
 * Builds a Sync$ChipBag carrying one optional bytes field, serverChips, held as a
 * com.google.protobuf.c. Values arrive through setServerChips, through mergeFrom, which routes a
 * present field into setServerChips, or through mergeFromStream, and each sets bit 0x1 of bits.
 * buildPartial copies the field and that bit into a fresh message, and build adds an isInitialized
 * check that always passes for this message.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.n;
import com.google.protobuf.o;

/**
 * Protocol buffer holding the server chips.
 */
public final class Sync$ChipBag$Builder extends com.google.protobuf.h implements Sync$ChipBagOrBuilder {
    private int bits;

    // optional bytes serverChips = 1;
    private com.google.protobuf.c serverChips = com.google.protobuf.c.a;

    /**
     * Construct using com.calvator.protobuf.Sync$ChipBag.newBuilder()
     */
    Sync$ChipBag$Builder() { }

    public final Sync$ChipBag build() {
        Sync$ChipBag result = buildPartial();
        if (!result.isInitialized()) {
            throw a((n) result);
        }
        return result;
    }

    public final Sync$ChipBag buildPartial() {
        Sync$ChipBag result = new Sync$ChipBag('\0');
        int from_bitField = bits;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        // Copied regardless of bit 0x1, so an unset field carries the builder's starting value
        // com.google.protobuf.c.a.
        result.serverChips = serverChips;
        result.bits = to_bitField;
        return result;
    }

    @Override
    public final com.google.protobuf.h b() {
        return new Sync$ChipBag$Builder().mergeFrom(buildPartial());
    }

    public final Sync$ChipBag$Builder mergeFrom(Sync$ChipBag other) {
        // Identity comparison with the default instance makes merging it a no-op.
        if (other == Sync$ChipBag.getDefaultInstance())  {
            return this;
        }
        if (other.hasServerChips()) {
            setServerChips(other.getServerChips());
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
    private Sync$ChipBag$Builder mergeFromStream(com.google.protobuf.d input) {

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
                // 10 is (1 << 3) | 2 in the protobuf wire format: field 1 with the
                // length-delimited type; this path assigns directly, without the null check in
                // setServerChips.
                case 10: {
                    bits |= 1;
                    serverChips = input.f();
                    break;
                }
            }
        }
    }


    // optional bytes serverChips = 1;
    public final Sync$ChipBag$Builder setServerChips(com.google.protobuf.c value) {
        // Rejects null before any state changes, so a failed call leaves bits and serverChips
        // untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 1;
        serverChips = value;
        return this;
    }

}
