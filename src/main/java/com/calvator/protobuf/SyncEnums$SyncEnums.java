package com.calvator.protobuf;

public final class SyncEnums$SyncEnums extends com.google.protobuf.g implements SyncEnums$SyncEnumsOrBuilder {
    /**
     * Uses the byte constructor, unlike the char one, which reaches super((byte) 0).
     */
    private static final SyncEnums$SyncEnums DEFAULT_INSTANCE = new SyncEnums$SyncEnums((byte) 0);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    SyncEnums$SyncEnums(char ignored){
        this();
    }

    private SyncEnums$SyncEnums(){
        super((byte) 0);
    }

    // Used only for the default instance.
    private SyncEnums$SyncEnums(byte ignored){
    }

    public final SyncEnums$SyncEnums getDefaultInstanceForType(){
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(com.google.protobuf.e output){
        // Writes nothing; only the size is computed.
        getSerializedSize();
    }

    @Override
    public final int getSerializedSize(){
        // -1 means not yet computed; with no fields the size is always 0.
        int memoizedSize = memoizedSerializedSize;
        if(memoizedSize == -1){
            memoizedSize = 0;
            memoizedSerializedSize = memoizedSize;
        }
        return memoizedSize;
    }

    public static SyncEnums$SyncEnums getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }
}
