package com.calvator.protobuf;

/**
 * Declares nothing; the message and its builder both implement it as a common type.
 */
public interface ClientCommand$ClientCommandOrBuilder {
}
