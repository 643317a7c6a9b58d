// Stands in for the shrunk protobuf runtime's CodedInputStream (com.google.protobuf.d); hands on
// to the served protobuf-java CodedInputStream. Its methods declare no checked exception (the
// generated readers declare none), so an IOException is rethrown unchecked as it is.
package com.google.protobuf;

import java.io.IOException;

public final class d {
  private final CodedInputStream in;

  d(CodedInputStream in) {
    this.in = in;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  // readTag
  public int a() {
    try { return in.readTag(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // skipField; an end-group tag ends the group being read
  public boolean b(int tag) {
    if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_END_GROUP) return false;
    try { return in.skipField(tag); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // readDouble
  public double b() {
    try { return in.readDouble(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // readInt64
  public long c() {
    try { return in.readInt64(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // pushLimit
  public int c(int limit) {
    try { return in.pushLimit(limit); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // readInt32
  public int d() {
    try { return in.readInt32(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // popLimit
  public void d(int oldLimit) {
    in.popLimit(oldLimit);
  }

  // readBool
  public boolean e() {
    try { return in.readBool(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // readBytes (strings are read as bytes too)
  public c f() {
    try { return new c(in.readBytes()); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // readUInt32
  public int g() {
    try { return in.readUInt32(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // readEnum
  public int h() {
    try { return in.readEnum(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // readRawVarint32
  public int i() {
    try { return in.readRawVarint32(); } catch (IOException e) { throw d.<RuntimeException>rethrow(e); }
  }

  // getBytesUntilLimit
  public int j() {
    return in.getBytesUntilLimit();
  }

  // readMessage
  public void a(o builder, ExtensionRegistryLite registry) {
    try {
      int oldLimit = in.pushLimit(in.readRawVarint32());
      builder.b(this, registry);
      in.checkLastTagWas(0);
      in.popLimit(oldLimit);
    } catch (IOException e) {
      throw d.<RuntimeException>rethrow(e);
    }
  }

  // readGroup
  public void a(int fieldNumber, o builder, ExtensionRegistryLite registry) {
    try {
      builder.b(this, registry);
      in.checkLastTagWas(fieldNumber << 3 | WireFormat.WIRETYPE_END_GROUP);
    } catch (IOException e) {
      throw d.<RuntimeException>rethrow(e);
    }
  }
}
