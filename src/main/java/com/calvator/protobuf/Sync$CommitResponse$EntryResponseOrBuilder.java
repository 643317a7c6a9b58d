/*
 * Marker type shared by the EntryResponse message and its builder.
 */
package com.calvator.protobuf;

public interface Sync$CommitResponse$EntryResponseOrBuilder {
}
