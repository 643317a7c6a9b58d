/*
 * Declares no members; Sync$ClientStatus implements it as a marker type.
 */
package com.calvator.protobuf;

public interface Sync$ClientStatusOrBuilder {
}
