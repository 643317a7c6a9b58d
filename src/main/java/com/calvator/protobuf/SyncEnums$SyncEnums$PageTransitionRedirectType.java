package com.calvator.protobuf;

/**
 * Numbering starts at 1, so ordinal() is one below getNumber().
 */
public enum SyncEnums$SyncEnums$PageTransitionRedirectType {
    CLIENT_REDIRECT(1),
    SERVER_REDIRECT(2);

    public final int getNumber(){
        return value;
    }
    /**
     * Only 1 and 2 map to constants; 0 and every other number return null.
     */
    public static SyncEnums$SyncEnums$PageTransitionRedirectType forNumber(int value){
        switch (value){
            case 1:
                return CLIENT_REDIRECT;
            case 2:
                return SERVER_REDIRECT;
            default:
                return null;
        }
    }
    private static com.google.protobuf.j PARSER = new PageTransitionRedirectTypeValueMap();
    private final int value;
    private SyncEnums$SyncEnums$PageTransitionRedirectType(int value){
        this.value = value;
    }
}
