/*
 * Collects the three string fields of a UserIdentification, either from wire-format input or from
 * another message, and then copies them into a new message. Every path that sets a field also ORs
 * a presence bit into bitField. build carries those bits across with the values, so the message's
 * has-checks match what the builder received. Both parse entry points share parseFields, and the
 * copy method passes through build and then mergeFrom.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.o;

public final class Sync$UserIdentification$Builder
  extends h
  implements Sync$UserIdentificationOrBuilder
{
  private int bitField;
  private Object email = "";
  private Object displayName = "";
  private Object obfuscatedId = "";
  
  /**
   * Both parse overrides ignore the extension registry, read directly into this builder and return
   * it.
   */
  @Override
  public final b a(d paramD, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    return parseFields(paramD);
  }
  
  @Override
  public final h b()
  {
    // Copies by building a message from this builder and merging that message into a fresh
    // builder, so later edits to either builder do not affect the other.
    return new Sync$UserIdentification$Builder().mergeFrom(build());
  }
  
  @Override
  public final o b(d paramD, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    return parseFields(paramD);
  }
  
  Sync$UserIdentification$Builder() {}
  
  public final Sync$UserIdentification build()
  {
    Sync$UserIdentification localUserIdentification = new Sync$UserIdentification('\0');
    int i = this.bitField;
    int j = (i & 0x1) == 1 ? 1 : 0;
    localUserIdentification.email = this.email;
    if ((i & 0x2) == 2) {
      j |= 0x2;
    }
    localUserIdentification.displayName = this.displayName;
    if ((i & 0x4) == 4) {
      j |= 0x4;
    }
    localUserIdentification.obfuscatedId = this.obfuscatedId;
    localUserIdentification.bitField = j;
    return localUserIdentification;
  }
  
  public final Sync$UserIdentification$Builder mergeFrom(Sync$UserIdentification paramUserIdentification)
  {
    // The default instance is recognised by identity and merges nothing. From any other message,
    // only fields whose has-check is true overwrite this builder. Fields absent from the source
    // keep their current values here.
    if (paramUserIdentification != Sync$UserIdentification.getDefaultInstance())
    {
      if (paramUserIdentification.hasEmail())
      {
        String str = paramUserIdentification.getEmail();
        // A null string throws before this field's bit or value changes, so fields merged earlier
        // in the call stay applied.
        if (str == null) {
          throw new NullPointerException();
        }
        this.bitField |= 0x1;
        this.email = str;
      }
      if (paramUserIdentification.hasDisplayName())
      {
        String str = paramUserIdentification.getDisplayName();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bitField |= 0x2;
        this.displayName = str;
      }
      if (paramUserIdentification.hasObfuscatedId())
      {
        String str = paramUserIdentification.getObfuscatedId();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bitField |= 0x4;
        this.obfuscatedId = str;
      }
    }
    return this;
  }
  
  // Reads tagged fields until the end of input (tag 0) or a tag that cannot be skipped.
  private Sync$UserIdentification$Builder parseFields(d paramD)
  {
    for (;;)
    {
      // A tag is the field number shifted left three bits plus the wire type. So 10, 18 and 26 are
      // fields 1, 2 and 3 with wire type 2 (length-delimited); for example, (2 << 3) | 2 = 18.
      int i = paramD.a();
      switch (i)
      {
      default: 
        // Any other tag goes to paramD.b. Parsing ends when that returns false and otherwise moves
        // on to the next tag.
        if (!paramD.b(i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        // If a field's tag appears again, the new value overwrites the earlier one, so the last
        // occurrence wins.
        this.bitField |= 0x1;
        this.email = paramD.f();
        break;
      case 18: 
        this.bitField |= 0x2;
        this.displayName = paramD.f();
        break;
      case 26: 
        this.bitField |= 0x4;
        this.obfuscatedId = paramD.f();
      }
    }
  }
}
