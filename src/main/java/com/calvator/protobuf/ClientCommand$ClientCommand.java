package com.calvator.protobuf;

import java.io.IOException;

/**
 * Immutable message with five optional int fields. The has-methods read bitField0, and the getters
 * return 0 when a field is unset.
 */
public final class ClientCommand$ClientCommand extends com.google.protobuf.g
        implements ClientCommand$ClientCommandOrBuilder {
    /**
     * Built with the byte constructor and filled by the static block below. The builder's
     * mergeFrom returns early when given this exact instance.
     */
    private static final ClientCommand$ClientCommand defaultInstance = new ClientCommand$ClientCommand((byte) 0);
    int bitField0;
    int setSyncPollInterval_;
    int setSyncLongPollInterval_;
    int maxCommitBatchSize_;
    int sessionsCommitDelaySeconds_;
    int throttleDelaySeconds_;
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the size is not yet computed. The cache assumes the fields never change after the
     * first getSerializedSize call.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.setSyncPollInterval_ = 0;
        defaultInstance.setSyncLongPollInterval_ = 0;
        defaultInstance.maxCommitBatchSize_ = 0;
        defaultInstance.sessionsCommitDelaySeconds_ = 0;
        defaultInstance.throttleDelaySeconds_ = 0;
    }

    // Used by the builder to create a new message.
    ClientCommand$ClientCommand(char unused) {
        this();
    }

    private ClientCommand$ClientCommand() {
        super((byte) 0);
    }

    private ClientCommand$ClientCommand(byte noInit) {}

    public static ClientCommand$ClientCommand getDefaultInstance() {
        return defaultInstance;
    }

    public final ClientCommand$ClientCommand getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasSetSyncPollInterval() {
        return (bitField0 & 1) == 1;
    }

    public final int getSetSyncPollInterval() {
        return setSyncPollInterval_;
    }

    public final boolean hasSetSyncLongPollInterval() {
        return (bitField0 & 2) == 2;
    }

    public final int getSetSyncLongPollInterval() {
        return setSyncLongPollInterval_;
    }

    public final boolean hasMaxCommitBatchSize() {
        return (bitField0 & 4) == 4;
    }

    public final int getMaxCommitBatchSize() {
        return maxCommitBatchSize_;
    }

    public final boolean hasSessionsCommitDelaySeconds() {
        return (bitField0 & 8) == 8;
    }

    public final int getSessionsCommitDelaySeconds() {
        return sessionsCommitDelaySeconds_;
    }

    public final boolean hasThrottleDelaySeconds() {
        return (bitField0 & 16) == 16;
    }

    public final int getThrottleDelaySeconds() {
        return throttleDelaySeconds_;
    }

    @Override
    public final void a(com.google.protobuf.e output)
                        throws IOException {
        // Fills the size cache before writing; the bytes written do not depend on the result.
        getSerializedSize();
        // Fields are written in field-number order and only when their bit is set, so an unset
        // field costs no bytes.
        if (((bitField0 & 1) == 1)) {
            output.a(1, setSyncPollInterval_);
        }
        if (((bitField0 & 2) == 2)) {
            output.a(2, setSyncLongPollInterval_);
        }
        if (((bitField0 & 4) == 4)) {
            output.a(3, maxCommitBatchSize_);
        }
        if (((bitField0 & 8) == 8)) {
            output.a(4, sessionsCommitDelaySeconds_);
        }
        if (((bitField0 & 16) == 16)) {
            output.a(5, throttleDelaySeconds_);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 1) == 1)) {
            size += com.google.protobuf.e
                    .c(1, setSyncPollInterval_);
        }
        if (((bitField0 & 2) == 2)) {
            size += com.google.protobuf.e
                    .c(2, setSyncLongPollInterval_);
        }
        if (((bitField0 & 4) == 4)) {
            size += com.google.protobuf.e
                    .c(3, maxCommitBatchSize_);
        }
        if (((bitField0 & 8) == 8)) {
            size += com.google.protobuf.e
                    .c(4, sessionsCommitDelaySeconds_);
        }
        if (((bitField0 & 16) == 16)) {
            size += com.google.protobuf.e
                    .c(5, throttleDelaySeconds_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ClientCommand$ClientCommand$Builder newBuilder() {
        return ClientCommand$ClientCommand$Builder.create();
    }

    public static ClientCommand$ClientCommand$Builder newBuilder(ClientCommand$ClientCommand prototype) {
        // Starts from an empty builder, so the result copies only the prototype's set fields.
        return ClientCommand$ClientCommand$Builder.create().mergeFrom(prototype);
    }
}
