package com.h.calvator.util;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * PBKDF2 (RFC 2898) over the given HMAC, for a runtime whose JCE has no PBKDF2WithHmacSHA1. The
 * password characters are taken as UTF-8, as the JCE's own implementation does.
 */
public class FallbackPbkdf2Key implements SecretKey {
  private final byte[] key;
  private final String prf;

  public FallbackPbkdf2Key(PBEKeySpec spec, String prf) throws InvalidKeySpecException {
    this.prf = prf;
    try {
      Mac mac = Mac.getInstance(prf);
      mac.init(new SecretKeySpec(new String(spec.getPassword()).getBytes(Charset.forName("UTF-8")), prf));
      byte[] salt = spec.getSalt();
      int length = spec.getKeyLength() / 8;
      int hashLength = mac.getMacLength();
      key = new byte[length];
      for (int block = 1, offset = 0; offset < length; block++, offset += hashLength) {
        mac.update(salt);
        byte[] u = mac.doFinal(new byte[] {(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
        byte[] t = u.clone();
        for (int i = 1; i < spec.getIterationCount(); i++) {
          u = mac.doFinal(u);
          for (int j = 0; j < t.length; j++) {
            t[j] ^= u[j];
          }
        }
        System.arraycopy(t, 0, key, offset, Math.min(hashLength, length - offset));
      }
    } catch (NoSuchAlgorithmException e) {
      throw new InvalidKeySpecException(e);
    } catch (InvalidKeyException e) {
      throw new InvalidKeySpecException(e);
    }
  }

  @Override
  public String getAlgorithm() {
    return "PBKDF2With" + prf;
  }

  @Override
  public String getFormat() {
    return "RAW";
  }

  @Override
  public byte[] getEncoded() {
    return key.clone();
  }
}
