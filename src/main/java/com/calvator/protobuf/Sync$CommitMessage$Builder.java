/*
 * Builder that collects a list of sync entities, an optional cache GUID and a list of
 * extensions-activity records, then produces a commit message with buildPartial. It is filled
 * either from another message through mergeFrom(message) or from an input through the private
 * mergeFrom that the a and b overrides reach. Bits 0x1 and 0x4 of bitField0 mark the two lists as
 * owned by this builder and mutable. Bit 0x2 marks the GUID as set.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sync$CommitMessage$Builder extends
    com.google.protobuf.h
    implements Sync$CommitMessageOrBuilder {

  private int bitField0;
  private List entries = Collections.emptyList();
  private Object cacheGuid = "";
  private List extensionsActivity = Collections.emptyList();

  @Override
  public final com.google.protobuf.b a(
      com.google.protobuf.d input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  // Copies this builder.
  @Override
  public final com.google.protobuf.h b() {
    // buildPartial also freezes this builder's lists and clears their ownership bits, so both this
    // builder and the copy make a private list on their next add.
    return new Sync$CommitMessage$Builder().mergeFrom(buildPartial());
  }

  @Override
  public final o b(
      com.google.protobuf.d input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  Sync$CommitMessage$Builder() { }

  static Sync$CommitMessage$Builder newBuilder() {
    return new Sync$CommitMessage$Builder();
  }

  public final Sync$CommitMessage buildPartial() {
    // Message bit 1 starts set and is cleared unless the builder's 0x2 bit is set: builder bits
    // 0x7 give 1, while bits 0x5 give 0.
    int toBitField0 = 1;
    Sync$CommitMessage result = new Sync$CommitMessage('\0');
    int fromBitField0 = bitField0;
    if ((bitField0 & 0x00000001) == 0x00000001) {
      // Wrapping the list and clearing its bit hands it to the result; a later add in this builder
      // copies it first instead of changing the result's list.
      entries = Collections.unmodifiableList(entries);
      bitField0 &= ~0x00000001;
    }
    result.entries = entries;
    // The builder's cache guid bit maps to the message's first bit.
    if ((fromBitField0 & 0x00000002) != 0x00000002) {
      toBitField0 = 0;
    }
    result.cacheGuid = cacheGuid;
    if ((bitField0 & 0x00000004) == 0x00000004) {
      extensionsActivity = Collections.unmodifiableList(extensionsActivity);
      bitField0 &= ~0x00000004;
    }
    result.extensionsActivity = extensionsActivity;
    result.bitField0 = toBitField0;
    return result;
  }

  public final Sync$CommitMessage$Builder mergeFrom(Sync$CommitMessage other) {
    // Merging the shared default does nothing; the check is by identity.
    if (other != Sync$CommitMessage.getDefaultInstance()) {
      if (!other.entries.isEmpty()) {
        // An empty local list simply adopts the other list without copying, with the bit cleared
        // so that the first add makes a copy.
        if (entries.isEmpty()) {
          entries = other.entries;
          bitField0 &= ~0x00000001;
        } else {
          ensureEntriesIsMutable();
          entries.addAll(other.entries);
        }
      }
      if (other.hasCacheGuid()) {
        String value = other.getCacheGuid();
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        cacheGuid = value;
      }
      if (!other.extensionsActivity.isEmpty()) {
        if (extensionsActivity.isEmpty()) {
          extensionsActivity = other.extensionsActivity;
          bitField0 &= ~0x00000004;
        } else {
          ensureExtensionsActivityIsMutable();
          extensionsActivity.addAll(other.extensionsActivity);
        }
      }
    }
    return this;
  }

  private Sync$CommitMessage$Builder mergeFrom(
      com.google.protobuf.d input,
      ExtensionRegistryLite extensionRegistry) {
    while (true) {
      // Each tag is the field number shifted left by 3 plus wire type 2: 10 is field 1, 18 is
      // field 2 and 26 is field 3; tag 0 ends the loop.
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          Sync$SyncEntity$Builder subBuilder = Sync$SyncEntity.newBuilder();
          input.a(subBuilder, extensionRegistry);
          // buildPartial is used, so an entity with missing data is still appended; the message's
          // isInitialized is what rejects it.
          Sync$SyncEntity entity = subBuilder.buildPartial();
          if (entity == null) {
            throw new NullPointerException();
          }
          ensureEntriesIsMutable();
          entries.add(entity);
          break;
        }
        case 18: {
          bitField0 |= 0x00000002;
          // The value from input.f() is stored as is in the Object field; the message's getters
          // accept either a String or a c there.
          cacheGuid = input.f();
          break;
        }
        case 26: {
          Sync$ChromiumExtensionsActivity$Builder subBuilder = Sync$ChromiumExtensionsActivity.newBuilder();
          input.a(subBuilder, extensionRegistry);
          Sync$ChromiumExtensionsActivity activity = subBuilder.buildPartial();
          if (activity == null) {
            throw new NullPointerException();
          }
          ensureExtensionsActivityIsMutable();
          extensionsActivity.add(activity);
          break;
        }
        default: {
          // Unknown tags are passed to input.b, and the loop ends when it returns false.
          if (!input.b(tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Copies a shared or frozen list into a new ArrayList once and marks it owned, so later adds go
   * to this builder's own copy.
   */
  private void ensureEntriesIsMutable() {
    if ((bitField0 & 0x00000001) != 0x00000001) {
      entries = new ArrayList<>(entries);
      bitField0 |= 0x00000001;
    }
  }

  private void ensureExtensionsActivityIsMutable() {
    if ((bitField0 & 0x00000004) != 0x00000004) {
      extensionsActivity = new ArrayList<>(extensionsActivity);
      bitField0 |= 0x00000004;
    }
  }
}
