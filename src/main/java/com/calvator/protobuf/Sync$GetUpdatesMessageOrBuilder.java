/*
 * Empty interface shared by the request message and its builder.
 */
package com.calvator.protobuf;

public abstract interface Sync$GetUpdatesMessageOrBuilder {
}
