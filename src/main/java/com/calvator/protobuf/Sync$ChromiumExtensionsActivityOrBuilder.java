/*
 * Memberless interface implemented by both the activity message and its builder.
 */
package com.calvator.protobuf;

public interface Sync$ChromiumExtensionsActivityOrBuilder  {
}
