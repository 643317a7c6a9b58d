/*
 * Collects the fields of one commit entry result and produces EntryResponse messages from them,
 * either from values parsed off a stream or by copying the state of this builder into a fresh one.
 * Each field has a bit in bitField0, and that bit records whether the field was set, because unset
 * fields still hold the defaults given in the constructor. build() copies every field plus the set
 * bits into a new message, and b() rebuilds a new builder from that message field by field.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.o;

public final class Sync$CommitResponse$EntryResponse$Builder extends h implements Sync$CommitResponse$EntryResponseOrBuilder {
	/**
	 * Bit layout: 1 responseType, 2 idString, 4 parentIdString, 8 positionInParent, 0x10 version,
	 * 0x20 name, 0x40 nonUniqueName, 0x80 errorMessage, 0x100 mtime; EntryResponse's has*()
	 * methods test the same masks.
	 */
	private int bitField0;
	private Sync$CommitResponse$ResponseType responseType;
	/**
	 * Typed Object so it can hold either a String, as b() stores, or whatever the stream's f()
	 * returns during parsing; EntryResponse's getters accept both forms.
	 */
	private Object idString;
	private Object parentIdString;
	private long positionInParent;
	private long version;
	private Object name;
	private Object nonUniqueName;
	private Object errorMessage;
	private long mtime;

	@Override
	public final b a(d codedinputstream, ExtensionRegistryLite extensionregistrylite) {
		return mergeFromStream(codedinputstream);
	}

	// Copies every field that is set on this builder into a fresh builder
	@Override
	public final h b() {
		Sync$CommitResponse$EntryResponse$Builder builder = new Sync$CommitResponse$EntryResponse$Builder();
		Sync$CommitResponse$EntryResponse sync$commitresponse$entryresponse = build();
		if(sync$commitresponse$entryresponse != Sync$CommitResponse$EntryResponse.getDefaultInstance()) {
			// Each field is copied only when its presence bit is set, so unset fields keep the
			// constructor defaults and stay unset in the copy.
			if(sync$commitresponse$entryresponse.hasResponseType()) {
				Sync$CommitResponse$ResponseType sync$commitresponse$responsetype = sync$commitresponse$entryresponse.getResponseType();
				if(sync$commitresponse$responsetype == null)
					throw new NullPointerException();
				builder.bitField0 |= 1;
				builder.responseType = sync$commitresponse$responsetype;
			}
			if(sync$commitresponse$entryresponse.hasIdString()) {
				String s = sync$commitresponse$entryresponse.getIdString();
				if(s == null)
					throw new NullPointerException();
				builder.bitField0 |= 2;
				builder.idString = s;
			}
			if(sync$commitresponse$entryresponse.hasParentIdString()) {
				String s1 = sync$commitresponse$entryresponse.getParentIdString();
				if(s1 == null)
					throw new NullPointerException();
				builder.bitField0 |= 4;
				builder.parentIdString = s1;
			}
			if(sync$commitresponse$entryresponse.hasPositionInParent()) {
				long l = sync$commitresponse$entryresponse.getPositionInParent();
				builder.bitField0 |= 8;
				builder.positionInParent = l;
			}
			if(sync$commitresponse$entryresponse.hasVersion()) {
				long l1 = sync$commitresponse$entryresponse.getVersion();
				builder.bitField0 |= 0x10;
				builder.version = l1;
			}
			if(sync$commitresponse$entryresponse.hasName()) {
				String s2 = sync$commitresponse$entryresponse.getName();
				if(s2 == null)
					throw new NullPointerException();
				builder.bitField0 |= 0x20;
				builder.name = s2;
			}
			if(sync$commitresponse$entryresponse.hasNonUniqueName()) {
				String s3 = sync$commitresponse$entryresponse.getNonUniqueName();
				if(s3 == null)
					throw new NullPointerException();
				builder.bitField0 |= 0x40;
				builder.nonUniqueName = s3;
			}
			if(sync$commitresponse$entryresponse.hasErrorMessage()) {
				String s4 = sync$commitresponse$entryresponse.getErrorMessage();
				if(s4 == null)
					throw new NullPointerException();
				builder.bitField0 |= 0x80;
				builder.errorMessage = s4;
			}
			if(sync$commitresponse$entryresponse.hasMtime()) {
				long l2 = sync$commitresponse$entryresponse.getMtime();
				builder.bitField0 |= 0x100;
				builder.mtime = l2;
			}
		}
		return builder;
	}

	@Override
	public final o b(d codedinputstream, ExtensionRegistryLite extensionregistrylite) {
		return mergeFromStream(codedinputstream);
	}

	Sync$CommitResponse$EntryResponse$Builder() {
		// These defaults equal the values in EntryResponse's static block, so an unset field reads
		// the same on a built message as on the default instance.
		responseType = Sync$CommitResponse$ResponseType.SUCCESS;
		idString = "";
		parentIdString = "";
		name = "";
		nonUniqueName = "";
		errorMessage = "";
	}

	static Sync$CommitResponse$EntryResponse$Builder access$000() {
		return new Sync$CommitResponse$EntryResponse$Builder();
	}

	public final Sync$CommitResponse$EntryResponse build() {
		Sync$CommitResponse$EntryResponse sync$commitresponse$entryresponse = new Sync$CommitResponse$EntryResponse('\0');
		// Only the nine known bits are carried into j; e.g. bitField0 0x22 gives a message where
		// hasIdString() and hasName() are true and every other has*() is false, even though all
		// field values are copied.
		int i = bitField0;
		int j = 0;
		if((i & 1) == 1)
			j = 0 | 1;
		sync$commitresponse$entryresponse.responseType = responseType;
		if((i & 2) == 2)
			j |= 2;
		sync$commitresponse$entryresponse.idString = idString;
		if((i & 4) == 4)
			j |= 4;
		sync$commitresponse$entryresponse.parentIdString = parentIdString;
		if((i & 8) == 8)
			j |= 8;
		sync$commitresponse$entryresponse.positionInParent = positionInParent;
		if((i & 0x10) == 16)
			j |= 0x10;
		sync$commitresponse$entryresponse.version = version;
		if((i & 0x20) == 32)
			j |= 0x20;
		sync$commitresponse$entryresponse.name = name;
		if((i & 0x40) == 64)
			j |= 0x40;
		sync$commitresponse$entryresponse.nonUniqueName = nonUniqueName;
		if((i & 0x80) == 128)
			j |= 0x80;
		sync$commitresponse$entryresponse.errorMessage = errorMessage;
		if((i & 0x100) == 256)
			j |= 0x100;
		sync$commitresponse$entryresponse.mtime = mtime;
		sync$commitresponse$entryresponse.bitField0 = j;
		return sync$commitresponse$entryresponse;
	}

	/**
	 * Reads tags until 0 or until b(i) returns false; each known tag is field number << 3 | wire
	 * type, e.g. 26 = 3<<3|2 for idString and 40 = 5<<3|0 for positionInParent, matching the field
	 * numbers EntryResponse writes.
	 */
	private Sync$CommitResponse$EntryResponse$Builder mergeFromStream(d codedinputstream) {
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

				case 16: // '\020'
					// An unrecognised number, such as 7, makes forNumber return null, so the value
					// read is dropped and responseType keeps its previous value with bit 1
					// unchanged.
					int j = codedinputstream.h();
					Sync$CommitResponse$ResponseType sync$commitresponse$responsetype = Sync$CommitResponse$ResponseType.forNumber(j);
					if(sync$commitresponse$responsetype != null) {
						bitField0 |= 1;
						responseType = sync$commitresponse$responsetype;
					}
					break;

				case 26: // '\032'
					// A repeated tag overwrites the earlier value; the bit is already set, so
					// presence does not change.
					bitField0 |= 2;
					idString = codedinputstream.f();
					break;

				case 34: // '"'
					bitField0 |= 4;
					parentIdString = codedinputstream.f();
					break;

				case 40: // '('
					bitField0 |= 8;
					positionInParent = codedinputstream.c();
					break;

				case 48: // '0'
					bitField0 |= 0x10;
					version = codedinputstream.c();
					break;

				case 58: // ':'
					bitField0 |= 0x20;
					name = codedinputstream.f();
					break;

				case 66: // 'B'
					bitField0 |= 0x40;
					nonUniqueName = codedinputstream.f();
					break;

				case 74: // 'J'
					bitField0 |= 0x80;
					errorMessage = codedinputstream.f();
					break;

				case 80: // 'P'
					bitField0 |= 0x100;
					mtime = codedinputstream.c();
					break;
			}
		} while(true);
	}
}
