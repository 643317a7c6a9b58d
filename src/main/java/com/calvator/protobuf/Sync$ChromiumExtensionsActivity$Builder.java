/*
 * Builds a Sync$ChromiumExtensionsActivity with two optional fields, extensionId and
 * bookmarkWritesSinceLastCommit, whose presence is tracked as bits 0x1 and 0x2 of bits. Values
 * arrive through mergeFromStream, which both overridden stream entry points call. buildPartial
 * copies both fields and both bits into a fresh message, and b() clones the builder by building a
 * partial message and copying each present field straight into a new builder's fields.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

public final class Sync$ChromiumExtensionsActivity$Builder extends com.google.protobuf.h implements Sync$ChromiumExtensionsActivityOrBuilder {
    private int bits;

    // optional string extension_id = 1;
    private Object extensionId = "";

    // optional int32 bookmark_writes_since_last_commit = 2;
    private int bookmarkWritesSinceLastCommit;

    /**
     * Construct using com.calvator.protobuf.Sync$ChromiumExtensionsActivity.newBuilder()
     */
    Sync$ChromiumExtensionsActivity$Builder() { }

    public final Sync$ChromiumExtensionsActivity buildPartial() {
        Sync$ChromiumExtensionsActivity result = new Sync$ChromiumExtensionsActivity('\0');
        int from_bitField = bits;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        // Bits are carried one by one: with both fields read, bits is 0x3 and both report present;
        // an unread field is still copied with its default value.
        if ((from_bitField & 0x00000002) == 0x00000002) {
            to_bitField |= 0x00000002;
        }
        result.extensionId = extensionId;
        result.bookmarkWritesSinceLastCommit = bookmarkWritesSinceLastCommit;
        result.bits = to_bitField;
        return result;
    }

    @Override
    public final com.google.protobuf.h b() {
        Sync$ChromiumExtensionsActivity$Builder builder = new Sync$ChromiumExtensionsActivity$Builder();
        Sync$ChromiumExtensionsActivity other = buildPartial();
        if (other != Sync$ChromiumExtensionsActivity.getDefaultInstance()) {
            if (other.hasExtensionId()) {
                String value = other.getExtensionId();
                if (value == null) {
                    throw new NullPointerException();
                }
                // Writes the new builder's fields directly, setting the same bit the stream path
                // would set.
                builder.bits |= 1;
                builder.extensionId = value;
            }
            if (other.hasBookmarkWritesSinceLastCommit()) {
                int value = other.getBookmarkWritesSinceLastCommit();
                builder.bits |= 2;
                builder.bookmarkWritesSinceLastCommit = value;
            }
        }
        return builder;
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
    private Sync$ChromiumExtensionsActivity$Builder mergeFromStream(com.google.protobuf.d input) {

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
                    bits |= 1;
                    extensionId = input.f();
                    break;
                }
                // 16 is (2 << 3) | 0 in the protobuf wire format: field 2 with the varint type,
                // used for the int32 count.
                case 16: {
                    bits |= 2;
                    bookmarkWritesSinceLastCommit = input.g();
                    break;
                }
            }
        }
    }
}
