package com.h.calvator.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {

  public static byte[] encrypt(byte[] bytes) throws KeyManagerCryptographyException {
    byte[] derivedKey = deriveDefaultKey();
    if (derivedKey == null) {
      return null;
    }
    return crypt(new byte[16], derivedKey, bytes, Cipher.ENCRYPT_MODE);
  }

  public static byte[] decrypt (byte[] bytes) throws KeyManagerCryptographyException {
    byte[] plaintext = null;
    if (bytes != null && bytes.length != 0) {
      byte[] derivedKey = deriveDefaultKey();
      if (derivedKey != null) {
        plaintext = crypt(new byte[16], derivedKey, bytes, Cipher.DECRYPT_MODE);
      }
    }

    return plaintext;
  }

  // Runs the cipher in decrypt mode with the given IV and key.
  public static byte[] decryptWithIv(byte[] iv, byte[] derivedKey, byte[] bytes)
      throws KeyManagerCryptographyException {
    return crypt(iv, derivedKey, bytes, Cipher.DECRYPT_MODE);
  }

  private static byte[] crypt(byte[] iv, byte[] derivedKey, byte[] bytes, int cryptMode) 
      throws KeyManagerCryptographyException {

    Cipher cipher = null;
    
    try {
      cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    } catch (NoSuchPaddingException e) {
      throw new KeyManagerCryptographyException(e);
    } catch (NoSuchAlgorithmException e) {
      throw new KeyManagerCryptographyException(e);
    }

    SecretKeySpec keySpec = new SecretKeySpec(derivedKey, "AES");
    IvParameterSpec iVec = new IvParameterSpec(iv); 
    try {
      cipher.init(cryptMode, keySpec, iVec);
    } catch (InvalidAlgorithmParameterException e) {
      throw new KeyManagerCryptographyException(e);
    } catch (InvalidKeyException e) {
      throw new KeyManagerCryptographyException(e);
    }
    
    try {
      bytes = cipher.doFinal(bytes);
    } catch (BadPaddingException e) {
      throw new KeyManagerCryptographyException(e);
    } catch (IllegalBlockSizeException e) {
      throw new KeyManagerCryptographyException(e);
    }
    
    return bytes;
  }

  // Key derived from a fixed password and salt.
  private static byte[] deriveDefaultKey() throws KeyManagerCryptographyException {
    byte[] key = "peanuts".getBytes();
    byte[] salt = "saltysalt".getBytes();

    byte[] derivedKey = Nigori.deriveKey(key, salt, 1);
    if (derivedKey == null) {
      return null;
    }

    return derivedKey;

  }
}
