package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Builder for DeviceInfoSpecifics. Strings default to "" and the device type defaults to TYPE_WIN.
 * Bits 1 to 16 mark fields 1 to 5 as set.
 */
public final class DdeviceInfoSpecifics$DeviceInfoSpecifics$Builder extends com.google.protobuf.h
      implements DdeviceInfoSpecifics$DeviceInfoSpecificsOrBuilder {
    private int bitField0;

    /**
     * The string fields are typed Object because parsing stores whatever input.f() returns, not a
     * String.
     */
    private Object cacheGuid_ = "";
    private Object clientName_ = "";
    private SsyncEnums$SyncEnums$DeviceType deviceType_ = SsyncEnums$SyncEnums$DeviceType.TYPE_WIN;
    private Object syncUserAgent_ = "";
    private Object chromeVersion_ = "";

    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }

    @Override
    public final com.google.protobuf.h b() {
        // Only set fields reach the copy. Unset ones take the fresh builder's defaults, which
        // match these.
        return new DdeviceInfoSpecifics$DeviceInfoSpecifics$Builder().mergeFrom(buildPartial());
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }

    DdeviceInfoSpecifics$DeviceInfoSpecifics$Builder() {
    }

    static DdeviceInfoSpecifics$DeviceInfoSpecifics$Builder create() {
        return new DdeviceInfoSpecifics$DeviceInfoSpecifics$Builder();
    }

    public final DdeviceInfoSpecifics$DeviceInfoSpecifics buildPartial() {
        DdeviceInfoSpecifics$DeviceInfoSpecifics result = new DdeviceInfoSpecifics$DeviceInfoSpecifics('\0');

        int from_bitField0_ = bitField0;

        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) == 0x00000001) {
            to_bitField0_ |= 0x00000001;
        }
        result.cacheGuid_ = cacheGuid_;

        if ((from_bitField0_ & 0x00000002) == 0x00000002) {
            to_bitField0_ |= 0x00000002;
        }
        result.clientName_ = clientName_;

        if ((from_bitField0_ & 0x00000004) == 0x00000004) {
            to_bitField0_ |= 0x00000004;
        }

        // Copied even when unset, so the message's getter returns TYPE_WIN rather than null.
        result.deviceType_ = deviceType_;
        if ((from_bitField0_ & 0x00000008) == 0x00000008) {
            to_bitField0_ |= 0x00000008;
        }
        result.syncUserAgent_ = syncUserAgent_;
        if ((from_bitField0_ & 0x00000010) == 0x00000010) {
            to_bitField0_ |= 0x00000010;
        }
        result.chromeVersion_ = chromeVersion_;

        result.bitField0 = to_bitField0_;
        return result;
    }

    public final DdeviceInfoSpecifics$DeviceInfoSpecifics$Builder mergeFrom(DdeviceInfoSpecifics$DeviceInfoSpecifics other) {
        // This is an identity check only; any other instance goes through the field checks.
        if (other
                == DdeviceInfoSpecifics$DeviceInfoSpecifics.getDefaultInstance()) return this;
        if (other.hasCacheGuid()) {
            String cacheGuid = other.getCacheGuid();
            // A null here throws after earlier fields were merged, which leaves the builder partly
            // updated.
            if (cacheGuid == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            cacheGuid_ = cacheGuid;
        }
        if (other.hasClientName()) {
            String clientName = other.getClientName();
            if (clientName == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            clientName_ = clientName;
        }

        if (other.hasDeviceType()) {
            SsyncEnums$SyncEnums$DeviceType deviceType = other.getDeviceType();
            if (deviceType == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            deviceType_ = deviceType;
        }

        if (other.hasSyncUserAgent()) {
            String syncUserAgent = other.getSyncUserAgent();
            if (syncUserAgent == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            syncUserAgent_ = syncUserAgent;
        }
        if (other.hasChromeVersion()) {
            String chromeVersion = other.getChromeVersion();
            if (chromeVersion == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            chromeVersion_ = chromeVersion;
        }

        return this;
    }

    // Reads fields until the end of input or a field that cannot be skipped.
    private DdeviceInfoSpecifics$DeviceInfoSpecifics$Builder mergeFromStream(com.google.protobuf.d input) {
        int tag;
        // A tag of 0 ends the loop. A repeated field keeps the last value read.
        while ((tag = input.a()) != 0) {
            switch (tag) {
                // Length-delimited tags are the field number times 8 plus 2, so 10 is field 1 and
                // 42 is field 5.
                case 10: {
                    bitField0 |= 0x00000001;
                    cacheGuid_ = input.f();
                    break;
                }
                case 18: {
                    bitField0 |= 0x00000002;
                    clientName_ = input.f();
                    break;
                }
                // Field 3 is a varint: 3 times 8 plus 0 gives 24.
                case 24: {
                    int rawValue = input.h();
                    // When forNumber returns null for an unknown number, neither the bit nor the
                    // previous device type changes.
                    SsyncEnums$SyncEnums$DeviceType value = SsyncEnums$SyncEnums$DeviceType.forNumber(rawValue);

                    // Unknown device type numbers are ignored.
                    if (value != null) {
                        bitField0 |= 0x00000004;
                        deviceType_ = value;
                    }
                    break;
                }
                case 34: {
                    bitField0 |= 0x00000008;
                    syncUserAgent_ = input.f();
                    break;
                }
                case 42: {
                    bitField0 |= 0x00000010;
                    chromeVersion_ = input.f();
                    break;
                }
                default: {
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }
}
