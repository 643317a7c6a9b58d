package com.calvator.protobuf;

/**
 * Protocol buffer containing the user's authentication token.
 */
public interface Sync$AuthenticateMessageOrBuilder  {
}
