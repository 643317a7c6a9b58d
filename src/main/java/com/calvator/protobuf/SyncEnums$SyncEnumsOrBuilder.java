package com.calvator.protobuf;

/**
 * Declares no accessors; both the message and its builder implement it.
 */
public
interface SyncEnums$SyncEnumsOrBuilder
{
}
