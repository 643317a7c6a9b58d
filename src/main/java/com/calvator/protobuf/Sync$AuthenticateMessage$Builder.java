/*
 * Collects an authToken and turns it into an immutable Sync$AuthenticateMessage. The token comes
 * either from another message through mergeFrom or from an encoded stream through mergeFromStream,
 * which both overridden stream entry points call, and each path also sets bit 0x1 of bits.
 * buildPartial copies the token and that bit onto a fresh message, and b() clones the builder by
 * merging a partial build into a new one.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Protocol buffer containing the user's authentication token.
 */
public final class Sync$AuthenticateMessage$Builder extends com.google.protobuf.h implements Sync$AuthenticateMessageOrBuilder {
    /**
     * Presence mask: bit 0x1 means authToken has been assigned by a merge or by the stream.
     */
    private int bits;

    // required string authToken = 1;
    private Object authToken = "";

    /**
     * Construct using com.calvator.protobuf.Sync$AuthenticateMessage.newBuilder()
     */
    Sync$AuthenticateMessage$Builder() { }

    public final Sync$AuthenticateMessage buildPartial() {
        Sync$AuthenticateMessage result = new Sync$AuthenticateMessage('\0');
        int from_bitField = bits;
        int to_bitField = 0;
        // Only bit 0x1 is carried over, so building before any token was set gives hasAuthToken()
        // false while the empty string is still copied.
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.authToken = authToken;
        result.bits = to_bitField;
        return result;
    }

    @Override
    public final com.google.protobuf.h b() {
        return new Sync$AuthenticateMessage$Builder().mergeFrom(buildPartial());
    }

    public final Sync$AuthenticateMessage$Builder mergeFrom(Sync$AuthenticateMessage other) {
        // The shared default instance is recognised by identity, so merging it changes nothing.
        if (other == Sync$AuthenticateMessage.getDefaultInstance())  {
            return this;
        }
        if (other.hasAuthToken()) {
            String value = other.getAuthToken();
            if (value == null) {
                throw new NullPointerException();
            }
            bits |= 1;
            authToken = value;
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
    private Sync$AuthenticateMessage$Builder mergeFromStream(com.google.protobuf.d input) {

        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any tag besides 0 and 10 is handed to input.b(tag), and a false result stops
                    // reading and returns the builder as it stands.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                // 10 is (1 << 3) | 2 in the protobuf wire format: field 1 with the
                // length-delimited type, matching authToken.
                case 10: {
                    bits |= 1;
                    authToken = input.f();
                    break;
                }
            }
        }
    }
}
