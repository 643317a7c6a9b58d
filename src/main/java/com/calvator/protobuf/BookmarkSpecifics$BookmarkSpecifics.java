package com.calvator.protobuf;

import java.io.IOException;

  /**
   * The built message. bitField0 uses the same bit per field as the builder, and the has*()
   * methods test those bits.
   */
  public final class BookmarkSpecifics$BookmarkSpecifics extends
      com.google.protobuf.g
      implements BookmarkSpecifics$BookmarkSpecificsOrBuilder {


    // used by the builder
    BookmarkSpecifics$BookmarkSpecifics(char marker) {
      // The char value is ignored; it only selects this constructor for the builder.
      this();
    }

    private BookmarkSpecifics$BookmarkSpecifics() {
      super((byte) 0);
    }
    
    private BookmarkSpecifics$BookmarkSpecifics(byte noInit) {}
    
    /**
     * A shared empty instance whose bitField0 stays 0, so every has*() is false. The static block
     * gives it the field defaults.
     */
    private static final BookmarkSpecifics$BookmarkSpecifics defaultInstance = new BookmarkSpecifics$BookmarkSpecifics((byte) 0);

    static {
      defaultInstance.url = "";
      defaultInstance.favicon = com.google.protobuf.c.a;
      defaultInstance.title = "";
      defaultInstance.creationTimeUs = 0L;
      defaultInstance.iconUrl = "";
    }

    public static BookmarkSpecifics$BookmarkSpecifics getDefaultInstance() {
      return defaultInstance;
    }

    public final BookmarkSpecifics$BookmarkSpecifics getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    int bitField0;
    // optional string url = 1;
    Object url;
    public final boolean hasUrl() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    /**
     * url holds either a String or the byte form. The byte form is decoded on each call and cached
     * back as a String only when com.google.protobuf.i.a returns true for it.
     */
    public final String getUrl() {
      Object ref = url;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.c bs = 
            (com.google.protobuf.c) ref;
        String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
          url = s;
        }
        return s;
      }
    }
    /**
     * Converts a String value to byte form and stores that instead. The field switches
     * representation, but its content, and so the serialized size, stay the same.
     */
    private com.google.protobuf.c getUrlBytes() {
      Object ref = url;
      if (ref instanceof String) {
        com.google.protobuf.c b = 
            com.google.protobuf.c.a((String) ref);
        url = b;
        return b;
      } else {
        return (com.google.protobuf.c) ref;
      }
    }
    
    // optional bytes favicon = 2;
    com.google.protobuf.c favicon;
    public final boolean hasFavicon() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public final com.google.protobuf.c getFavicon() {
      return favicon;
    }
    
    // optional string title = 3;
    Object title;
    public final boolean hasTitle() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    /**
     * Same String and byte handling as getUrl.
     */
    public final String getTitle() {
      Object ref = title;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.c bs = 
            (com.google.protobuf.c) ref;
        String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
          title = s;
        }
        return s;
      }
    }
    private com.google.protobuf.c getTitleBytes() {
      Object ref = title;
      if (ref instanceof String) {
        com.google.protobuf.c b = 
            com.google.protobuf.c.a((String) ref);
        title = b;
        return b;
      } else {
        return (com.google.protobuf.c) ref;
      }
    }
    
    // optional int64 creation_time_us = 4;
    long creationTimeUs;
    public final boolean hasCreationTimeUs() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public final long getCreationTimeUs() {
      return creationTimeUs;
    }
    
    // optional string icon_url = 5;
    Object iconUrl;
    public final boolean hasIconUrl() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    public final String getIconUrl() {
      Object ref = iconUrl;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.c bs = 
            (com.google.protobuf.c) ref;
        String s = bs.c();
        if (com.google.protobuf.i.a(bs)) {
          iconUrl = s;
        }
        return s;
      }
    }
    private com.google.protobuf.c getIconUrlBytes() {
      Object ref = iconUrl;
      if (ref instanceof String) {
        com.google.protobuf.c b = 
            com.google.protobuf.c.a((String) ref);
        iconUrl = b;
        return b;
      } else {
        return (com.google.protobuf.c) ref;
      }
    }
    
    private byte memoizedIsInitialized = -1;
    
    @Override
    public final void a(com.google.protobuf.e output)
                        throws IOException {
      // Fills the memoized size before writing. Fields are written in field-number order, and only
      // when their bit is set.
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.a(1, getUrlBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.a(2, favicon);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.a(3, getTitleBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.a(4, creationTimeUs);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.a(5, getIconUrlBytes());
      }
    }
    
    /**
     * -1 means the size is not computed yet. Once cached it never refreshes, so field values must
     * not change after the first call.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.e
          .b(1, getUrlBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.e
          .b(2, favicon);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.e
          .b(3, getTitleBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.e
          .b(4, creationTimeUs);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.e
          .b(5, getIconUrlBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static BookmarkSpecifics$BookmarkSpecifics$Builder newBuilder() { return new BookmarkSpecifics$BookmarkSpecifics$Builder(); }
    /**
     * Copies only the fields the prototype marks present, so a default instance gives an empty
     * builder.
     */
    public static BookmarkSpecifics$BookmarkSpecifics$Builder newBuilderFrom(BookmarkSpecifics$BookmarkSpecifics prototype) {
      return newBuilder().mergeSpecifics(prototype);
    }
    
    
  }
