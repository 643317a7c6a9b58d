package com.calvator.protobuf;

/**
 * Each constant carries its wire number, which getNumber returns and forNumber maps back.
 */
public enum SyncEnums$SyncEnums$Action {
     UPGRADE_CLIENT(0),
     CLEAR_USER_DATA_AND_RESYNC(1),
     ENABLE_SYNC_ON_ACCOUNT(2),
     STOP_AND_RESTART_SYNC(3),
     DISABLE_SYNC_ON_CLIENT(4),
     UNKNOWN_ACTION(5);

    public final int getNumber(){
        return value;
    }

    /**
     * Numbers outside 0 to 5 give null rather than UNKNOWN_ACTION, so callers must check for null.
     */
    public static SyncEnums$SyncEnums$Action forNumber(int value){
        switch (value){
            case 0:
                return UPGRADE_CLIENT;
            case 1:
                return CLEAR_USER_DATA_AND_RESYNC;
            case 2:
                return ENABLE_SYNC_ON_ACCOUNT;
            case 3:
                return STOP_AND_RESTART_SYNC;
            case 4:
                return DISABLE_SYNC_ON_CLIENT;
            case 5:
                return UNKNOWN_ACTION;
            default:
                return null;
        }
    }
    private final int value;
    private SyncEnums$SyncEnums$Action(int value){
        this.value = value;
    }
    private static com.google.protobuf.j PARSER = new ActionValueMap();
}
