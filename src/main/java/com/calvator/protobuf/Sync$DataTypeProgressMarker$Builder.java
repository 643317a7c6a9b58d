/*
 * Builds DataTypeProgressMarker messages from setters, another message or a parsed stream.
 * bitField0 tracks presence, with 1 for dataTypeId, 2 for token, 4 for timestampTokenForMigration
 * and 8 for notificationHint; buildPartial copies every field and those four bits, and build also
 * rejects a message whose isInitialized() is false. b() clones by merging buildPartial() into a
 * fresh builder, so it works even while required fields are missing.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.c;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.k;
import com.google.protobuf.n;
import com.google.protobuf.o;

public final class Sync$DataTypeProgressMarker$Builder extends h implements Sync$DataTypeProgressMarkerOrBuilder {
	private int bitField0;
	private int dataTypeId;
	private c token;
	private Object notificationHint;
	private long timestampTokenForMigration;

	@Override
	public final b a(d codedinputstream, ExtensionRegistryLite extensionregistrylite) {
		return mergeFromStream(codedinputstream);
	}

	@Override
	public final h b() {
		return (new Sync$DataTypeProgressMarker$Builder()).mergeFrom(buildPartial());
	}

	@Override
	public final o b(d codedinputstream, ExtensionRegistryLite extensionregistrylite) {
		return mergeFromStream(codedinputstream);
	}

	Sync$DataTypeProgressMarker$Builder() {
		// token starts as c.a and notificationHint as an empty string, with no presence bits set.
		token = c.a;
		notificationHint = "";
	}

	static Sync$DataTypeProgressMarker$Builder access$000() {
		return new Sync$DataTypeProgressMarker$Builder();
	}

	public final Sync$DataTypeProgressMarker build() {
		Sync$DataTypeProgressMarker sync$datatypeprogressmarker = buildPartial();
		if(!sync$datatypeprogressmarker.isInitialized())
			throw a((n) (sync$datatypeprogressmarker));
		else
			return sync$datatypeprogressmarker;
	}

	// Like build(), but reports missing required fields as a parse error
	static Sync$DataTypeProgressMarker access$100(Sync$DataTypeProgressMarker$Builder builder) throws k {
		Sync$DataTypeProgressMarker sync$datatypeprogressmarker = builder.buildPartial();
		if(!sync$datatypeprogressmarker.isInitialized())
			throw a((n) (sync$datatypeprogressmarker)).b();
		return sync$datatypeprogressmarker;
	}

	public final Sync$DataTypeProgressMarker buildPartial() {
		Sync$DataTypeProgressMarker sync$datatypeprogressmarker = new Sync$DataTypeProgressMarker('\0');
		int i = bitField0;
		int j = 0;
		if((bitField0 & 1) == 1)
			j = 0 | 1;
		sync$datatypeprogressmarker.dataTypeId = dataTypeId;
		if((i & 2) == 2)
			j |= 2;
		sync$datatypeprogressmarker.token = token;
		// Bit 4 belongs to timestampTokenForMigration and bit 8 to notificationHint, matching
		// field numbers 3 and 4 in the stream tags 24 and 34.
		if((i & 4) == 4)
			j |= 4;
		sync$datatypeprogressmarker.timestampTokenForMigration = timestampTokenForMigration;
		if((i & 8) == 8)
			j |= 8;
		sync$datatypeprogressmarker.notificationHint = notificationHint;
		sync$datatypeprogressmarker.bitField0 = j;
		return sync$datatypeprogressmarker;
	}

	public final Sync$DataTypeProgressMarker$Builder mergeFrom(Sync$DataTypeProgressMarker sync$datatypeprogressmarker) {
		// Only fields present on the other message are copied, each overwriting the value here;
		// absent fields keep this builder's values.
		if(sync$datatypeprogressmarker == Sync$DataTypeProgressMarker.getDefaultInstance())
			return this;
		if(sync$datatypeprogressmarker.hasDataTypeId())
			setDataTypeId(sync$datatypeprogressmarker.getDataTypeId());
		if(sync$datatypeprogressmarker.hasToken())
			setToken(sync$datatypeprogressmarker.getToken());
		if(sync$datatypeprogressmarker.hasTimestampTokenForMigration()) {
			long l = sync$datatypeprogressmarker.getTimestampTokenForMigration();
			bitField0 |= 4;
			timestampTokenForMigration = l;
		}
		if(sync$datatypeprogressmarker.hasNotificationHint()) {
			String s = sync$datatypeprogressmarker.getNotificationHint();
			if(s == null)
				throw new NullPointerException();
			bitField0 |= 8;
			notificationHint = s;
		}
		return this;
	}

	/**
	 * Each tag is field << 3 | wire type: 8 is field 1 varint, 18 field 2 length-delimited, 24
	 * field 3 varint and 34 field 4 length-delimited; tag 0 or a false b(i) ends the loop, and a
	 * later occurrence of a field replaces an earlier one.
	 */
	private Sync$DataTypeProgressMarker$Builder mergeFromStream(d codedinputstream) {
		int i;
		do {
			i = codedinputstream.a();
			switch(i) {
				default:
					if(!codedinputstream.b(i))
						return this;
					break;

				case 0: // '\0'
					return this;

				case 8: // '\b'
					bitField0 |= 1;
					dataTypeId = codedinputstream.d();
					break;

				case 18: // '\022'
					bitField0 |= 2;
					token = codedinputstream.f();
					break;

				case 24: // '\030'
					bitField0 |= 4;
					timestampTokenForMigration = codedinputstream.c();
					break;

				case 34: // '"'
					bitField0 |= 8;
					notificationHint = codedinputstream.f();
					break;
			}
		} while(true);
	}

	public final Sync$DataTypeProgressMarker$Builder setDataTypeId(int i) {
		bitField0 |= 1;
		dataTypeId = i;
		return this;
	}

	public final Sync$DataTypeProgressMarker$Builder setToken(c c1) {
		// Rejecting null keeps a set bit 2 paired with a non-null token for buildPartial to copy.
		if(c1 == null) {
			throw new NullPointerException();
		} else {
			bitField0 |= 2;
			token = c1;
			return this;
		}
	}
}
