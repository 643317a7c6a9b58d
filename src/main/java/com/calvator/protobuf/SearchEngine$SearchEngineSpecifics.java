/*
 * Holds one search engine settings record as seventeen fields, a bitField of presence flags and a
 * memoized size, and its builder fills these through package-private fields. Each string field
 * holds either a String or a c value and switches lazily: getters turn a c into a String and may
 * cache it, while the private byte getters turn a String into a c and cache that for writing.
 * Writing calls getSerializedSize first, then emits each present field and every alternate URL in
 * ascending field number. A shared default instance, with every field empty and no presence bits,
 * stands for the empty message.
 */
package com.calvator.protobuf;

import com.google.protobuf.c;
import com.google.protobuf.e;
import com.google.protobuf.g;

import java.io.IOException;
import java.util.List;

public final class SearchEngine$SearchEngineSpecifics extends g
    implements SearchEngine$SearchEngineSpecificsOrBuilder {
  /**
   * Built through the byte constructor before the static block below runs, since static
   * initializers run in source order. The block then fills its fields, and bitField stays 0, so
   * every has method on it returns false.
   */
  private static final SearchEngine$SearchEngineSpecifics DEFAULT_INSTANCE =
      new SearchEngine$SearchEngineSpecifics((byte) 0);

  // Used by the builder to create a new message.
  SearchEngine$SearchEngineSpecifics(char builderMarker) {
    // Chains to the private no-argument constructor, which calls super((byte) 0), while the
    // default instance's byte constructor calls super() instead.
    this();
  }

  private SearchEngine$SearchEngineSpecifics() {
    super((byte) 0);
  }

  private SearchEngine$SearchEngineSpecifics(byte defaultInitType) {
    super();
  }
  
  
  

  
  static {
    DEFAULT_INSTANCE.shortName = "";
    DEFAULT_INSTANCE.keyword = "";
    DEFAULT_INSTANCE.faviconUrl = "";
    DEFAULT_INSTANCE.url = "";
    DEFAULT_INSTANCE.safeForAutoreplace = false;
    DEFAULT_INSTANCE.originatingUrl = "";
    DEFAULT_INSTANCE.dateCreated = 0L;
    DEFAULT_INSTANCE.inputEncodings = "";
    DEFAULT_INSTANCE.showInDefaultList = false;
    DEFAULT_INSTANCE.suggestionsUrl = "";
    DEFAULT_INSTANCE.prepopulateId = 0;
    DEFAULT_INSTANCE.autogenerateKeyword = false;
    DEFAULT_INSTANCE.instantUrl = "";
    DEFAULT_INSTANCE.lastModified = 0L;
    DEFAULT_INSTANCE.syncGuid = "";
    DEFAULT_INSTANCE.alternateUrls = com.google.protobuf.l.a;
    DEFAULT_INSTANCE.searchTermsReplacementKey = "";
  }

  /**
   * The builder's mergeFrom compares against this exact object to skip merging.
   */
  public static SearchEngine$SearchEngineSpecifics getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final SearchEngine$SearchEngineSpecifics getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Bits 0x1 to 0x4000 flag the fifteen singular fields in declaration order, and 0x8000 flags
   * searchTermsReplacementKey. Alternate URLs have no bit and are written whenever the list has
   * entries.
   */
  int bitField;
  Object shortName;
  public final boolean hasShortName() {
    return (bitField & 0x00000001) == 0x00000001;
  }
  /**
   * Returns a String as it is. Otherwise it gets a String from bs.c() and stores that String back
   * only when com.google.protobuf.i.a(bs) returns true; when it returns false, each call converts
   * again. Every string getter below follows this pattern.
   */
  public final String getShortName() {
    Object ref = shortName;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        shortName = s;
      }
      return s;
    }
  }
  /**
   * Replaces a stored String with the c value from c.a and keeps it in the field, so later writes
   * reuse it and the getter above converts back on its next call. Every Bytes method below works
   * the same way.
   */
  private c getShortNameBytes() {
    Object ref = shortName;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      shortName = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  Object keyword;
  public final boolean hasKeyword() {
    return (bitField & 0x00000002) == 0x00000002;
  }
  public final String getKeyword() {
    Object ref = keyword;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        keyword = s;
      }
      return s;
    }
  }
  private c getKeywordBytes() {
    Object ref = keyword;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      keyword = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  Object faviconUrl;
  public final boolean hasFaviconUrl() {
    return (bitField & 0x00000004) == 0x00000004;
  }
  public final String getFaviconUrl() {
    Object ref = faviconUrl;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        faviconUrl = s;
      }
      return s;
    }
  }
  private c getFaviconUrlBytes() {
    Object ref = faviconUrl;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      faviconUrl = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  Object url;
  public final boolean hasUrl() {
    return (bitField & 0x00000008) == 0x00000008;
  }
  public final String getUrl() {
    Object ref = url;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        url = s;
      }
      return s;
    }
  }
  private c getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      url = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  boolean safeForAutoreplace;
  public final boolean hasSafeForAutoreplace() {
    return (bitField & 0x00000010) == 0x00000010;
  }
  public final boolean getSafeForAutoreplace() {
    return safeForAutoreplace;
  }

  Object originatingUrl;
  public final boolean hasOriginatingUrl() {
    return (bitField & 0x00000020) == 0x00000020;
  }
  public final String getOriginatingUrl() {
    Object ref = originatingUrl;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        originatingUrl = s;
      }
      return s;
    }
  }
  private c getOriginatingUrlBytes() {
    Object ref = originatingUrl;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      originatingUrl = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  long dateCreated;
  public final boolean hasDateCreated() {
    return (bitField & 0x00000040) == 0x00000040;
  }
  public final long getDateCreated() {
    return dateCreated;
  }

  Object inputEncodings;
  public final boolean hasInputEncodings() {
    return (bitField & 0x00000080) == 0x00000080;
  }
  public final String getInputEncodings() {
    Object ref = inputEncodings;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        inputEncodings = s;
      }
      return s;
    }
  }
  private c getInputEncodingsBytes() {
    Object ref = inputEncodings;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      inputEncodings = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  boolean showInDefaultList;
  public final boolean hasShowInDefaultList() {
    return (bitField & 0x00000100) == 0x00000100;
  }
  public final boolean getShowInDefaultList() {
    return showInDefaultList;
  }

  Object suggestionsUrl;
  public final boolean hasSuggestionsUrl() {
    return (bitField & 0x00000200) == 0x00000200;
  }
  public final String getSuggestionsUrl() {
    Object ref = suggestionsUrl;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        suggestionsUrl = s;
      }
      return s;
    }
  }
  private c getSuggestionsUrlBytes() {
    Object ref = suggestionsUrl;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      suggestionsUrl = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  int prepopulateId;
  public final boolean hasPrepopulateId() {
    return (bitField & 0x00000400) == 0x00000400;
  }
  public final int getPrepopulateId() {
    return prepopulateId;
  }

  boolean autogenerateKeyword;
  public final boolean hasAutogenerateKeyword() {
    return (bitField & 0x00000800) == 0x00000800;
  }
  public final boolean getAutogenerateKeyword() {
    return autogenerateKeyword;
  }

  Object instantUrl;
  public final boolean hasInstantUrl() {
    return (bitField & 0x00001000) == 0x00001000;
  }
  public final String getInstantUrl() {
    Object ref = instantUrl;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        instantUrl = s;
      }
      return s;
    }
  }
  private c getInstantUrlBytes() {
    Object ref = instantUrl;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      instantUrl = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  long lastModified;
  public final boolean hasLastModified() {
    return (bitField & 0x00002000) == 0x00002000;
  }
  public final long getLastModified() {
    return lastModified;
  }

  Object syncGuid;
  public final boolean hasSyncGuid() {
    return (bitField & 0x00004000) == 0x00004000;
  }
  public final String getSyncGuid() {
    Object ref = syncGuid;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        syncGuid = s;
      }
      return s;
    }
  }
  private c getSyncGuidBytes() {
    Object ref = syncGuid;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      syncGuid = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  com.google.protobuf.m alternateUrls;
  /**
   * Returns the stored list object itself, which may be l.a or a list its builder still
   * references. That builder copies the list before adding to it.
   */
  public final List<String> getAlternateUrlsList() {
    return alternateUrls;
  }
  public final int getAlternateUrlsCount() {
    return alternateUrls.size();
  }

  Object searchTermsReplacementKey;
  public final boolean hasSearchTermsReplacementKey() {
    return (bitField & 0x00008000) == 0x00008000;
  }
  public final String getSearchTermsReplacementKey() {
    Object ref = searchTermsReplacementKey;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      c bs = (c) ref;
      String s = bs.c();
      if (com.google.protobuf.i.a(bs)) {
        searchTermsReplacementKey = s;
      }
      return s;
    }
  }
  private c getSearchTermsReplacementKeyBytes() {
    Object ref = searchTermsReplacementKey;
    if (ref instanceof String) {
      c b = 
          com.google.protobuf.c.a((String) ref);
      searchTermsReplacementKey = b;
      return b;
    } else {
      return (c) ref;
    }
  }

  private byte memoizedIsInitialized = -1;
  
  /**
   * Calls getSerializedSize first, so the size is memoized and every present string field already
   * holds its c form before writing. It then writes fields 1 to 12, 15, 17, 18, 19 and 20 in that
   * order.
   */
  @Override
  public final void a(e output)
                      throws IOException {
    getSerializedSize();
    if ((bitField & 0x00000001) == 0x00000001) {
      output.a(1, getShortNameBytes());
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      output.a(2, getKeywordBytes());
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      output.a(3, getFaviconUrlBytes());
    }
    if ((bitField & 0x00000008) == 0x00000008) {
      output.a(4, getUrlBytes());
    }
    if ((bitField & 0x00000010) == 0x00000010) {
      output.a(5, safeForAutoreplace);
    }
    if ((bitField & 0x00000020) == 0x00000020) {
      output.a(6, getOriginatingUrlBytes());
    }
    if ((bitField & 0x00000040) == 0x00000040) {
      output.a(7, dateCreated);
    }
    if ((bitField & 0x00000080) == 0x00000080) {
      output.a(8, getInputEncodingsBytes());
    }
    if ((bitField & 0x00000100) == 0x00000100) {
      output.a(9, showInDefaultList);
    }
    if ((bitField & 0x00000200) == 0x00000200) {
      output.a(10, getSuggestionsUrlBytes());
    }
    if ((bitField & 0x00000400) == 0x00000400) {
      output.a(11, prepopulateId);
    }
    if ((bitField & 0x00000800) == 0x00000800) {
      output.a(12, autogenerateKeyword);
    }
    if ((bitField & 0x00001000) == 0x00001000) {
      output.a(15, getInstantUrlBytes());
    }
    if ((bitField & 0x00002000) == 0x00002000) {
      output.a(17, lastModified);
    }
    if ((bitField & 0x00004000) == 0x00004000) {
      output.a(18, getSyncGuidBytes());
    }
    // Alternate URLs are written as one field-19 entry per element regardless of bitField, so an
    // empty list writes nothing.
    for (int i = 0; i < alternateUrls.size(); i++) {
      output.a(19, alternateUrls.a(i));
    }
    // Bit 0x8000 here is searchTermsReplacementKey, written as field 20 after the list so field
    // numbers stay ascending.
    if ((bitField & 0x00008000) == 0x00008000) {
      output.a(20, getSearchTermsReplacementKeyBytes());
    }
  }

  private int memoizedSerializedSize = -1;
  /**
   * Computes the encoded length once and caches it, with -1 meaning not yet computed; an empty
   * message caches 0, which is still reused. The cache is never reset, so later field changes
   * would not be reflected.
   */
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    int dataSize = 0;
    if ((bitField & 0x00000001) == 0x00000001) {
      size += e.b(1, getShortNameBytes());
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      size += e.b(2, getKeywordBytes());
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      size += e.b(3, getFaviconUrlBytes());
    }
    if ((bitField & 0x00000008) == 0x00000008) {
      size += e.b(4, getUrlBytes());
    }
    // Boolean fields pass only the field number to e.c, so their size does not depend on their
    // value.
    if ((bitField & 0x00000010) == 0x00000010) {
      size += e
        .c(5);
    }
    if ((bitField & 0x00000020) == 0x00000020) {
      size += e.b(6, getOriginatingUrlBytes());
    }
    if ((bitField & 0x00000040) == 0x00000040) {
      size += e
        .b(7, dateCreated);
    }
    if ((bitField & 0x00000080) == 0x00000080) {
      size += e.b(8, getInputEncodingsBytes());
    }
    if ((bitField & 0x00000100) == 0x00000100) {
      size += e
        .c(9);
    }
    if ((bitField & 0x00000200) == 0x00000200) {
      size += e.b(10, getSuggestionsUrlBytes());
    }
    if ((bitField & 0x00000400) == 0x00000400) {
      size += e
        .c(11, prepopulateId);
    }
    if ((bitField & 0x00000800) == 0x00000800) {
      size += e
        .c(12);
    }
    if ((bitField & 0x00001000) == 0x00001000) {
      size += e.b(15, getInstantUrlBytes());
    }
    if ((bitField & 0x00002000) == 0x00002000) {
      size += e
        .b(17, lastModified);
    }
    if ((bitField & 0x00004000) == 0x00004000) {
      size += e.b(18, getSyncGuidBytes());
    }
    // dataSize sums only the entry sizes from e.a. For two URLs, the total grows by dataSize plus
    // 4 tag bytes.
    for (int i = 0; i < alternateUrls.size(); i++) {
      dataSize += e.a(alternateUrls.a(i));
    }
    size += dataSize;
    // Each alternate URL carries a two-byte tag for field 19.
    size += 2 * getAlternateUrlsList().size();
    if ((bitField & 0x00008000) == 0x00008000) {
      size += e.b(20, getSearchTermsReplacementKeyBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static SearchEngine$SearchEngineSpecifics$Builder newBuilder() { return new SearchEngine$SearchEngineSpecifics$Builder(); }
  /**
   * Copies the prototype's present fields into a fresh builder and shares its alternate URL list
   * until the builder first adds to it.
   */
  public static SearchEngine$SearchEngineSpecifics$Builder newBuilder(SearchEngine$SearchEngineSpecifics prototype) {
    return new SearchEngine$SearchEngineSpecifics$Builder().mergeFrom(prototype);
  }
}
