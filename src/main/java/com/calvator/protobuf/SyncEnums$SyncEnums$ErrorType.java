package com.calvator.protobuf;

public enum SyncEnums$SyncEnums$ErrorType {
    SUCCESS(0),
    ACCESS_DENIED(1),
    NOT_MY_BIRTHDAY(2),
    THROTTLED(3),
     AUTH_EXPIRED(4),
     USER_NOT_ACTIVATED(5),
     AUTH_INVALID(6),
     CLEAR_PENDING(7),
     TRANSIENT_ERROR(8),
    MIGRATION_DONE(9),
    /**
     * UNKNOWN sits at 100, leaving 10 to 99 unassigned; its ordinal is 10, so ordinal() and
     * getNumber() differ only here.
     */
    UNKNOWN(100);

    public final int getNumber(){
        return value;
    }

    /**
     * Unassigned numbers, such as 50 or -1, give null, not UNKNOWN; only exactly 100 maps to
     * UNKNOWN.
     */
    public static SyncEnums$SyncEnums$ErrorType forNumber(int value){
        switch (value){
            case 0:
                return SUCCESS;
            case 1:
                return ACCESS_DENIED;
            case 2:
                return NOT_MY_BIRTHDAY;
            case 3:
                return THROTTLED;
            case 4:
                return AUTH_EXPIRED;
            case 5:
                return USER_NOT_ACTIVATED;
            case 6:
                return AUTH_INVALID;
            case 7:
                return CLEAR_PENDING;
            case 8:
                return TRANSIENT_ERROR;
            case 9:
                return MIGRATION_DONE;
            case 100:
                return UNKNOWN;
            default:
                return null;
        }
    }

    private SyncEnums$SyncEnums$ErrorType(int value) {
        this.value = value;
    }

    private static com.google.protobuf.j PARSER = new ErrorTypeValueMap();
    private final int value;
}
