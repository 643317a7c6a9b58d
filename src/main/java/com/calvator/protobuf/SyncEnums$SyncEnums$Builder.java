package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

public final class SyncEnums$SyncEnums$Builder extends com.google.protobuf.h implements SyncEnums$SyncEnumsOrBuilder {
    private SyncEnums$SyncEnums$Builder(){

    }
    /**
     * Both overrides ignore the extension registry and delegate to mergeFrom.
     */
    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry){
        return mergeFrom(input);
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite extensionRegistry){
        return mergeFrom(input);
    }

    // Tag 0 ends the input; every other field is skipped.
    private SyncEnums$SyncEnums$Builder mergeFrom(com.google.protobuf.d input){
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // A false result also ends the loop; nothing read is ever stored.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Returns a new empty builder each call; the message built below is discarded.
     */
    @Override
    public final com.google.protobuf.h b(){
        SyncEnums$SyncEnums$Builder builder = new SyncEnums$SyncEnums$Builder();
        new SyncEnums$SyncEnums('\0');
        SyncEnums$SyncEnums.getDefaultInstance();
        return builder;

    }
}
