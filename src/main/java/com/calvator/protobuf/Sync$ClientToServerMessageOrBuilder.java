/*
 * Declares no members; Sync$ClientToServerMessage and its builder both implement it.
 */
package com.calvator.protobuf;

public interface Sync$ClientToServerMessageOrBuilder {
}
