package com.h.calvator.util;

/**
 * Standard Base64 alphabet with padding and no line breaks: encoded key names are compared byte
 * for byte.
 */
public class Base64 {

  public static String encode(byte[] source) {
    return java.util.Base64.getEncoder().encodeToString(source);
  }

  public static byte[] decode(String source) throws Base64DecoderException {
    return decodeBytes(source.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
  }

  public static byte[] decodeBytes(byte[] source) throws Base64DecoderException {
    try {
      return java.util.Base64.getDecoder().decode(source);
    } catch (IllegalArgumentException e) {
      throw new Base64DecoderException(e.getMessage());
    }
  }
}
