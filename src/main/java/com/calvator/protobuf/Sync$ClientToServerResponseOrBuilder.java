/*
 * Empty marker interface implemented by the response message; it declares no methods.
 */
package com.calvator.protobuf;

public interface Sync$ClientToServerResponseOrBuilder
    {
}
