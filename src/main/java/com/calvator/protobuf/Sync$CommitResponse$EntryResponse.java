/*
 * Holds one commit entry result and writes it out. Nine optional fields have presence bits in
 * bitField0 set by the builder; string fields are stored as Object and switch between a String and
 * a c value depending on whether the String getter or the bytes getter used for serialization ran
 * last. isInitialized and getSerializedSize cache their results, and a(e) calls getSerializedSize
 * before writing each present field under field numbers 2 to 10.
 */
package com.calvator.protobuf;

import com.google.protobuf.c;
import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.i;

import java.io.IOException;

public final class Sync$CommitResponse$EntryResponse extends g implements Sync$CommitResponse$EntryResponseOrBuilder {
	/**
	 * -1 means not yet computed, 0 means false and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; nothing here resets the cached value, so fields must not change
	 * once the size has been asked for.
	 */
	private int memoizedSerializedSize = -1;
	/**
	 * Copied from the builder's bits; a clear bit means the field reads as its default and is
	 * neither written nor counted in the size.
	 */
	int bitField0;
	Sync$CommitResponse$ResponseType responseType;
	Object idString;
	Object parentIdString;
	long positionInParent;
	long version;
	Object name;
	Object nonUniqueName;
	Object errorMessage;
	long mtime;
	private static final Sync$CommitResponse$EntryResponse DEFAULT_INSTANCE;

	public final Sync$CommitResponse$EntryResponse getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Package-visible entry point for the builders; it delegates to the private no-arg
	 * constructor, and the builders then assign every field directly.
	 */
	Sync$CommitResponse$EntryResponse(char c) {
		this();
	}

	private Sync$CommitResponse$EntryResponse() {
		super((byte) 0);
	}

	/**
	 * Used for DEFAULT_INSTANCE in the static block.
	 */
	private Sync$CommitResponse$EntryResponse(byte byte0) {
	}

	public static Sync$CommitResponse$EntryResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final boolean hasResponseType() {
		return (bitField0 & 1) == 1;
	}

	public final Sync$CommitResponse$ResponseType getResponseType() {
		return responseType;
	}

	public final boolean hasIdString() {
		return (bitField0 & 2) == 2;
	}

	/**
	 * A stored String is returned as is; a c value is turned into a String with c1.c(), and the
	 * field switches to that String only when i.a(c1) returns true, otherwise the conversion
	 * repeats on every call.
	 */
	public final String getIdString() {
		Object obj = idString;
		if(obj instanceof String)
			return (String) obj;
		c c1 = (c) obj;
		String s = c1.c();
		if(i.a(c1))
			idString = s;
		return s;
	}

	/**
	 * Counterpart of getIdString: a String is converted once with c.a and the c value replaces it
	 * in the field, so later serialization reuses it.
	 */
	private c getIdStringBytes() {
		Object obj = idString;
		if(obj instanceof String) {
			c c1 = c.a((String) obj);
			idString = c1;
			return c1;
		} else {
			return (c) obj;
		}
	}

	public final boolean hasParentIdString() {
		return (bitField0 & 4) == 4;
	}

	public final String getParentIdString() {
		Object obj = parentIdString;
		if(obj instanceof String)
			return (String) obj;
		c c1 = (c) obj;
		String s = c1.c();
		if(i.a(c1))
			parentIdString = s;
		return s;
	}

	private c getParentIdStringBytes() {
		Object obj = parentIdString;
		if(obj instanceof String) {
			c c1 = c.a((String) obj);
			parentIdString = c1;
			return c1;
		} else {
			return (c) obj;
		}
	}

	public final boolean hasPositionInParent() {
		return (bitField0 & 8) == 8;
	}

	public final long getPositionInParent() {
		return positionInParent;
	}

	public final boolean hasVersion() {
		return (bitField0 & 0x10) == 16;
	}

	public final long getVersion() {
		return version;
	}

	public final boolean hasName() {
		return (bitField0 & 0x20) == 32;
	}

	public final String getName() {
		Object obj = name;
		if(obj instanceof String)
			return (String) obj;
		c c1 = (c) obj;
		String s = c1.c();
		if(i.a(c1))
			name = s;
		return s;
	}

	private c getNameBytes() {
		Object obj = name;
		if(obj instanceof String) {
			c c1 = c.a((String) obj);
			name = c1;
			return c1;
		} else {
			return (c) obj;
		}
	}

	public final boolean hasNonUniqueName() {
		return (bitField0 & 0x40) == 64;
	}

	public final String getNonUniqueName() {
		Object obj = nonUniqueName;
		if(obj instanceof String)
			return (String) obj;
		c c1 = (c) obj;
		String s = c1.c();
		if(i.a(c1))
			nonUniqueName = s;
		return s;
	}

