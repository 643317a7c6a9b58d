package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

  /**
   * A mutable builder. bitField0 records which fields were set: 0x01 url, 0x02 favicon, 0x04
   * title, 0x08 creationTimeUs, 0x10 iconUrl.
   */
  public final class BookmarkSpecifics$BookmarkSpecifics$Builder extends
      com.google.protobuf.h
      implements BookmarkSpecifics$BookmarkSpecificsOrBuilder {

    private int bitField0;
    
    /**
     * All values are copied, but only the bits set here carry over, so unset fields keep their
     * defaults and report has*() false. For example, a builder that only read title has bitField0
     * 0x04, and the result answers true to hasTitle() only.
     */
    public final BookmarkSpecifics$BookmarkSpecifics build() {
      BookmarkSpecifics$BookmarkSpecifics result = new BookmarkSpecifics$BookmarkSpecifics('\0');
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.url = url;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.favicon = favicon;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.title = title;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.creationTimeUs = creationTimeUs;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.iconUrl = iconUrl;
      result.bitField0 = to_bitField0_;
      return result;
    }

    // Construct using BookmarkSpecifics$BookmarkSpecifics.newBuilder().
  BookmarkSpecifics$BookmarkSpecifics$Builder() {
    }

    @Override
    public final com.google.protobuf.h b() {
      // Copies this builder by building a snapshot and merging it into a fresh builder. Fields
      // that are unset stay unset.
      return new BookmarkSpecifics$BookmarkSpecifics$Builder().mergeSpecifics(build());
    }
    
      public final BookmarkSpecifics$BookmarkSpecifics$Builder mergeSpecifics(BookmarkSpecifics$BookmarkSpecifics other) {
        // This is an identity check against the shared default instance. That instance has no
        // fields set, so merging it would change nothing.
        if (other == BookmarkSpecifics$BookmarkSpecifics.getDefaultInstance()) return this;
                // Only fields present on other overwrite this builder. Absent ones keep their
                // current value and bit.
                if (other.hasUrl()) {
                  String url = other.getUrl();
                  if (url == null) {
                    throw new NullPointerException();
                  }
                  bitField0 |= 0x00000001;
                  this.url = url;

                }
                if (other.hasFavicon()) {
                  com.google.protobuf.c favicon = other.getFavicon();
                  if (favicon == null) {
                    throw new NullPointerException();
                  }
                  bitField0 |= 0x00000002;
                  this.favicon = favicon;

                }
                if (other.hasTitle()) {
                  String title = other.getTitle();
                  if (title == null) {
                    throw new NullPointerException();
                  }
                  bitField0 |= 0x00000004;
                  this.title = title;

                }
                if (other.hasCreationTimeUs()) {
                  long creationTimeUs = other.getCreationTimeUs();
                  bitField0 |= 0x00000008;
                  this.creationTimeUs = creationTimeUs;

                }
                if (other.hasIconUrl()) {
                  String iconUrl = other.getIconUrl();
                  if (iconUrl == null) {
                    throw new NullPointerException();
                  }
                        bitField0 |= 0x00000010;
                  this.iconUrl = iconUrl;
        }
        return this;
      }

    
    // read our pb bytes and assign attributes accordingly
      @Override
      public final o b(
                  com.google.protobuf.d input,
                  ExtensionRegistryLite extensionRegistry) {
      // The extension registry is not consulted, and both overloads read the same way.
      return mergeFromStream(input);
      }
    
      @Override
      public final com.google.protobuf.b a(
          com.google.protobuf.d input,
          ExtensionRegistryLite extensionRegistry) {
      return mergeFromStream(input);
      }
      private BookmarkSpecifics$BookmarkSpecifics$Builder mergeFromStream(com.google.protobuf.d input) {

        // Each tag is the field number times 8 plus the wire type. 10, 18, 26 and 42 are fields 1,
        // 2, 3 and 5 as length-delimited, and 32 is field 4 as varint. A field seen twice keeps
        // the last value.
        while (true) {
          int tag = input.a();
          switch (tag) {
            // Tag 0 ends the read and returns the builder with what was merged so far.
            case 0:
              return this;
            case 10: {
              bitField0 |= 0x00000001;
              url = input.f();
              break;
            }
            case 18: {
              bitField0 |= 0x00000002;
              favicon = input.f();
              break;
            }
            case 26: {
              bitField0 |= 0x00000004;
              title = input.f();
              break;
            }
            case 32: {
              bitField0 |= 0x00000008;
              creationTimeUs = input.c();
              break;
            }
            case 42: {
              bitField0 |= 0x00000010;
              iconUrl = input.f();
              break;
            }
            default: {
              // skip unknown fields, stop when that is not possible
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
          }
        }
      }
    
    
      // optional string url = 1;
      private Object url = "";
    
      // optional bytes favicon = 2;
      private com.google.protobuf.c favicon = com.google.protobuf.c.a;
    
      // optional string title = 3;
      private Object title = "";
    
      // optional int64 creation_time_us = 4;
      private long creationTimeUs ;
    
      // optional string icon_url = 5;
      private Object iconUrl = "";
  }
