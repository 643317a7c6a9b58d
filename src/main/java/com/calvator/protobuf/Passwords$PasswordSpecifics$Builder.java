/*
 * Builds and merges PasswordSpecifics messages, whose single field, encrypted, is an EncryptedData
 * value that bit 0x1 of bitField marks as present. Values arrive through mergeFrom from another
 * message or through parseFields from encoded input. Both paths merge a nested value into one
 * already held instead of replacing it. buildPartial copies the state into a new message, and b
 * copies the whole builder by merging that partial message into a fresh one.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

public final class Passwords$PasswordSpecifics$Builder extends
      com.google.protobuf.h
      implements Passwords$PasswordSpecificsOrBuilder {
    Passwords$PasswordSpecifics$Builder() {}

    static Passwords$PasswordSpecifics$Builder create() {
      return new Passwords$PasswordSpecifics$Builder();
    }

    @Override
    public final com.google.protobuf.h b() {
      // The partial message is a new object, never the shared default instance, so mergeFrom
      // copies its encrypted value and bit into the fresh builder.
      return create().mergeFrom(buildPartial());
    }

    public final Passwords$PasswordSpecifics buildPartial() {
      Passwords$PasswordSpecifics result = new Passwords$PasswordSpecifics('\0');
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) == 0x00000001)) {
        to_bitField |= 0x00000001;
      }
      // Copied even when the bit is clear; an unset field then carries EncryptedData's default,
      // which is the builder's initial value.
      result.encrypted = encrypted;
      result.bitField = to_bitField;
      return result;
    }

    public final Passwords$PasswordSpecifics$Builder mergeFrom(Passwords$PasswordSpecifics other) {
      // This is an identity check, so only the shared default object returns early.
      if (other == Passwords$PasswordSpecifics.getDefaultInstance()) return this;
      if (other.hasEncrypted()) {
        EncryptedData$EncryptedData otherEncrypted = other.getEncrypted();
        // Merge into the current value if one is already set, otherwise take the other one.
        if (((bitField & 0x00000001) == 0x00000001) &&
            encrypted != EncryptedData$EncryptedData.getDefaultInstance()) {
          encrypted =
            EncryptedData$EncryptedData.newBuilder(encrypted).mergeData(otherEncrypted).buildPartial();
        } else {
          encrypted = otherEncrypted;
        }

        bitField |= 0x00000001;
      }
      return this;
    }

    @Override
    public final com.google.protobuf.b a(
        com.google.protobuf.d input,
        ExtensionRegistryLite extensionRegistry) {
      return parseFields(input, extensionRegistry);
    }

    @Override
    public final o b(final com.google.protobuf.d input, final ExtensionRegistryLite extensionRegistry) {
        return parseFields(input, extensionRegistry);
    }

    private Passwords$PasswordSpecifics$Builder parseFields(com.google.protobuf.d input,
          ExtensionRegistryLite extensionRegistry) {
      // Each tag packs field number and wire type as (field << 3) | type. The loop returns on tag
      // 0, or when input.b(tag) is false for a tag not listed below.
      for (int tag = input.a(); true; tag = input.a()) {
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.b(tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2: 1 << 3 | 2.
          case 10: {
            final EncryptedData$EncryptedData$Builder subBuilder = EncryptedData$EncryptedData.newBuilder();
            // Seeding the sub-builder with the current value makes a second field-1 entry merge
            // into the first instead of replacing it.
            if ((this.bitField & 0x00000001) == 1) {
              subBuilder.mergeData(this.encrypted);
            }
            input.a(subBuilder, extensionRegistry);
            final EncryptedData$EncryptedData tempField = subBuilder.buildPartial();
            if (tempField == null) {
              throw new NullPointerException();
            }
            this.encrypted = tempField;
            this.bitField |= 0x00000001;
            break;
          }
        }
      }
    }

    private int bitField;

    private EncryptedData$EncryptedData encrypted = EncryptedData$EncryptedData.getDefaultInstance();
  }
