/*
 * Holds the three string fields of a user identification along with presence bits. Each field is
 * stored either as a String or in a c byte form, and the getters switch between the two on demand.
 * The message writes its set fields in wire format and memoizes its size. The builder fills the
 * package-private fields directly. The shared default instance has all fields "" and no bits set.
 * Writing calls getSerializedSize first, then emits fields 1 to 3 in order.
 */
package com.calvator.protobuf;

import com.google.protobuf.c;
import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.i;
import com.google.protobuf.n;

import java.io.IOException;

public final class Sync$UserIdentification
  extends g
  implements Sync$UserIdentificationOrBuilder
{
  /**
   * Uses the byte-marker constructor, which goes to g's no-argument constructor rather than the
   * byte constructor that the builder's path reaches. The static block below fills in its strings.
   */
  private static final Sync$UserIdentification DEFAULT_INSTANCE = new Sync$UserIdentification((byte)0);
  int bitField;
  /**
   * Each of these fields holds either a String or a c, depending on which getter converted it
   * last.
   */
  Object email;
  Object displayName;
  Object obfuscatedId;
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed. Any other value is returned as it is, including 0 for a message
   * with no bits set.
   */
  private int memoizedSerializedSize = -1;
  
  static
  {
    DEFAULT_INSTANCE.email = "";
    DEFAULT_INSTANCE.displayName = "";
    DEFAULT_INSTANCE.obfuscatedId = "";
  }
  
  public final n getDefaultInstanceForType()
  {
    return getDefaultInstanceTyped();
  }
  
  // Used by the builder to create a new message.
  Sync$UserIdentification(char marker)
  {
    // Delegates to the private constructor that calls g's byte constructor.
    this();
  }
  
  private Sync$UserIdentification()
  {
    super((byte)0);
  }
  
  private Sync$UserIdentification(byte marker) {}
  
  public static Sync$UserIdentification getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public final Sync$UserIdentification getDefaultInstanceTyped()
  {
    return DEFAULT_INSTANCE;
  }
  
  public final boolean hasEmail()
  {
    return (this.bitField & 0x1) == 1;
  }
  
  public final String getEmail()
  {
    Object localObject = this.email;
    // A String is returned directly. Otherwise the c form is decoded with c.c. The decoded string
    // replaces the field only when i.a(localC) is true, so later calls skip the decoding.
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    c localC = (c)localObject;
    String str = localC.c();
    if (i.a(localC)) {
      this.email = str;
    }
    return str;
  }
  
  private c getEmailBytes()
  {
    Object localObject = this.email;
    if ((localObject instanceof String))
    {
      // The string is converted once with c.a, and the c replaces it in the field. The next
      // getEmail then decodes again, and keeps the string only if i.a allows it.
      c localC = c.a((String)localObject);
      this.email = localC;
      return localC;
    }
    return (c)localObject;
  }
  
  public final boolean hasDisplayName()
  {
    return (this.bitField & 0x2) == 2;
  }
  
  public final String getDisplayName()
  {
    Object localObject = this.displayName;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    c localC = (c)localObject;
    String str = localC.c();
    if (i.a(localC)) {
      this.displayName = str;
    }
    return str;
  }
  
  private c getDisplayNameBytes()
  {
    Object localObject = this.displayName;
    if ((localObject instanceof String))
    {
      c localC = c.a((String)localObject);
      this.displayName = localC;
      return localC;
    }
    return (c)localObject;
  }
  
  public final boolean hasObfuscatedId()
  {
    return (this.bitField & 0x4) == 4;
  }
  
  public final String getObfuscatedId()
  {
    Object localObject = this.obfuscatedId;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    c localC = (c)localObject;
    String str = localC.c();
    if (i.a(localC)) {
      this.obfuscatedId = str;
    }
    return str;
  }
  
  private c getObfuscatedIdBytes()
  {
    Object localObject = this.obfuscatedId;
    if ((localObject instanceof String))
    {
      c localC = c.a((String)localObject);
      this.obfuscatedId = localC;
      return localC;
    }
    return (c)localObject;
  }
  
  // Cached check that the required email field is set.
  public final boolean isInitializedCached()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    // The answer is stored on the first call, so later changes to bitField are not reflected.
    if (!hasEmail()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final void a(e paramE)
    throws IOException
  {
    // Fills memoizedSerializedSize before any field is written.
    getSerializedSize();
    // Fields are written in number order 1, 2, 3, each only when its bit is set. The byte getters
    // leave the c form cached in the field.
    if ((this.bitField & 0x1) == 1) {
      paramE.a(1, getEmailBytes());
    }
    if ((this.bitField & 0x2) == 2) {
      paramE.a(2, getDisplayNameBytes());
    }
    if ((this.bitField & 0x4) == 4) {
      paramE.a(3, getObfuscatedIdBytes());
    }
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.bitField & 0x1) == 1) {
      // The size is the sum of e.b(number, bytes) over the set fields. With only email set it
      // equals e.b(1, email bytes); with no bits set it is 0.
      i += e.b(1, getEmailBytes());
    }
    if ((this.bitField & 0x2) == 2) {
      i += e.b(2, getDisplayNameBytes());
    }
    if ((this.bitField & 0x4) == 4) {
      i += e.b(3, getObfuscatedIdBytes());
    }
    this.memoizedSerializedSize = i;
    return i;
  }
  
  public static Sync$UserIdentification$Builder newBuilder()
  {
    return new Sync$UserIdentification$Builder();
  }
  
  public static Sync$UserIdentification$Builder newBuilder(Sync$UserIdentification paramUserIdentification)
  {
    // Passing the default instance gives an empty builder, because mergeFrom skips it.
    return new Sync$UserIdentification$Builder().mergeFrom(paramUserIdentification);
  }
}
