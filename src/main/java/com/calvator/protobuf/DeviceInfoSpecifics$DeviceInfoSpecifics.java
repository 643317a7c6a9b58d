package com.calvator.protobuf;

import java.io.IOException;

/**
 * Immutable message with four string fields and one enum. Each string field holds either a String
 * or a com.google.protobuf.c and switches form on demand.
 */
public final class DeviceInfoSpecifics$DeviceInfoSpecifics extends com.google.protobuf.g
        implements DeviceInfoSpecifics$DeviceInfoSpecificsOrBuilder {
    /**
     * Compared by identity in the builder's mergeFrom. Its field values come from the static
     * block.
     */
    private static final DeviceInfoSpecifics$DeviceInfoSpecifics defaultInstance = new DeviceInfoSpecifics$DeviceInfoSpecifics((byte) 0);
    int bitField0;
    Object cacheGuid_;
    Object clientName_;
    SyncEnums$SyncEnums$DeviceType deviceType_;
    Object syncUserAgent_;
    Object chromeVersion_;
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the size is not yet computed. The cached size assumes the fields are fixed once it
     * is first read.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.cacheGuid_ = "";
        defaultInstance.clientName_ = "";
        defaultInstance.deviceType_ = SyncEnums$SyncEnums$DeviceType.TYPE_WIN;
        defaultInstance.syncUserAgent_ = "";
        defaultInstance.chromeVersion_ = "";
    }

    // Used by the builder to create a new message.
    DeviceInfoSpecifics$DeviceInfoSpecifics(char unused) {
        this();
    }

    private DeviceInfoSpecifics$DeviceInfoSpecifics() {
        super((byte) 0);
    }

    private DeviceInfoSpecifics$DeviceInfoSpecifics(byte noInit) {}

    public static DeviceInfoSpecifics$DeviceInfoSpecifics getDefaultInstance() {
        return defaultInstance;
    }

    public final DeviceInfoSpecifics$DeviceInfoSpecifics getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasCacheGuid() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * A stored String is returned directly. Otherwise the value is converted, and the String is
     * cached only when com.google.protobuf.i.a accepts the stored value, so a rejected value is
     * converted again on every call.
     */
    public final String getCacheGuid() {
        Object ref = cacheGuid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.c bs =
                    (com.google.protobuf.c) ref;
            String s = bs.c();
            if (com.google.protobuf.i.a(bs)) {
                cacheGuid_ = s;
            }
            return s;
        }
    }

    /**
     * Replaces a stored String with the converted form and keeps it, so later serialization reuses
     * it. The String getter may convert it back.
     */
    private com.google.protobuf.c
    getCacheGuidBytes() {
        Object ref = cacheGuid_;
        if (ref instanceof String) {
            com.google.protobuf.c
                    b =
                    com.google.protobuf.c.a(
                            (String) ref);
            cacheGuid_ = b;
            return b;
        } else {
            return (com.google.protobuf.c) ref;
        }
    }

    public final boolean hasClientName() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * Same rule as getCacheGuid: the converted String is cached only when com.google.protobuf.i.a
     * returns true.
     */
    public final String getClientName() {
        Object ref = clientName_;
        if (ref instanceof String) return (String) ref;
        com.google.protobuf.c bs =
                (com.google.protobuf.c) ref;
        String s = bs.c();

        if (com.google.protobuf.i.a(bs)) {
            clientName_ = s;
        }
        return s;
    }

    /**
     * Caches the converted form in place of the String, as for the other string fields.
     */
    private com.google.protobuf.c
    getClientNameBytes() {
        Object ref = clientName_;
        if (ref instanceof String) {
            com.google.protobuf.c
                    b =
                    com.google.protobuf.c.a(
                            (String) ref);
            clientName_ = b;
            return b;
        } else {
            return (com.google.protobuf.c) ref;
        }
    }

    public final boolean hasDeviceType() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    /**
     * Returns TYPE_WIN when unset. Use hasDeviceType to tell that apart from an explicit TYPE_WIN.
     */
    public final SyncEnums$SyncEnums$DeviceType getDeviceType() {
        return deviceType_;
    }

    public final boolean hasSyncUserAgent() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    /**
     * Same caching rule as getCacheGuid.
     */
    public final String getSyncUserAgent() {
        Object ref = syncUserAgent_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.c bs =
                    (com.google.protobuf.c) ref;
            String s = bs.c();
            if (com.google.protobuf.i.a(bs)) {
                syncUserAgent_ = s;
            }
            return s;
        }
    }

    private com.google.protobuf.c
    getSyncUserAgentBytes() {
        Object ref = syncUserAgent_;
        if (ref instanceof String) {
            com.google.protobuf.c
                    b =
                    com.google.protobuf.c.a(
                            (String) ref);
            syncUserAgent_ = b;
            return b;
        } else {
            return (com.google.protobuf.c) ref;
        }
    }

    public final boolean hasChromeVersion() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    /**
     * Same caching rule as getCacheGuid.
     */
    public final String getChromeVersion() {
        Object ref = chromeVersion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.c bs =
                    (com.google.protobuf.c) ref;
            String s = bs.c();
            if (com.google.protobuf.i.a(bs)) {
                chromeVersion_ = s;
            }
            return s;
        }
    }

    private com.google.protobuf.c
    getChromeVersionBytes() {
        Object ref = chromeVersion_;
        if (ref instanceof String) {
            com.google.protobuf.c
                    b =
                    com.google.protobuf.c.a(
                            (String) ref);
            chromeVersion_ = b;
            return b;
        } else {
            return (com.google.protobuf.c) ref;
        }
    }

    @Override
    public final void a(com.google.protobuf.e output)
            throws IOException {
        // Fills the size cache. This also stores each set string field in its converted form
        // before the writes below reuse it.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.a(1, getCacheGuidBytes());
        }

        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.a(2, getClientNameBytes());
        }

        if (((bitField0 & 0x00000004) == 0x00000004)) {
            // Written as its number, which the builder's parser maps back through forNumber.
            output.b(3, deviceType_.getNumber());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.a(4, getSyncUserAgentBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.a(5, getChromeVersionBytes());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.e
                    .b(1, getCacheGuidBytes());
        }

        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.e
                    .b(2, getClientNameBytes());
        }

        if (((bitField0 & 0x00000004) == 0x00000004)) {
            // Sized from the enum number, matching what the write step emits for field 3.
            size += com.google.protobuf.e
                    .d(3, deviceType_.getNumber());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.e
                    .b(4, getSyncUserAgentBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.e
                    .b(5, getChromeVersionBytes());
        }

        // Stored only after every set field is counted. A size of 0, when no field is set, is
        // cached like any other.
        memoizedSerializedSize = size;
        return size;
    }

    public static DeviceInfoSpecifics$DeviceInfoSpecifics$Builder newBuilder() {
        return DeviceInfoSpecifics$DeviceInfoSpecifics$Builder.create();
    }

    public static DeviceInfoSpecifics$DeviceInfoSpecifics$Builder newBuilder(DeviceInfoSpecifics$DeviceInfoSpecifics prototype) {
        return DeviceInfoSpecifics$DeviceInfoSpecifics$Builder.create().mergeFrom(prototype);
    }
}
