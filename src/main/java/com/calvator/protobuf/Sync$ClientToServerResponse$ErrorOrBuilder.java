/*
 * Empty marker interface implemented by the error message; it declares no methods.
 */
package com.calvator.protobuf;

public interface Sync$ClientToServerResponse$ErrorOrBuilder
    {
}
