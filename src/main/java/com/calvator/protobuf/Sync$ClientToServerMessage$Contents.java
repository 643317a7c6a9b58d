/*
 * Lists the four content kinds a Sync$ClientToServerMessage can declare, each tied to a wire
 * number from 1 to 4.
 */
package com.calvator.protobuf;

public enum Sync$ClientToServerMessage$Contents {
    COMMIT(1),
    GET_UPDATES(2),
    AUTHENTICATE(3),
    CLEAR_DATA(4),
    ;
    public final int getNumber() { return value; }
    /**
     * Any number outside 1 to 4, including 0, yields null. readFrom treats null as unknown and
     * leaves messageContents and its bit unchanged.
     */
    public static Sync$ClientToServerMessage$Contents valueOf(int value) {
      switch (value) {
        case 1: return COMMIT;
        case 2: return GET_UPDATES;
        case 3: return AUTHENTICATE;
        case 4: return CLEAR_DATA;
        default: return null;
      }
    }
    
    private static com.google.protobuf.j internalValueMap = new ContentsValueMap();
    private final int value;
    private Sync$ClientToServerMessage$Contents(int value) {
      this.value = value;
    }
  }
