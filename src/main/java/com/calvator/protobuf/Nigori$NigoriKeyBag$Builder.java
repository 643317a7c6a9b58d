package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of Nigori$NigoriKeyBag; it is filled by parsing.
 */
public final class Nigori$NigoriKeyBag$Builder extends com.google.protobuf.h {
  private List<Nigori$NigoriKey> key = new ArrayList<Nigori$NigoriKey>();

  Nigori$NigoriKeyBag$Builder() { }

  public final Nigori$NigoriKeyBag buildPartial() {
    Nigori$NigoriKeyBag result = new Nigori$NigoriKeyBag();
    // A copy, so later parsing into this builder leaves the message unchanged.
    result.key = Collections.unmodifiableList(new ArrayList<Nigori$NigoriKey>(key));
    return result;
  }

  @Override
  public final com.google.protobuf.h b() {
    Nigori$NigoriKeyBag$Builder copy = new Nigori$NigoriKeyBag$Builder();
    copy.key.addAll(key);
    return copy;
  }

  @Override
  public final com.google.protobuf.b a(com.google.protobuf.d input,
                                       ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final o b(com.google.protobuf.d input,
                   ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  private Nigori$NigoriKeyBag$Builder mergeFromStream(com.google.protobuf.d input,
                                                       ExtensionRegistryLite extensionRegistry) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        // Tag 18 is field 2 (key), length-delimited.
        case 18: {
          Nigori$NigoriKey$Builder subBuilder = Nigori$NigoriKey.newBuilder();
          input.a(subBuilder, extensionRegistry);
          key.add(subBuilder.buildPartial());
          break;
        }
        default:
          if (!input.b(tag)) {
            return this;
          }
          break;
      }
    }
  }
}
