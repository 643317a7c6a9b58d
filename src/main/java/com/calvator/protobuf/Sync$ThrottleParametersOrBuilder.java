/*
 * Empty interface implemented by both Sync$ThrottleParameters and its builder.
 */
package com.calvator.protobuf;

public interface Sync$ThrottleParametersOrBuilder {
}
