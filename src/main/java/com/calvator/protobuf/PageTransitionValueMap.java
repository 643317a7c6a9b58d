package com.calvator.protobuf;

import com.google.protobuf.j;

/**
 * The value map of SyncEnums$SyncEnums$PageTransition. It has no members of its own:
 * the enum looks its numbers up with forNumber.
 */
final class PageTransitionValueMap
  implements j
{}
