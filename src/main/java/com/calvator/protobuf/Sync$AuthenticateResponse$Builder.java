/*
 * Builds a Sync$AuthenticateResponse around an optional nested Sync$UserIdentification. A user
 * from mergeFrom or from the stream is combined with one already held: when bit 0x1 is set,
 * mergeFrom folds the new user into the existing one through a UserIdentification builder, and the
 * stream path seeds a sub-builder with the current user before reading into it. build rejects a
 * result whose isInitialized() is false, while buildPartial skips that check.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Protocol buffer containing an authentication response.
 */
public final class Sync$AuthenticateResponse$Builder extends com.google.protobuf.h implements Sync$AuthenticateResponseOrBuilder {
    private int bits;

    // optional .UserIdentification user = 1;
    private Sync$UserIdentification user = Sync$UserIdentification.getDefaultInstance();

    /**
     * Construct using com.calvator.protobuf.Sync$AuthenticateResponse.newBuilder()
     */
    Sync$AuthenticateResponse$Builder() { }

    public final Sync$AuthenticateResponse build() {
        Sync$AuthenticateResponse result = buildPartial();
        if (!result.isInitialized()) {
            // Throws whatever a(result) returns; callers wanting the unchecked message use
            // buildPartial.
            throw a(result);
        }
        return result;
    }

    public final Sync$AuthenticateResponse buildPartial() {
        Sync$AuthenticateResponse result = new Sync$AuthenticateResponse('\0');
        int from_bitField = bits;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        // Copied even when bit 0x1 is clear; the builder's user starts at the UserIdentification
        // default instance, so an unset user arrives as that default rather than null.
        result.user = user;
        result.bits = to_bitField;
        return result;
    }

    @Override
    public final com.google.protobuf.h b() {
        return new Sync$AuthenticateResponse$Builder().mergeFrom(buildPartial());
    }

    public final Sync$AuthenticateResponse$Builder mergeFrom(Sync$AuthenticateResponse other) {
        if (other == Sync$AuthenticateResponse.getDefaultInstance())  {
            return this;
        }
        if (other.hasUser()) {
            Sync$UserIdentification value = other.getUser();
            // Both conditions matter: with no prior user, or one identical to the default
            // instance, the incoming value simply replaces it instead of being merged.
            if (((bits & 1) == 1) &&
                    user != Sync$UserIdentification.getDefaultInstance()) {
                user = Sync$UserIdentification.newBuilder(user)
                        .mergeFrom(value)
                        .build();
            } else {
                user = value;
            }
            bits |= 1;
        }
        return this;
    }

    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input,
                                         ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final o b(com.google.protobuf.d input,
                     ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }
    private Sync$AuthenticateResponse$Builder mergeFromStream(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {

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
                case 10: {
                    Sync$UserIdentification$Builder subBuilder = Sync$UserIdentification.newBuilder();
                    // Seeding with the existing user means a repeated field 1 in the stream merges
                    // into the earlier value rather than overwriting it.
                    if ((bits & 1) == 1) {
                        subBuilder.mergeFrom(user);
                    }
                    // subBuilder and extensionRegistry are passed to input.a, and the user is then
                    // rebuilt from the sub-builder and null-checked before being stored.
                    input.a(subBuilder, extensionRegistry);
                    Sync$UserIdentification value = subBuilder.build();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    user = value;
                    bits |= 1;
                    break;
                }
            }
        }
    }
}
