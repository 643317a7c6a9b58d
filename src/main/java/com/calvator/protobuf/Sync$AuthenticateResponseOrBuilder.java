package com.calvator.protobuf;

/**
 * Protocol buffer containing an authentication response.
 */
public interface Sync$AuthenticateResponseOrBuilder {
}
