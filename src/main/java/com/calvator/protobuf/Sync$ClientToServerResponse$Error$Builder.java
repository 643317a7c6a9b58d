/*
 * Builds the error part of a client-to-server response: an error type, description, url, action
 * and a repeated list of data type ids. Each single-valued field has a presence bit in bitField0.
 * mergeFrom copies set fields from a built message, mergeFromStream reads them from encoded input,
 * and build produces the message. b() combines build and mergeFrom to copy the builder. The id
 * list is shared with built or merged messages until ensureErrorDataTypeIdsIsMutable gives the
 * builder its own copy.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sync$ClientToServerResponse$Error$Builder
        extends com.google.protobuf.h
        implements Sync$ClientToServerResponse$ErrorOrBuilder {
    /**
     * Bits 0x1 to 0x8 mark errorType, errorDescription, url and action as set. Bit 0x10 means
     * errorDataTypeIds is a private ArrayList. The message keeps the first four bits in place and
     * has no list bit.
     */
    private int bitField0;
    private SyncEnums$SyncEnums$ErrorType errorType = SyncEnums$SyncEnums$ErrorType.UNKNOWN;
    private Object errorDescription = "";
    private Object url = "";
    private SyncEnums$SyncEnums$Action action = SyncEnums$SyncEnums$Action.UNKNOWN_ACTION;
    private List errorDataTypeIds = Collections.emptyList();

    Sync$ClientToServerResponse$Error$Builder() {}

    static Sync$ClientToServerResponse$Error$Builder paramError() {
        return new Sync$ClientToServerResponse$Error$Builder();
    }

    @Override
    public final com.google.protobuf.h b() {
        // build() freezes the list and clears bit 0x10 in this builder, and mergeFrom on the empty
        // new builder adopts that list by reference. Both builders then share one unmodifiable
        // list until one of them adds to it.
        return new Sync$ClientToServerResponse$Error$Builder().mergeFrom(build());
    }

    /**
     * Copies all fields regardless of their presence bits. Example: builder bits 0x1A give 0x2 |
     * 0x8 = 0xA in the message, and because 0x10 was set, the list is wrapped and that bit is
     * cleared.
     */
    public final Sync$ClientToServerResponse$Error build() {
        int bitField0I = 1;
        Sync$ClientToServerResponse$Error result = new Sync$ClientToServerResponse$Error('\000');
        int fromBitField = this.bitField0;
        if ((fromBitField & 0x1) != 1) {
            bitField0I = 0;
        }
        result.errorType_ = this.errorType;
        if ((fromBitField & 0x2) == 2) {
            bitField0I |= 0x2;
        }
        result.errorDescription_ = this.errorDescription;
        if ((fromBitField & 0x4) == 4) {
            bitField0I |= 0x4;
        }
        result.url_ = this.url;
        if ((fromBitField & 0x8) == 8) {
            bitField0I |= 0x8;
        }
        result.action_ = this.action;
        if ((this.bitField0 & 0x10) == 16) {
            this.errorDataTypeIds = Collections.unmodifiableList(this.errorDataTypeIds);
            this.bitField0 &= 0xFFFFFFEF;
        }
        result.errorDataTypeIds_ = this.errorDataTypeIds;
        result.bitField0 = bitField0I;
        return result;
    }

    public final Sync$ClientToServerResponse$Error$Builder mergeFrom(Sync$ClientToServerResponse$Error other) {
        // The default instance has nothing set, so merging it leaves this builder unchanged.
        if (other == Sync$ClientToServerResponse$Error.getDefaultInstance()) {
            return this;
        }
        // Each set field in other overwrites this builder's value. A null from a getter throws
        // before the presence bit is set.
        if (other.hasErrorType()) {
            SyncEnums$SyncEnums$ErrorType otherErrorType = other.getErrorType();
            if (otherErrorType == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x1;
            this.errorType = otherErrorType;
        }
        if (other.hasErrorDescription()) {
            String otherDescription = other.getErrorDescription();
            if (otherDescription == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x2;
            this.errorDescription = otherDescription;
        }
        if (other.hasUrl()) {
            String otherUrl = other.getUrl();
            if (otherUrl == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x4;
            this.url = otherUrl;
        }
        if (other.hasAction()) {
            SyncEnums$SyncEnums$Action otherAction = other.getAction();
            if (otherAction == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x8;
            this.action = otherAction;
        }
        // Ids from other are appended in order with duplicates kept. An empty target adopts
        // other's list by reference instead of copying it.
        if (!other.errorDataTypeIds_.isEmpty()) {
            if (this.errorDataTypeIds.isEmpty()) {
                this.errorDataTypeIds = other.errorDataTypeIds_;
                this.bitField0 &= 0xFFFFFFEF;
            } else {
                ensureErrorDataTypeIdsIsMutable();
                this.errorDataTypeIds.addAll(other.errorDataTypeIds_);
            }
        }
        return this;
    }

    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite registry) {
        return mergeFromStream(input);
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite registry) {
        return mergeFromStream(input);
    }

    // Reads fields by tag until the end of the input or an unskippable tag.
    private Sync$ClientToServerResponse$Error$Builder mergeFromStream(com.google.protobuf.d input) {
        while (true) {
            // Tags are (field number << 3) | wire type. Tags 8 and 32 are varint fields 1 and 4,
            // tags 18 and 26 are string fields 2 and 3, and tags 40 and 42 are the unpacked and
            // packed forms of repeated field 5. When the call on an unlisted tag returns false,
            // control falls through to case 0 and the method returns.
            int tag = input.a();
            switch (tag) {
                default:
                    if (input.b(tag)) {
                        break;
                    }
                case 0:
                    return this;
                case 8:
                    // A number that forNumber cannot map gives null and is dropped, leaving
                    // errorType and its bit unchanged; action is handled the same way.
                    int errorTypeNumber = input.h();
                    SyncEnums$SyncEnums$ErrorType readErrorType = SyncEnums$SyncEnums$ErrorType.forNumber(errorTypeNumber);
                    if (readErrorType != null) {
                        this.bitField0 |= 0x1;
                        this.errorType = readErrorType;
                    }
                    break;
                case 18:
                    this.bitField0 |= 0x2;
                    this.errorDescription = input.f();
                    break;
                case 26:
                    this.bitField0 |= 0x4;
                    this.url = input.f();
                    break;
                case 32:
                    int actionNumber = input.h();
                    SyncEnums$SyncEnums$Action readAction = SyncEnums$SyncEnums$Action.forNumber(actionNumber);
                    if (readAction != null) {
                        this.bitField0 |= 0x8;
                        this.action = readAction;
                    }
                    break;
                case 40:
                    ensureErrorDataTypeIdsIsMutable();
                    this.errorDataTypeIds.add(Integer.valueOf(input.d()));
                    break;
                case 42:
                    // Packed encoding: read values until the pushed limit is reached.
                    int oldLimit = input.c(input.i());
                    while (input.j() > 0) {
                        int dataTypeId = input.d();
                        ensureErrorDataTypeIdsIsMutable();
                        this.errorDataTypeIds.add(Integer.valueOf(dataTypeId));
                    }
                    input.d(oldLimit);
            }
        }
    }

    /**
     * The first add after construction, after adopting a list in mergeFrom, or after build copies
     * the list here and sets 0x10, so later adds reuse that copy.
     */
    private void ensureErrorDataTypeIdsIsMutable() {
        if ((this.bitField0 & 0x10) != 16) {
            this.errorDataTypeIds = new ArrayList(this.errorDataTypeIds);
            this.bitField0 |= 0x10;
        }
    }
}
