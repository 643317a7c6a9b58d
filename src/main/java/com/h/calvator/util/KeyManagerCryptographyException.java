package com.h.calvator.util;

public class KeyManagerCryptographyException extends Exception {
  public KeyManagerCryptographyException(Exception e) {
    super(e);
  }

  public KeyManagerCryptographyException(String string) {
    super(string);
  }
}
