package com.calvator.protobuf;

/**
 * Declares no methods. Both the message and its builder implement it as a common type.
 */
public interface EncryptedData$EncryptedDataOrBuilder {
}
