package com.calvator.protobuf;

/**
 * Numbering starts at 1, so ordinal() is one less than getNumber(): TYPE_MAC is ordinal 1, number
 * 2.
 */
public enum SyncEnums$SyncEnums$DeviceType {
    TYPE_WIN(1),
    TYPE_MAC(2),
    TYPE_LINUX(3),
    TYPE_CROS(4),
    TYPE_OTHER(5),
    TYPE_PHONE(6),
    TYPE_TABLET(7);

    private static com.google.protobuf.j PARSER = new DeviceTypeValueMap();
    private final int value;
    public final int getNumber(){
        return value;
    }

    /**
     * Returns null for 0, negatives and anything above 7; callers must handle it.
     */
    public static SyncEnums$SyncEnums$DeviceType forNumber(int value){
        switch (value){
            case 1:
                return TYPE_WIN;
            case 2:
                return TYPE_MAC;
            case 3:
                return TYPE_LINUX;
            case 4:
                return TYPE_CROS;
            case 5:
                return TYPE_OTHER;
            case 6:
                return TYPE_PHONE;
            case 7:
                return TYPE_TABLET;
            default:
                return null;
        }
    }
    private SyncEnums$SyncEnums$DeviceType(int value){
        this.value = value;
    }
}
