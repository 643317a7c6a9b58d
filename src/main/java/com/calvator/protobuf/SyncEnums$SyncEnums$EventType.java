package com.calvator.protobuf;

public enum SyncEnums$SyncEnums$EventType {
    AUTH_ERROR(1),
    UPDATED_TOKEN(2),
    PASSPHRASE_REQUIRED(3),
    PASSPHRASE_ACCEPTED(4),
    INITIALIZATION_COMPLETE(5),
    STOP_SYNCING_PERMANENTLY(6),
    /**
     * Declared out of numeric order, so its ordinal is 6 while its number is 9.
     */
    ENCRYPTED_TYPES_CHANGED(9),
    ENCRYPTION_COMPLETE(7),
    ACTIONABLE_ERROR(8);

    private static com.google.protobuf.j PARSER = new EventTypeValueMap();
    private final int value;

    private SyncEnums$SyncEnums$EventType(int value){
        this.value = value;
    }
}
