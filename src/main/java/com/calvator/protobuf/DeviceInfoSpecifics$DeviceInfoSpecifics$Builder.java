package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Builder for DeviceInfoSpecifics. Strings default to "" and the device type defaults to TYPE_WIN.
 * Bits 1 to 16 mark fields 1 to 5 as set.
 */
public final class DeviceInfoSpecifics$DeviceInfoSpecifics$Builder extends com.google.protobuf.h
      implements DeviceInfoSpecifics$DeviceInfoSpecificsOrBuilder {
    private int bitField0;

    /**
     * The string fields are typed Object because parsing stores whatever input.f() returns, not a
     * String.
     */
    private Object cacheGuid_ = "";
    private Object clientName_ = "";
    private SyncEnums$SyncEnums$DeviceType deviceType_ = SyncEnums$SyncEnums$DeviceType.TYPE_WIN;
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
        return new DeviceInfoSpecifics$DeviceInfoSpecifics$Builder().mergeFrom(buildPartial());
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input);
    }

    DeviceInfoSpecifics$DeviceInfoSpecifics$Builder() {
    }

    static DeviceInfoSpecifics$DeviceInfoSpecifics$Builder create() {
        return new DeviceInfoSpecifics$DeviceInfoSpecifics$Builder();
    }

    public final DeviceInfoSpecifics$DeviceInfoSpecifics buildPartial() {
        DeviceInfoSpecifics$DeviceInfoSpecifics result = new DeviceInfoSpecifics$DeviceInfoSpecifics('\0');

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

    public final DeviceInfoSpecifics$DeviceInfoSpecifics$Builder mergeFrom(DeviceInfoSpecifics$DeviceInfoSpecifics other) {
        // This is an identity check only; any other instance goes through the field checks.
        if (other
                == DeviceInfoSpecifics$DeviceInfoSpecifics.getDefaultInstance()) return this;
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
            SyncEnums$SyncEnums$DeviceType deviceType = other.getDeviceType();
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
    private DeviceInfoSpecifics$DeviceInfoSpecifics$Builder mergeFromStream(com.google.protobuf.d input) {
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
                    SyncEnums$SyncEnums$DeviceType value = SyncEnums$SyncEnums$DeviceType.forNumber(rawValue);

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
