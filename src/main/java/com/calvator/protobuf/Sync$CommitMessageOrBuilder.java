/*
 * Empty marker interface implemented by the commit message and its builder; it declares no
 * methods.
 */
package com.calvator.protobuf;

public interface Sync$CommitMessageOrBuilder
    {
}
