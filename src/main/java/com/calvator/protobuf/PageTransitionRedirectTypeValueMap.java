package com.calvator.protobuf;

import com.google.protobuf.j;

/**
 * The value map of SyncEnums$SyncEnums$PageTransitionRedirectType. It has no members of its own:
 * the enum looks its numbers up with forNumber.
 */
final class PageTransitionRedirectTypeValueMap
  implements j
{}
