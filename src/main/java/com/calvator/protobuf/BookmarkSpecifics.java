package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class BookmarkSpecifics {
  private BookmarkSpecifics() {}
  /**
   * No extensions are declared, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