	private c getNonUniqueNameBytes() {
		Object obj = nonUniqueName;
		if(obj instanceof String) {
			c c1 = c.a((String) obj);
			nonUniqueName = c1;
			return c1;
		} else {
			return (c) obj;
		}
	}

	public final boolean hasErrorMessage() {
		return (bitField0 & 0x80) == 128;
	}

	public final String getErrorMessage() {
		Object obj = errorMessage;
		if(obj instanceof String)
			return (String) obj;
		c c1 = (c) obj;
		String s = c1.c();
		if(i.a(c1))
			errorMessage = s;
		return s;
	}

	private c getErrorMessageBytes() {
		Object obj = errorMessage;
		if(obj instanceof String) {
			c c1 = c.a((String) obj);
			errorMessage = c1;
			return c1;
		} else {
			return (c) obj;
		}
	}

	public final boolean hasMtime() {
		return (bitField0 & 0x100) == 256;
	}

	public final long getMtime() {
		return mtime;
	}

	/**
	 * Only responseType is required; e.g. an entry with just idString set returns false, and so
	 * does the default instance, which has no bits set.
	 */
	public final boolean isInitialized() {
		byte byte0 = memoizedIsInitialized;
		if(byte0 != -1)
			return byte0 == 1;
		if(!hasResponseType()) {
			memoizedIsInitialized = 0;
			return false;
		} else {
			memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public final void a(e codedoutputstream) throws IOException {
		// Computing the size first caches it and converts each present string field to its c form,
		// so the writes below reuse those values.
		getSerializedSize();
		if((bitField0 & 1) == 1)
			codedoutputstream.b(2, responseType.getNumber());
		if((bitField0 & 2) == 2)
			codedoutputstream.a(3, getIdStringBytes());
		if((bitField0 & 4) == 4)
			codedoutputstream.a(4, getParentIdStringBytes());
		if((bitField0 & 8) == 8)
			codedoutputstream.a(5, positionInParent);
		if((bitField0 & 0x10) == 16)
			codedoutputstream.a(6, version);
		if((bitField0 & 0x20) == 32)
			codedoutputstream.a(7, getNameBytes());
		if((bitField0 & 0x40) == 64)
			codedoutputstream.a(8, getNonUniqueNameBytes());
		if((bitField0 & 0x80) == 128)
			codedoutputstream.a(9, getErrorMessageBytes());
		if((bitField0 & 0x100) == 256)
			codedoutputstream.a(10, mtime);
	}

	@Override
	public final int getSerializedSize() {
		int i = memoizedSerializedSize;
		if(i != -1)
			return i;
		int j = 0;
		// Only present fields add to the size; e.g. a message whose bitField0 is 1 has a size
		// equal to e.d(2, number) alone.
		if((bitField0 & 1) == 1)
			j += e.d(2, responseType.getNumber());
		if((bitField0 & 2) == 2)
			j += e.b(3, getIdStringBytes());
		if((bitField0 & 4) == 4)
			j += e.b(4, getParentIdStringBytes());
		if((bitField0 & 8) == 8)
			j += e.b(5, positionInParent);
		if((bitField0 & 0x10) == 16)
			j += e.b(6, version);
		if((bitField0 & 0x20) == 32)
			j += e.b(7, getNameBytes());
		if((bitField0 & 0x40) == 64)
			j += e.b(8, getNonUniqueNameBytes());
		if((bitField0 & 0x80) == 128)
			j += e.b(9, getErrorMessageBytes());
		if((bitField0 & 0x100) == 256)
			j += e.b(10, mtime);
		memoizedSerializedSize = j;
		return j;
	}

	public static Sync$CommitResponse$EntryResponse$Builder newBuilder() {
		return Sync$CommitResponse$EntryResponse$Builder.access$000();
	}

	static {
		// No presence bits are set on the default instance, so every has*() method returns false
		// on it while the getters return these values.
		DEFAULT_INSTANCE = new Sync$CommitResponse$EntryResponse((byte) 0);
		DEFAULT_INSTANCE.responseType = Sync$CommitResponse$ResponseType.SUCCESS;
		DEFAULT_INSTANCE.idString = "";
		DEFAULT_INSTANCE.parentIdString = "";
		DEFAULT_INSTANCE.positionInParent = 0L;
		DEFAULT_INSTANCE.version = 0L;
		DEFAULT_INSTANCE.name = "";
		DEFAULT_INSTANCE.nonUniqueName = "";
		DEFAULT_INSTANCE.errorMessage = "";
		DEFAULT_INSTANCE.mtime = 0L;
	}
}
