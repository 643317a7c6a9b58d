/*
 * Holds one optional EncryptedData field and writes it in protobuf encoding only when bit 0x1 of
 * bitField marks it present. The encoded size is computed once and cached in memoizedSize. The
 * shared default instance keeps the bit clear, with encrypted set to EncryptedData's default.
 */
package com.calvator.protobuf;

import java.io.IOException;

public final class Passwords$PasswordSpecifics extends
      com.google.protobuf.g
      implements Passwords$PasswordSpecificsOrBuilder {

    // Used by the builder.
    Passwords$PasswordSpecifics(char unused) {
    	this();
    }

    private Passwords$PasswordSpecifics() {
    	super((byte) 0);
    }

    // Used only for the default instance.
    private Passwords$PasswordSpecifics(byte unused) {}

    private static final Passwords$PasswordSpecifics DEFAULT_INSTANCE;
    
    public static Passwords$PasswordSpecifics getDefaultInstance() {
    	return DEFAULT_INSTANCE;
    }

    public final Passwords$PasswordSpecifics getDefaultInstanceForType() {
    	return DEFAULT_INSTANCE;
    }
    
    int bitField;
    EncryptedData$EncryptedData encrypted;
    
    public final boolean hasEncrypted() {
    	return (bitField & 0x00000001) == 0x00000001;
    }
    
    public final EncryptedData$EncryptedData getEncrypted() {
    	return encrypted;
    }

    @Override
    public final void a(final com.google.protobuf.e output)
                        throws IOException {
      // Called for its side effect of filling memoizedSize before the field is written.
      getSerializedSize();
      if ((bitField & 0x00000001) == 0x00000001) {
        // Field number 1 matches tag 10, which the builder parses.
        output.b(1, encrypted);
      }
    }

    private byte memoizedIsInitialized = -1;

    /**
     * -1 means the size is not yet computed. The cache is never reset, so the fields must not
     * change after the first size call.
     */
    private int memoizedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((bitField & 0x00000001) == 0x00000001) {
        size += com.google.protobuf.e.d(1, encrypted);
      }
      memoizedSize = size;
      return size;
    }

    public static Passwords$PasswordSpecifics$Builder newBuilder() {
    	return Passwords$PasswordSpecifics$Builder.create();
    }
    
    public static Passwords$PasswordSpecifics$Builder newBuilderFrom(final Passwords$PasswordSpecifics prototype) {
    	return Passwords$PasswordSpecifics$Builder.create().mergeFrom(prototype);
    }

    static {
      DEFAULT_INSTANCE = new Passwords$PasswordSpecifics((byte) 0);
      // Keeps getEncrypted on the default instance from returning null.
      DEFAULT_INSTANCE.encrypted = EncryptedData$EncryptedData.getDefaultInstance();
    }
   
}
