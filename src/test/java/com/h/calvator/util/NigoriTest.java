package com.h.calvator.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvator.protobuf.EncryptedData$EncryptedData;
import com.calvator.protobuf.Nigori$NigoriKey;
import com.calvator.server.SyncServerStandIn;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The passphrase's keys as PasswordHash derives them name and decrypt what the stand-in encrypted. */
@RunWith(RobolectricTestRunner.class)
public class NigoriTest {

  private static Cryptographer derive(String passphrase) throws Exception {
    Cryptographer cryptographer = new Cryptographer();
    cryptographer.createNigori();
    cryptographer.setPassphrase(passphrase.getBytes());
    cryptographer.deriveEncryptionKey(passphrase.getBytes());
    cryptographer.deriveMacKey(passphrase.getBytes());
    cryptographer.commitNigori();
    return cryptographer;
  }

  @Test
  public void derivedKeysDecryptTheStandInsBlobAndOtherKeysDoNot() throws Exception {
    byte[] key = {1, 2, 3, 4};
    byte[] plain = Nigori$NigoriKey.newBuilder().setUserKey(ByteString.copyFrom(key)).build().toByteArray();
    EncryptedData$EncryptedData blob =
        EncryptedData$EncryptedData.parseFrom(new SyncServerStandIn("secret words").encryptedData(plain), ExtensionRegistryLite.newInstance());

    Cryptographer right = derive("secret words");
    assertTrue(right.canDecrypt(blob));
    Nigori$NigoriKey parsed = (Nigori$NigoriKey) right.decryptAndParse(blob, Nigori$NigoriKey.class, null);
    assertArrayEquals(key, parsed.getUserKey().toByteArray());
    assertFalse(derive("other words").canDecrypt(blob));
  }
}
