package com.calvator.protobuf;

import java.io.IOException;

/**
 * Specifics of the nigori entity (EntitySpecifics field 47745): the encrypted key bag and which
 * data is encrypted. Bits: 1 encryption_keybag, 2 keybag_is_frozen, 4 encrypt_bookmarks,
 * 8 encrypt_search_engines, 16 encrypt_everything, 32 keystore_migration_time,
 * 64 custom_passphrase_time.
 */
public final class Nigori$NigoriSpecifics extends com.google.protobuf.g {

  private static final Nigori$NigoriSpecifics defaultInstance = new Nigori$NigoriSpecifics();

  public static Nigori$NigoriSpecifics getDefaultInstance() {
    return defaultInstance;
  }

  public final Nigori$NigoriSpecifics getDefaultInstanceForType() {
    return defaultInstance;
  }

  // Used by the builder.
  Nigori$NigoriSpecifics() {
    super((byte) 0);
  }

  int bitField;

  // encryption_keybag, field 1
  EncryptedData$EncryptedData encryptionKeybag = EncryptedData$EncryptedData.getDefaultInstance();
  public final EncryptedData$EncryptedData getEncryptionKeybag() {
    return encryptionKeybag;
  }

  // keybag_is_frozen, field 2
  boolean keybagIsFrozen;
  public final boolean hasKeybagIsFrozen() {
    return ((bitField & 2) == 2);
  }
  public final boolean getKeybagIsFrozen() {
    return keybagIsFrozen;
  }

  // encrypt_bookmarks, field 3
  boolean encryptBookmarks;
  public final boolean hasEncryptBookmarks() {
    return ((bitField & 4) == 4);
  }
  public final boolean getEncryptBookmarks() {
    return encryptBookmarks;
  }

  // encrypt_search_engines, field 12
  boolean encryptSearchEngines;
  public final boolean hasEncryptSearchEngines() {
    return ((bitField & 8) == 8);
  }
  public final boolean getEncryptSearchEngines() {
    return encryptSearchEngines;
  }

  // encrypt_everything, field 15
  boolean encryptEverything;
  public final boolean hasEncryptEverything() {
    return ((bitField & 16) == 16);
  }
  public final boolean getEncryptEverything() {
    return encryptEverything;
  }

  // keystore_migration_time, field 23
  long keystoreMigrationTime;
  public final boolean hasKeystoreMigrationTime() {
    return ((bitField & 32) == 32);
  }
  public final long getKeystoreMigrationTime() {
    return keystoreMigrationTime;
  }

  // custom_passphrase_time, field 24
  long customPassphraseTime;
  public final boolean hasCustomPassphraseTime() {
    return ((bitField & 64) == 64);
  }
  public final long getCustomPassphraseTime() {
    return customPassphraseTime;
  }

  @Override
  public final void a(com.google.protobuf.e output)
      throws IOException {
    getSerializedSize();
    if (((bitField & 1) == 1)) {
      output.b(1, encryptionKeybag);
    }
    if (((bitField & 2) == 2)) {
      output.a(2, keybagIsFrozen);
    }
    if (((bitField & 4) == 4)) {
      output.a(3, encryptBookmarks);
    }
    if (((bitField & 8) == 8)) {
      output.a(12, encryptSearchEngines);
    }
    if (((bitField & 16) == 16)) {
      output.a(15, encryptEverything);
    }
    if (((bitField & 32) == 32)) {
      output.a(23, keystoreMigrationTime);
    }
    if (((bitField & 64) == 64)) {
      output.a(24, customPassphraseTime);
    }
  }

  private int memoizedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    // Cached on the first call, so the fields must not change after that.
    if (size != -1) return size;

    size = 0;
    if (((bitField & 1) == 1)) {
      size += com.google.protobuf.e.d(1, encryptionKeybag);
    }
    if (((bitField & 2) == 2)) {
      size += com.google.protobuf.e.c(2);
    }
    if (((bitField & 4) == 4)) {
      size += com.google.protobuf.e.c(3);
    }
    if (((bitField & 8) == 8)) {
      size += com.google.protobuf.e.c(12);
    }
    if (((bitField & 16) == 16)) {
      size += com.google.protobuf.e.c(15);
    }
    if (((bitField & 32) == 32)) {
      size += com.google.protobuf.e.b(23, keystoreMigrationTime);
    }
    if (((bitField & 64) == 64)) {
      size += com.google.protobuf.e.b(24, customPassphraseTime);
    }
    memoizedSize = size;
    return size;
  }

  public static Nigori$NigoriSpecifics$Builder newBuilder() { return new Nigori$NigoriSpecifics$Builder(); }
  public static Nigori$NigoriSpecifics$Builder newBuilder(Nigori$NigoriSpecifics prototype) {
    return new Nigori$NigoriSpecifics$Builder().mergeFrom(prototype);
  }
}
