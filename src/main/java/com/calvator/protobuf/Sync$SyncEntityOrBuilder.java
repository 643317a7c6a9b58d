/*
 * Empty interface implemented by Sync$SyncEntity; it declares no methods.
 */
package com.calvator.protobuf;

public interface Sync$SyncEntityOrBuilder {
}
