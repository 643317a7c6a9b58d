package com.calvator.protobuf;

/**
 * Protocol buffer holding the server chips.
 */
public interface Sync$ChipBagOrBuilder  {
}
