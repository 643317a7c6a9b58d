package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Mutable builder for ClientCommand. Bit n-1 of bitField0 marks field n as set, so fields 1 to 5
 * use bits 1, 2, 4, 8 and 16.
 */
public final class ClientCommand$ClientCommand$Builder extends com.google.protobuf.h
        implements ClientCommand$ClientCommandOrBuilder {
    private int bitField0;

    private int setSyncPollInterval_;
    private int setSyncLongPollInterval_;
    private int maxCommitBatchSize_;
    private int sessionsCommitDelaySeconds_;
    private int throttleDelaySeconds_;

    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }

    @Override
    public final com.google.protobuf.h b() {
        // The copy goes through buildPartial and mergeFrom, so only fields whose bits are set
        // reach it; the others keep the new builder's 0.
        return new ClientCommand$ClientCommand$Builder().mergeFrom(buildPartial());
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }

    ClientCommand$ClientCommand$Builder() {}

    static ClientCommand$ClientCommand$Builder create() {
        return new ClientCommand$ClientCommand$Builder();
    }

    /**
     * Values are copied whether or not they are set, so an unset field carries 0. Only the bits
     * decide what the has-methods and serialization see.
     */
    public final ClientCommand$ClientCommand buildPartial() {
        ClientCommand$ClientCommand result = new ClientCommand$ClientCommand('\0');
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        result.setSyncPollInterval_ = this.setSyncPollInterval_;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.setSyncLongPollInterval_ = this.setSyncLongPollInterval_;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.maxCommitBatchSize_ = this.maxCommitBatchSize_;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        result.sessionsCommitDelaySeconds_ = this.sessionsCommitDelaySeconds_;
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
        }
        result.throttleDelaySeconds_ = this.throttleDelaySeconds_;
        result.bitField0 = to_bitField0_;

        return result;
    }

    public final ClientCommand$ClientCommand$Builder mergeFrom(ClientCommand$ClientCommand other) {
        // This is an identity check only. An empty message that is a different instance still runs
        // the checks below and changes nothing.
        if (other == ClientCommand$ClientCommand.getDefaultInstance()) return this;
        if (other.hasSetSyncPollInterval()) {
            int setSyncPollInterval = other.getSetSyncPollInterval();
            bitField0 |= 1;
            setSyncPollInterval_ = setSyncPollInterval;
        }
        if (other.hasSetSyncLongPollInterval()) {
            int setSyncLongPollInterval = other.getSetSyncLongPollInterval();
            bitField0 |= 2;
            setSyncLongPollInterval_ = setSyncLongPollInterval;
        }
        if (other.hasMaxCommitBatchSize()) {
            int maxCommitBatchSize = other.getMaxCommitBatchSize();
            bitField0 |= 4;
            maxCommitBatchSize_ = maxCommitBatchSize;
        }
        if (other.hasSessionsCommitDelaySeconds()) {
            int sessionsCommitDelaySeconds = other.getSessionsCommitDelaySeconds();
            bitField0 |= 8;
            sessionsCommitDelaySeconds_ = sessionsCommitDelaySeconds;
        }
        if (other.hasThrottleDelaySeconds()) {
            int throttleDelaySeconds = other.getThrottleDelaySeconds();
            bitField0 |= 16;
            throttleDelaySeconds_ = throttleDelaySeconds;
        }
        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    private ClientCommand$ClientCommand$Builder mergeFromStream(com.google.protobuf.d input) {
        int tag;
        // A tag of 0 ends the loop, so empty input leaves the builder unchanged. A field seen
        // twice keeps the last value read.
        while ((tag = input.a()) != 0) {
            switch (tag) {
                // A tag is the field number times 8 plus the wire type, so 8 is field 1 as a
                // varint and 40 is field 5.
                case 8:
                    bitField0 |= 1;
                    setSyncPollInterval_ = input.d();
                    break;
                case 16:
                    bitField0 |= 2;
                    setSyncLongPollInterval_ = input.d();
                    break;
                case 24:
                    bitField0 |= 4;
                    maxCommitBatchSize_ = input.d();
                    break;
                case 32:
                    bitField0 |= 8;
                    sessionsCommitDelaySeconds_ = input.d();
                    break;
                case 40:
                    bitField0 |= 16;
                    throttleDelaySeconds_ = input.d();
                    break;
                default: {
                    if (!input.b(tag))
                        return this;
                    break;
                }
            }
        }

        return this;
    }
}
