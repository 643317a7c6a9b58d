/*
 * Declares an empty final class, visible only inside this package, that implements j.
 */
package com.calvator.protobuf;

import com.google.protobuf.j;

final class ProtobufPlaceholderE
  implements j
{}
