// Stands in for the shrunk protobuf runtime's CodedOutputStream (com.google.protobuf.e); hands on
// to the served protobuf-java CodedOutputStream and its size computations.
package com.google.protobuf;

import java.io.IOException;

public final class e {
  private final CodedOutputStream out;

  e(CodedOutputStream out) {
    this.out = out;
  }

  // writeBool
  public void a(int field, boolean value) throws IOException {
    out.writeBool(field, value);
  }

  // writeBytes
  public void a(int field, c value) throws IOException {
    out.writeBytes(field, value.bytes);
  }

  // writeDouble
  public void a(int field, double value) throws IOException {
    out.writeDouble(field, value);
  }

  // writeInt32
  public void a(int field, int value) throws IOException {
    out.writeInt32(field, value);
  }

  // writeInt64
  public void a(int field, long value) throws IOException {
    out.writeInt64(field, value);
  }

  // writeGroup
  public void a(int field, n value) throws IOException {
    out.writeTag(field, WireFormat.WIRETYPE_START_GROUP);
    value.a(this);
    out.writeTag(field, WireFormat.WIRETYPE_END_GROUP);
  }

  // writeEnum
  public void b(int field, int value) throws IOException {
    out.writeEnum(field, value);
  }

  // writeMessage
  public void b(int field, n value) throws IOException {
    out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    out.writeUInt32NoTag(value.getSerializedSize());
    value.a(this);
  }

  // computeBytesSize
  public static int b(int field, c value) {
    return CodedOutputStream.computeBytesSize(field, value.bytes);
  }

  // computeInt64Size
  public static int b(int field, long value) {
    return CodedOutputStream.computeInt64Size(field, value);
  }

  // computeInt32Size
  public static int c(int field, int value) {
    return CodedOutputStream.computeInt32Size(field, value);
  }

  // computeEnumSize
  public static int d(int field, int value) {
    return CodedOutputStream.computeEnumSize(field, value);
  }

  // computeMessageSize
  public static int d(int field, n value) {
    int size = value.getSerializedSize();
    return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }

  // computeGroupSize
  public static int c(int field, n value) {
    return 2 * CodedOutputStream.computeTagSize(field) + value.getSerializedSize();
  }

  // computeBytesSizeNoTag
  public static int a(c value) {
    return CodedOutputStream.computeBytesSizeNoTag(value.bytes);
  }

  // computeInt32SizeNoTag
  public static int e(int value) {
    return CodedOutputStream.computeInt32SizeNoTag(value);
  }

  // computeBoolSize (a bool is one byte after its tag)
  public static int c(int field) {
    return CodedOutputStream.computeBoolSize(field, false);
  }

  // computeDoubleSize (a double is eight bytes after its tag)
  public static int b(int field) {
    return CodedOutputStream.computeDoubleSize(field, 0);
  }
}
