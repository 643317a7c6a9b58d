/*
 * Lists commit entry outcomes with the numbers used for them in serialized messages; getNumber
 * gives the number written, and forNumber maps a read number back, returning null for anything
 * outside 1 to 6, e.g. 0 or 7.
 */
package com.calvator.protobuf;

import com.google.protobuf.j;

public enum Sync$CommitResponse$ResponseType {
	SUCCESS(1), CONFLICT(2), RETRY(3), INVALID_MESSAGE(4), OVER_QUOTA(5), TRANSIENT_ERROR(6);

	private final int value;

	public final int getNumber() {
		return value;
	}

	public static Sync$CommitResponse$ResponseType forNumber(int i) {
		switch(i) {
			case 1: // '\001'
				return SUCCESS;

			case 2: // '\002'
				return CONFLICT;

			case 3: // '\003'
				return RETRY;

			case 4: // '\004'
				return INVALID_MESSAGE;

			case 5: // '\005'
				return OVER_QUOTA;

			case 6: // '\006'
				return TRANSIENT_ERROR;
		}
		return null;
	}

	private Sync$CommitResponse$ResponseType(int i) {
		value = i;
	}

	private static j PARSER = new ResponseTypeValueMap();

}
