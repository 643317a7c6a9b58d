// Stands in for the shrunk protobuf runtime's Internal.EnumLiteMap (com.google.protobuf.j); the
// code implements it and calls none of its members.
package com.google.protobuf;

public interface j {
}
