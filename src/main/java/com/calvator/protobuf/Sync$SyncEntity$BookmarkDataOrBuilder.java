/*
 * Marker interface shared by the BookmarkData message and its builder.
 */
package com.calvator.protobuf;

public interface Sync$SyncEntity$BookmarkDataOrBuilder {}
