package com.calvator.protobuf;

/**
 * Numbers run 0 to 10 in declaration order, so ordinal() equals getNumber() for every constant.
 */
public enum SyncEnums$SyncEnums$PageTransition {
    LINK(0),
     TYPED(1),
     AUTO_BOOKMARK(2),
     AUTO_SUBFRAME(3),
     MANUAL_SUBFRAME(4),
     GENERATED(5),
     AUTO_TOPLEVEL(6),
     FORM_SUBMIT(7),
     RELOAD(8),
     KEYWORD(9),
     KEYWORD_GENERATED(10);

    public final int getNumber(){
        return value;
    }
    /**
     * Any number outside 0 to 10 returns null, e.g. forNumber(11) or forNumber(-1).
     */
    public static SyncEnums$SyncEnums$PageTransition forNumber(int value) {
        switch (value) {
            case 0: return LINK;
            case 1: return TYPED;
            case 2: return AUTO_BOOKMARK;
            case 3: return AUTO_SUBFRAME;
            case 4: return MANUAL_SUBFRAME;
            case 5: return GENERATED;
            case 6: return AUTO_TOPLEVEL;
            case 7: return FORM_SUBMIT;
            case 8: return RELOAD;
            case 9: return KEYWORD;
            case 10: return KEYWORD_GENERATED;
            default: return null;
        }
    }

    private final int value;


    private SyncEnums$SyncEnums$PageTransition(int value) {
        this.value = value;
    }
    private static com.google.protobuf.j PARSER = new PageTransitionValueMap();
}
