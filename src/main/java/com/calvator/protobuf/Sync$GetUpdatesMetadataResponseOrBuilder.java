/*
 * Empty interface shared by the response message and its builder.
 */
package com.calvator.protobuf;

public abstract interface Sync$GetUpdatesMetadataResponseOrBuilder
{
}
