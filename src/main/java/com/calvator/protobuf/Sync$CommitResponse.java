/*
 * Wraps the list of per-entry results of one commit and serializes it as repeated field 1.
 * Instances come from the builder, which hands over a list it no longer changes, or from
 * DEFAULT_INSTANCE with an empty list. isInitialized checks each entry's required responseType
 * and, like getSerializedSize, caches its answer, so the list must not change after either is
 * called.
 */
package com.calvator.protobuf;

import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.n;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Sync$CommitResponse extends g implements Sync$CommitResponseOrBuilder {
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	List entryResponses;
	private static final Sync$CommitResponse DEFAULT_INSTANCE;

	public final Sync$CommitResponse getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	Sync$CommitResponse(char c) {
		this();
	}

	private Sync$CommitResponse() {
		super((byte) 0);
	}

	private Sync$CommitResponse(byte byte0) {
	}

	public static Sync$CommitResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Both list getters return the same stored list without copying it.
	 */
	public final List getEntryResponseList() {
		return entryResponses;
	}

	public final List getEntryResponseOrBuilderList() {
		return entryResponses;
	}

	public final int getEntryResponseCount() {
		return entryResponses.size();
	}

	public final boolean isInitialized() {
		byte byte0 = memoizedIsInitialized;
		if(byte0 != -1)
			return byte0 == 1;
		// Stops at the first entry lacking responseType; e.g. entries [set, missing, set] record 0
		// after checking two entries.
		for(int i = 0; i < getEntryResponseCount(); i++)
			if(!((Sync$CommitResponse$EntryResponse) entryResponses.get(i)).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void a(e codedoutputstream) throws IOException {
		getSerializedSize();
		for(int i = 0; i < entryResponses.size(); i++)
			codedoutputstream.a(1, (n) entryResponses.get(i));

	}

	@Override
	public final int getSerializedSize() {
		int i = memoizedSerializedSize;
		if(i != -1)
			return i;
		int j = 0;
		for(int k = 0; k < entryResponses.size(); k++)
			j += e.c(1, (n) entryResponses.get(k));

		memoizedSerializedSize = j;
		return j;
	}

	public static Sync$CommitResponse$Builder newBuilder() {
		return Sync$CommitResponse$Builder.access$000();
	}

	/**
	 * The new builder shares this message's list until its first add, which copies it.
	 */
	public static Sync$CommitResponse$Builder newBuilder(Sync$CommitResponse sync$commitresponse) {
		return Sync$CommitResponse$Builder.access$000().mergeFrom(sync$commitresponse);
	}

	static {
		DEFAULT_INSTANCE = new Sync$CommitResponse((byte) 0);
		DEFAULT_INSTANCE.entryResponses = Collections.emptyList();
	}
}
