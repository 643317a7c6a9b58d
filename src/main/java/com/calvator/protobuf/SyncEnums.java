package com.calvator.protobuf;

/**
 * Holds no members; the private constructor keeps it from being instantiated.
 */
public final class SyncEnums {
    private SyncEnums(){}
}
