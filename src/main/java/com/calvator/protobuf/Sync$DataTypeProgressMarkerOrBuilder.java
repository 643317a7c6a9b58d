/*
 * Declares no methods; Sync$DataTypeProgressMarker implements it without gaining any.
 */
package com.calvator.protobuf;

public interface Sync$DataTypeProgressMarkerOrBuilder {
}
