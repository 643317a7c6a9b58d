package com.calvator.protobuf;

    /**
     * Declares no methods; the message and its builder both implement it.
     */
    public interface BookmarkSpecifics$BookmarkSpecificsOrBuilder
        {
    }
