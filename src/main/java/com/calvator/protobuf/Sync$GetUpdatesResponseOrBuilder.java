/*
 * Declares no members; the GetUpdates response and its builder both implement it.
 */
package com.calvator.protobuf;

public abstract interface Sync$GetUpdatesResponseOrBuilder
{
}
