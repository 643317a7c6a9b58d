package com.calvator.protobuf;

/**
 * Empty interface implemented by both the message and its builder.
 */
public abstract interface Sync$UserIdentificationOrBuilder {}
