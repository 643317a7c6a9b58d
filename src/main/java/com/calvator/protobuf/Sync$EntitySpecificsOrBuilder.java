/*
 * Declares no methods; both Sync$EntitySpecifics and its Builder implement it.
 */
package com.calvator.protobuf;

public interface Sync$EntitySpecificsOrBuilder {
}
