package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

/**
 * Builder of Nigori$NigoriSpecifics, with the same presence bits.
 */
public final class Nigori$NigoriSpecifics$Builder extends com.google.protobuf.h {
  private int bitField;
  private EncryptedData$EncryptedData encryptionKeybag = EncryptedData$EncryptedData.getDefaultInstance();
  private boolean keybagIsFrozen;
  private boolean encryptBookmarks;
  private boolean encryptSearchEngines;
  private boolean encryptEverything;
  private long keystoreMigrationTime;
  private long customPassphraseTime;

  Nigori$NigoriSpecifics$Builder() { }

  public final Nigori$NigoriSpecifics buildPartial() {
    Nigori$NigoriSpecifics result = new Nigori$NigoriSpecifics();
    result.encryptionKeybag = encryptionKeybag;
    result.keybagIsFrozen = keybagIsFrozen;
    result.encryptBookmarks = encryptBookmarks;
    result.encryptSearchEngines = encryptSearchEngines;
    result.encryptEverything = encryptEverything;
    result.keystoreMigrationTime = keystoreMigrationTime;
    result.customPassphraseTime = customPassphraseTime;
    result.bitField = bitField;
    return result;
  }

  @Override
  public final com.google.protobuf.h b() {
    return new Nigori$NigoriSpecifics$Builder().mergeFrom(buildPartial());
  }

  /**
   * Takes every field set in other; a key bag already set here is merged with other's.
   */
  public final Nigori$NigoriSpecifics$Builder mergeFrom(Nigori$NigoriSpecifics other) {
    if (other == Nigori$NigoriSpecifics.getDefaultInstance()) return this;
    int bits = other.bitField;
    if ((bits & 1) == 1) {
      if ((bitField & 1) == 1) {
        encryptionKeybag = EncryptedData$EncryptedData.newBuilder(encryptionKeybag)
            .mergeData(other.encryptionKeybag).buildPartial();
      } else {
        encryptionKeybag = other.encryptionKeybag;
      }
    }
    if ((bits & 2) == 2) keybagIsFrozen = other.keybagIsFrozen;
    if ((bits & 4) == 4) encryptBookmarks = other.encryptBookmarks;
    if ((bits & 8) == 8) encryptSearchEngines = other.encryptSearchEngines;
    if ((bits & 16) == 16) encryptEverything = other.encryptEverything;
    if ((bits & 32) == 32) keystoreMigrationTime = other.keystoreMigrationTime;
    if ((bits & 64) == 64) customPassphraseTime = other.customPassphraseTime;
    bitField |= bits;
    return this;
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

  private Nigori$NigoriSpecifics$Builder mergeFromStream(com.google.protobuf.d input,
                                                          ExtensionRegistryLite extensionRegistry) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 (encryption_keybag), length-delimited.
        case 10: {
          EncryptedData$EncryptedData$Builder subBuilder = EncryptedData$EncryptedData.newBuilder();
          if ((bitField & 1) == 1) {
            subBuilder.mergeData(encryptionKeybag);
          }
          input.a(subBuilder, extensionRegistry);
          encryptionKeybag = subBuilder.buildPartial();
          bitField |= 1;
          break;
        }
        // The other tags are varints: field number << 3.
        case 16:
          keybagIsFrozen = input.e();
          bitField |= 2;
          break;
        case 24:
          encryptBookmarks = input.e();
          bitField |= 4;
          break;
        case 96:
          encryptSearchEngines = input.e();
          bitField |= 8;
          break;
        case 120:
          encryptEverything = input.e();
          bitField |= 16;
          break;
        case 184:
          keystoreMigrationTime = input.c();
          bitField |= 32;
          break;
        case 192:
          customPassphraseTime = input.c();
          bitField |= 64;
          break;
        default:
          if (!input.b(tag)) {
            return this;
          }
          break;
      }
    }
  }
}
