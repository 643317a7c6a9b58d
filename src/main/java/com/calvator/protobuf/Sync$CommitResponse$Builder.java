/*
 * Accumulates EntryResponse messages into a list and produces CommitResponse messages from it.
 * Entries arrive either by merging another CommitResponse or by parsing a stream, where each
 * tag-11 group becomes one EntryResponse built through its own builder. Bit 1 of bitField0 records
 * whether entryResponses is an ArrayList this builder may change; while the bit is clear, the list
 * may be shared with a built or merged message and is copied before the first add.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sync$CommitResponse$Builder extends h implements Sync$CommitResponseOrBuilder {
	private int bitField0;
	/**
	 * Starts as the shared empty list with bit 1 clear, so the first add copies it into a new
	 * ArrayList.
	 */
	private List entryResponses = Collections.emptyList();

	@Override
	public final b a(d codedinputstream, ExtensionRegistryLite extensionregistrylite) {
		return mergeFromStream(codedinputstream, extensionregistrylite);
	}

	@Override
	public final h b() {
		return (new Sync$CommitResponse$Builder()).mergeFrom(build());
	}

	@Override
	public final o b(d codedinputstream, ExtensionRegistryLite extensionregistrylite) {
		return mergeFromStream(codedinputstream, extensionregistrylite);
	}

	Sync$CommitResponse$Builder() {
	}

	static Sync$CommitResponse$Builder access$000() {
		return new Sync$CommitResponse$Builder();
	}

	public final Sync$CommitResponse build() {
		Sync$CommitResponse sync$commitresponse = new Sync$CommitResponse('\0');
		int i = bitField0;
		if((bitField0 & 1) == 1) {
			// Wrapping the list and clearing bit 1 hands it to the message; a later add on this
			// builder copies it instead of changing the built message.
			entryResponses = Collections.unmodifiableList(entryResponses);
			bitField0 &= -2;
		}
		sync$commitresponse.entryResponses = entryResponses;
		return sync$commitresponse;
	}

	public final Sync$CommitResponse$Builder mergeFrom(Sync$CommitResponse sync$commitresponse) {
		if(sync$commitresponse == Sync$CommitResponse.getDefaultInstance())
			return this;
		if(!sync$commitresponse.entryResponses.isEmpty())
			if(entryResponses.isEmpty()) {
				entryResponses = sync$commitresponse.entryResponses;
				bitField0 &= -2;
			}
			else {
				ensureEntryResponsesIsMutable();
				entryResponses.addAll(sync$commitresponse.entryResponses);
			}
		return this;
	}

	private Sync$CommitResponse$Builder mergeFromStream(d codedinputstream, ExtensionRegistryLite extensionregistrylite) {
		int i;
		do {
			i = codedinputstream.a();
			switch(i) {
				default:
					// Any other tag is passed to b(i); a false result ends parsing and keeps the
					// entries read so far.
					if(!codedinputstream.b(i))
						return this;
					break;

				case 0: // '\0'
					return this;

				case 11: // '\013'
					// Entry responses are encoded as a group with field number 1
					Sync$CommitResponse$EntryResponse$Builder sync$commitresponse$entryresponse$builder = Sync$CommitResponse$EntryResponse.newBuilder();
					// The field number 1 given here matches tag 11, which is 1<<3 | 3, wire type 3
					// starting a group.
					codedinputstream.a(1, sync$commitresponse$entryresponse$builder, extensionregistrylite);
					Sync$CommitResponse$EntryResponse sync$commitresponse$entryresponse = sync$commitresponse$entryresponse$builder.build();
					if(sync$commitresponse$entryresponse == null)
						throw new NullPointerException();
					ensureEntryResponsesIsMutable();
					entryResponses.add(sync$commitresponse$entryresponse);
					continue;
			}
		} while(true);
	}

	private void ensureEntryResponsesIsMutable() {
		if((bitField0 & 1) != 1) {
			entryResponses = new ArrayList(entryResponses);
			bitField0 |= 1;
		}
	}
}
