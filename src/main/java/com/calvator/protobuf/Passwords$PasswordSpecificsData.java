/*
 * Holds twelve optional password fields and writes them in protobuf encoding. Each field is
 * guarded by a presence bit in bitField, where bit n-1 stands for field n. The eight string fields
 * may hold either a String or a byte value. Public getters return text, while private byte getters
 * convert a String once and store the bytes back. getSerializedSize caches its total in
 * memoizedSize, and the output method calls it first, then writes each set field through the same
 * byte getters. The shared default instance has every bit clear and every field at its zero or
 * empty value.
 */
package com.calvator.protobuf;

import java.io.IOException;

public final class Passwords$PasswordSpecificsData extends
      com.google.protobuf.g
      implements Passwords$PasswordSpecificsDataOrBuilder {
	
    // Used by the builder.
    Passwords$PasswordSpecificsData(char unused) {
      this();
    }
    
    private Passwords$PasswordSpecificsData() {
      super((byte) 0);
    }

    // Used only for the default instance.
    private Passwords$PasswordSpecificsData(byte unused) {}

    /**
     * Built once in the static block below; getDefaultInstance and getDefaultInstanceForType both
     * return this same object.
     */
    private static final Passwords$PasswordSpecificsData DEFAULT_INSTANCE;
    public static Passwords$PasswordSpecificsData getDefaultInstance() {
    	return DEFAULT_INSTANCE;
    }

    public final Passwords$PasswordSpecificsData getDefaultInstanceForType() {
    	return DEFAULT_INSTANCE;
    }

    /**
     * Package-private, so the builder's b can set these directly right after construction.
     */
    int bitField;
    int scheme;
    /**
     * Holds either a String or a byte value; the getters below switch between the two forms and
     * store the result back.
     */
    Object signonRealm;
    Object origin;
    Object action;
    Object usernameElement;
    Object usernameValue;
    Object passwordElement;
    Object passwordValue;
    boolean sslValid;
    boolean preferred;
    long dateCreated;
    boolean blacklisted;
    
    public final boolean hasScheme() {
      // Presence does not depend on the value: a set field holding 0 still reports true, and an
      // unset one still returns 0 from getScheme.
      return (bitField & 0x00000001) == 0x00000001;
    }

    public final int getScheme() {
      return scheme;
    }

    public final boolean hasSignonRealm() {
      return (bitField & 0x00000002) == 0x00000002;
    }

    // String fields hold either a String or raw bytes; decoded text is cached only when the bytes are valid UTF-8.
    public final String getSignonRealm() {
        final Object ref = signonRealm;
        // Fast path once the field already holds text.
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.c bs = (com.google.protobuf.c)ref;
        final String s = bs.c();
        // When the check fails, the field keeps its bytes, so each later call decodes again and
        // returns a new String.
        if (com.google.protobuf.i.a(bs)) {
            signonRealm = s;
        }
        return s;
    }

    /**
     * Converts a String once and stores the byte form back, so later size and write calls reuse
     * it. A later getSignonRealm then takes the decode path above.
     */
    private com.google.protobuf.c getSignonRealmBytes() {
        final Object ref = signonRealm;
        if (ref instanceof String) {
            final com.google.protobuf.c b = com.google.protobuf.c.a((String)ref);
            signonRealm = b;
            return b;
        }
        return (com.google.protobuf.c)ref;
    }

    public final boolean hasOrigin() {
      return (bitField & 0x00000004) == 0x00000004;
    }

    /**
     * Same two-form handling as getSignonRealm, applied to origin.
     */
    public final String getOrigin() {
        final Object ref = origin;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.c bs = (com.google.protobuf.c)ref;
        final String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
            origin = s;
        }
        return s;
    }

    /**
     * Same one-time conversion as getSignonRealmBytes.
     */
    private com.google.protobuf.c getOriginBytes() {
        final Object ref = origin;
        if (ref instanceof String) {
            final com.google.protobuf.c b = com.google.protobuf.c.a((String)ref);
            origin = b;
            return b;
        }
        return (com.google.protobuf.c)ref;
    }

    public final boolean hasAction() {
      return (bitField & 0x00000008) == 0x00000008;
    }

    public final String getAction() {
        final Object ref = action;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.c bs = (com.google.protobuf.c)ref;
        final String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
            action = s;
        }
        return s;
    }

    private com.google.protobuf.c getActionBytes() {
        final Object ref = action;
        if (ref instanceof String) {
            final com.google.protobuf.c b = com.google.protobuf.c.a((String)ref);
            action = b;
            return b;
        }
        return (com.google.protobuf.c)ref;
    }

    public final boolean hasUsernameElement() {
      return (bitField & 0x00000010) == 0x00000010;
    }

    public final String getUsernameElement() {
        final Object ref = usernameElement;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.c bs = (com.google.protobuf.c)ref;
        final String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
            usernameElement = s;
        }
        return s;
    }

    private com.google.protobuf.c getUsernameElementBytes() {
        final Object ref = usernameElement;
        if (ref instanceof String) {
            final com.google.protobuf.c b = com.google.protobuf.c.a((String)ref);
            usernameElement = b;
            return b;
        }
        return (com.google.protobuf.c)ref;
    }

    public final boolean hasUsernameValue() {
      return (bitField & 0x00000020) == 0x00000020;
    }

    public final String getUsernameValue() {
        final Object ref = usernameValue;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.c bs = (com.google.protobuf.c)ref;
        final String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
            usernameValue = s;
        }
        return s;
    }

    private com.google.protobuf.c getUsernameValueBytes() {
        final Object ref = usernameValue;
        if (ref instanceof String) {
            final com.google.protobuf.c b = com.google.protobuf.c.a((String)ref);
            usernameValue = b;
            return b;
        }
        return (com.google.protobuf.c)ref;
    }

    public final boolean hasPasswordElement() {
      return (bitField & 0x00000040) == 0x00000040;
    }

    public final String getPasswordElement() {
        final Object ref = passwordElement;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.c bs = (com.google.protobuf.c)ref;
        final String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
            passwordElement = s;
        }
        return s;
    }

    private com.google.protobuf.c getPasswordElementBytes() {
        final Object ref = passwordElement;
        if (ref instanceof String) {
            final com.google.protobuf.c b = com.google.protobuf.c.a((String)ref);
            passwordElement = b;
            return b;
        }
        return (com.google.protobuf.c)ref;
    }

    public final boolean hasPasswordValue() {
      return (bitField & 0x00000080) == 0x00000080;
    }

    public final String getPasswordValue() {
        final Object ref = passwordValue;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.c bs = (com.google.protobuf.c)ref;
        final String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
            passwordValue = s;
        }
        return s;
    }

    private com.google.protobuf.c getPasswordValueBytes() {
        final Object ref = passwordValue;
        if (ref instanceof String) {
            final com.google.protobuf.c b = com.google.protobuf.c.a((String)ref);
            passwordValue = b;
            return b;
        }
        return (com.google.protobuf.c)ref;
    }

    public final boolean hasSslValid() {
      return (bitField & 0x00000100) == 0x00000100;
    }

    /**
     * Returns false both when the field is unset and when it is set to false; hasSslValid tells
     * the two apart.
     */
    public final boolean getSslValid() {
      return sslValid;
    }

    public final boolean hasPreferred() {
      return (bitField & 0x00000200) == 0x00000200;
    }

    public final boolean getPreferred() {
      return preferred;
    }

    public final boolean hasDateCreated() {
      return (bitField & 0x00000400) == 0x00000400;
    }

    /**
     * Returns 0 for an unset field, so check hasDateCreated to tell it from a stored 0.
     */
    public final long getDateCreated() {
      return dateCreated;
    }

    public final boolean hasBlacklisted() {
      return (bitField & 0x00000800) == 0x00000800;
    }

    public final boolean getBlacklisted() {
      return blacklisted;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final void a(final com.google.protobuf.e output) throws IOException {
        // Fills memoizedSize on first use. The writes below go through the same byte getters,
        // which convert any field still holding a String.
        getSerializedSize();
        // Fields go out in ascending field-number order, each only when its bit is set, so a
        // message with no bits set writes nothing.
        if ((bitField & 0x00000001) == 0x00000001) {
            // The field numbers 1 to 12 here match the tags the builder parses; for example, field
            // 2 for signonRealm pairs with tag 18.
            output.a(1, scheme);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.a(2, getSignonRealmBytes());
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.a(3, getOriginBytes());
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.a(4, getActionBytes());
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.a(5, getUsernameElementBytes());
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.a(6, getUsernameValueBytes());
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            output.a(7, getPasswordElementBytes());
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            output.a(8, getPasswordValueBytes());
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            output.a(9, sslValid);
        }
        if ((bitField & 0x00000200) == 0x00000200) {
            output.a(10, preferred);
        }
        if ((bitField & 0x00000400) == 0x00000400) {
            output.a(11, dateCreated);
        }
        if ((bitField & 0x00000800) == 0x00000800) {
            output.a(12, blacklisted);
        }
    }

    /**
     * -1 marks that no value is cached, since a size cannot be negative. The cache is never
     * cleared, so the first computed total is returned from then on.
     */
    private int memoizedSize = -1;
    
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each set field adds its tagged encoded length and unset fields add nothing, so the
        // default instance sizes to 0.
        if ((bitField & 0x00000001) == 0x00000001) {
            size += com.google.protobuf.e.c(1, scheme);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += com.google.protobuf.e.b(2, getSignonRealmBytes());
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += com.google.protobuf.e.b(3, getOriginBytes());
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += com.google.protobuf.e.b(4, getActionBytes());
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += com.google.protobuf.e.b(5, getUsernameElementBytes());
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += com.google.protobuf.e.b(6, getUsernameValueBytes());
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            size += com.google.protobuf.e.b(7, getPasswordElementBytes());
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            size += com.google.protobuf.e.b(8, getPasswordValueBytes());
        }
        if ((bitField & 0x00000100) == 0x00000100) {
        	final boolean sslValid2 = sslValid;
            // Only the field number is passed, so a boolean's size is the same for true and false.
            size += com.google.protobuf.e.c(9);
        }
        if ((bitField & 0x00000200) == 0x00000200) {
        	final boolean preferred2 = preferred;
            size += com.google.protobuf.e.c(10);
        }
        if ((bitField & 0x00000400) == 0x00000400) {
            // Unlike the boolean fields, the long value itself is passed here.
            size += com.google.protobuf.e.b(11, dateCreated);
        }
        if ((bitField & 0x00000800) == 0x00000800) {
        	final boolean blacklisted2 = blacklisted;
            size += com.google.protobuf.e.c(12);
        }
        return memoizedSize = size;
    }

    static {
    	DEFAULT_INSTANCE = new Passwords$PasswordSpecificsData((byte) 0);
        // The fields get explicit zero and empty values while every bit stays clear, so each has
        // method reports false on the default.
        DEFAULT_INSTANCE.scheme = 0;
        DEFAULT_INSTANCE.signonRealm = "";
        DEFAULT_INSTANCE.origin = "";
        DEFAULT_INSTANCE.action = "";
        DEFAULT_INSTANCE.usernameElement = "";
        DEFAULT_INSTANCE.usernameValue = "";
        DEFAULT_INSTANCE.passwordElement = "";
        DEFAULT_INSTANCE.passwordValue = "";
        DEFAULT_INSTANCE.sslValid = false;
        DEFAULT_INSTANCE.preferred = false;
        DEFAULT_INSTANCE.dateCreated = 0L;
        DEFAULT_INSTANCE.blacklisted = false;
    }
}
