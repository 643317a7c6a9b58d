/*
 * Collects field values for a search engine settings message, either from another message through
 * mergeFrom or by reading tagged fields from an input, and then buildPartial copies them into a
 * new message. One int of presence bits tracks which singular fields were set, and buildPartial
 * translates those bits into the message's own layout. The alternate URL list is shared with built
 * messages until the builder next adds to it, and the builder copies it before that addition. The
 * builder stays usable after building.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.b;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.l;
import com.google.protobuf.m;
import com.google.protobuf.o;
import com.google.protobuf.q;

public final class SearchEngine$SearchEngineSpecifics$Builder extends h
    implements SearchEngine$SearchEngineSpecificsOrBuilder {
  /**
   * Bits 0x1 to 0x4000 flag the fifteen singular fields in declaration order. Bit 0x8000 is not a
   * presence flag: it means alternateUrls is this builder's own copy. Bit 0x10000 flags
   * searchTermsReplacementKey.
   */
  private int presenceBits;
  private Object shortName = "";
  private Object keyword = "";
  private Object faviconUrl = "";
  private Object url = "";
  private boolean safeForAutoreplace;
  private Object originatingUrl = "";
  private long dateCreated;
  private Object inputEncodings = "";
  private boolean showInDefaultList;
  private Object suggestionsUrl = "";
  private int prepopulateId;
  private boolean autogenerateKeyword;
  private Object instantUrl = "";
  private long lastModified;
  private Object syncGuid = "";
  /**
   * Starts as l.a, the same object the default message holds, so ensureAlternateUrlsIsMutable must
   * copy it before any entry is added.
   */
  private m alternateUrls = l.a;
  private Object searchTermsReplacementKey = "";


  /**
   * Both overrides that take a registry ignore it and parse through the private tag loop,
   * returning this builder.
   */
  @Override
  public final b a(d input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input);
  }
  
  
  
  
  /**
   * Copies this builder by merging a partial build into a fresh builder. Because buildPartial
   * clears 0x8000, both builders then share the alternate URL list, and each copies it before its
   * own next addition.
   */
  @Override public final h b() {
    return new SearchEngine$SearchEngineSpecifics$Builder().mergeFrom(buildPartial());
  }
  
  
  
  
  @Override
  public final o b(d input, ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input);
  }
  
  
  
  SearchEngine$SearchEngineSpecifics$Builder() {}
  
  
  
  
  /**
   * Assigns every field to the new message whether or not it was set, so unset fields carry their
   * initial values such as "", false or 0. Only the presence bits that are set are passed on.
   */
  public final SearchEngine$SearchEngineSpecifics buildPartial() {
    SearchEngine$SearchEngineSpecifics result = new SearchEngine$SearchEngineSpecifics('\0');
    // Later checks read this snapshot, so clearing 0x8000 on presenceBits below cannot affect
    // them.
    int from_bitField = presenceBits;
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) == 0x00000001) {
      to_bitField |= 0x00000001;
    }
    result.shortName = shortName;
    if ((from_bitField & 0x00000002) == 0x00000002) {
      to_bitField |= 0x00000002;
    }
    result.keyword = keyword;
    if ((from_bitField & 0x00000004) == 0x00000004) {
      to_bitField |= 0x00000004;
    }
    result.faviconUrl = faviconUrl;
    if ((from_bitField & 0x00000008) == 0x00000008) {
      to_bitField |= 0x00000008;
    }
    result.url = url;
    if ((from_bitField & 0x00000010) == 0x00000010) {
      to_bitField |= 0x00000010;
    }
    result.safeForAutoreplace = safeForAutoreplace;
    if ((from_bitField & 0x00000020) == 0x00000020) {
      to_bitField |= 0x00000020;
    }
    result.originatingUrl = originatingUrl;
    if ((from_bitField & 0x00000040) == 0x00000040) {
      to_bitField |= 0x00000040;
    }
    result.dateCreated = dateCreated;
    if ((from_bitField & 0x00000080) == 0x00000080) {
      to_bitField |= 0x00000080;
    }
    result.inputEncodings = inputEncodings;
    if ((from_bitField & 0x00000100) == 0x00000100) {
      to_bitField |= 0x00000100;
    }
    result.showInDefaultList = showInDefaultList;
    if ((from_bitField & 0x00000200) == 0x00000200) {
      to_bitField |= 0x00000200;
    }
    result.suggestionsUrl = suggestionsUrl;
    if ((from_bitField & 0x00000400) == 0x00000400) {
      to_bitField |= 0x00000400;
    }
    result.prepopulateId = prepopulateId;
    if ((from_bitField & 0x00000800) == 0x00000800) {
      to_bitField |= 0x00000800;
    }
    result.autogenerateKeyword = autogenerateKeyword;
    if ((from_bitField & 0x00001000) == 0x00001000) {
      to_bitField |= 0x00001000;
    }
    result.instantUrl = instantUrl;
    if ((from_bitField & 0x00002000) == 0x00002000) {
      to_bitField |= 0x00002000;
    }
    result.lastModified = lastModified;
    if ((from_bitField & 0x00004000) == 0x00004000) {
      to_bitField |= 0x00004000;
    }
    result.syncGuid = syncGuid;
    // The message takes over the list; the builder copies it again before its next change.
    if ((presenceBits & 0x00008000) == 0x00008000) {
      alternateUrls = new q(alternateUrls);
      presenceBits = (presenceBits & ~0x00008000);
    }
    result.alternateUrls = alternateUrls;
    // The builder's 0x10000 becomes the message's 0x8000, since the message has no bit for the
    // list. For example, presenceBits 0x10001 gives bitField 0x8001.
    if ((from_bitField & 0x00010000) == 0x00010000) {
      to_bitField |= 0x00008000;
    }
    result.searchTermsReplacementKey = searchTermsReplacementKey;
    result.bitField = to_bitField;
    return result;
  }

  
  
  
  
  /**
   * Overwrites each singular field that other reports as present and sets its bit, leaves absent
   * fields as they are, and appends other's alternate URLs. Only the default instance itself is
   * recognised, by identity, and returns at once.
   */
  public final SearchEngine$SearchEngineSpecifics$Builder mergeFrom(SearchEngine$SearchEngineSpecifics other) {
    if (other == SearchEngine$SearchEngineSpecifics.getDefaultInstance()) return this;
    if (other.hasShortName()) {
      String value = other.getShortName();
      // A null throws before the bit is set, but fields merged earlier in this call keep their new
      // values.
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00000001;
      shortName = value;
      
    }
    if (other.hasKeyword()) {
      String value = other.getKeyword();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00000002;
      keyword = value;
      
    }
    if (other.hasFaviconUrl()) {
      String value = other.getFaviconUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00000004;
      faviconUrl = value;
      
    }
    if (other.hasUrl()) {
      String value = other.getUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00000008;
      url = value;
      
    }
    if (other.hasSafeForAutoreplace()) {
      boolean value = other.getSafeForAutoreplace();
      presenceBits |= 0x00000010;
      safeForAutoreplace = value;
      
    }
    if (other.hasOriginatingUrl()) {
      String value = other.getOriginatingUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00000020;
      originatingUrl = value;
      
    }
    if (other.hasDateCreated()) {
      long value = other.getDateCreated();
      presenceBits |= 0x00000040;
      dateCreated = value;
      
    }
    if (other.hasInputEncodings()) {
      String value = other.getInputEncodings();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00000080;
      inputEncodings = value;
      
    }
    if (other.hasShowInDefaultList()) {
      boolean value = other.getShowInDefaultList();
      presenceBits |= 0x00000100;
      showInDefaultList = value;
      
    }
    if (other.hasSuggestionsUrl()) {
      String value = other.getSuggestionsUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00000200;
      suggestionsUrl = value;
      
    }
    if (other.hasPrepopulateId()) {
      int value = other.getPrepopulateId();
      presenceBits |= 0x00000400;
      prepopulateId = value;
      
    }
    if (other.hasAutogenerateKeyword()) {
      boolean value = other.getAutogenerateKeyword();
      presenceBits |= 0x00000800;
      autogenerateKeyword = value;
      
    }
    if (other.hasInstantUrl()) {
      String value = other.getInstantUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00001000;
      instantUrl = value;
      
    }
    if (other.hasLastModified()) {
      long value = other.getLastModified();
      presenceBits |= 0x00002000;
      lastModified = value;
      
    }
    if (other.hasSyncGuid()) {
      String value = other.getSyncGuid();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00004000;
      syncGuid = value;
      
    }
    // If the builder's list is empty, it adopts other's list object and clears 0x8000, so a later
    // addition copies it first. Otherwise the list is copied if still shared and then extended;
    // for example, [a] plus [b, c] gives [a, b, c].
    if (!other.alternateUrls.isEmpty()) {
      if (alternateUrls.isEmpty()) {
        alternateUrls = other.alternateUrls;
        presenceBits = (presenceBits & ~0x00008000);
      } else {
        ensureAlternateUrlsIsMutable();
        alternateUrls.addAll(other.alternateUrls);
      }
      
    }
    if (other.hasSearchTermsReplacementKey()) {
      String value = other.getSearchTermsReplacementKey();
      if (value == null) {
        throw new NullPointerException();
      }
      
      presenceBits |= 0x00010000;
      searchTermsReplacementKey = value;
      
    }
    return this;
  }

  
  
  /**
   * Loops over tags from input.a() until a tag of 0, assigning each known field and setting its
   * bit; a field seen twice keeps its last value. Tags follow the protobuf wire key, field number
   * times eight plus wire type. So 10 is field 1 with wire type 2, and 154 is field 19, matching
   * the numbers the message writes.
   */
  private SearchEngine$SearchEngineSpecifics$Builder mergeFrom(d input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          
          return this;
        default: {
          // Unknown tags go to input.b and are stored nowhere. A false result ends reading and
          // keeps everything read so far.
          if (!input.b(tag)) {
            
            return this;
          }
          break;
        }
        case 10: {
          presenceBits |= 0x00000001;
          shortName = input.f();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          keyword = input.f();
          break;
        }
        case 26: {
          presenceBits |= 0x00000004;
          faviconUrl = input.f();
          break;
        }
        case 34: {
          presenceBits |= 0x00000008;
          url = input.f();
          break;
        }
        case 40: {
          presenceBits |= 0x00000010;
          safeForAutoreplace = input.e();
          break;
        }
        case 50: {
          presenceBits |= 0x00000020;
          originatingUrl = input.f();
          break;
        }
        case 56: {
          presenceBits |= 0x00000040;
          dateCreated = input.c();
          break;
        }
        case 66: {
          presenceBits |= 0x00000080;
          inputEncodings = input.f();
          break;
        }
        case 72: {
          presenceBits |= 0x00000100;
          showInDefaultList = input.e();
          break;
        }
        case 82: {
          presenceBits |= 0x00000200;
          suggestionsUrl = input.f();
          break;
        }
        case 88: {
          presenceBits |= 0x00000400;
          prepopulateId = input.d();
          break;
        }
        case 96: {
          presenceBits |= 0x00000800;
          autogenerateKeyword = input.e();
          break;
        }
        case 122: {
          presenceBits |= 0x00001000;
          instantUrl = input.f();
          break;
        }
        case 136: {
          presenceBits |= 0x00002000;
          lastModified = input.c();
          break;
        }
        case 146: {
          presenceBits |= 0x00004000;
          syncGuid = input.f();
          break;
        }
        // Each occurrence of field 19 appends one entry, so entries keep their wire order. The
        // copy step runs first because the list may still be shared.
        case 154: {
          ensureAlternateUrlsIsMutable();
          alternateUrls.a(input.f());
          break;
        }
        case 162: {
          presenceBits |= 0x00010000;
          searchTermsReplacementKey = input.f();
          break;
        }
      }
    }
  }

  /**
   * When 0x8000 is clear, the current list, which may be l.a or one a built message holds, is
   * replaced by a new l built from it, and the bit is set. Repeat calls then do nothing until
   * buildPartial clears the bit again.
   */
  private void ensureAlternateUrlsIsMutable() {
    if ((presenceBits & 0x00008000) != 0x00008000) {
      alternateUrls = new l(alternateUrls);
      presenceBits |= 0x00008000;
     }
  }
}
