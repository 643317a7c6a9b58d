package com.h.calvator.util;

public class Base64DecoderException extends Exception {
  public Base64DecoderException(String string) {
    super(string);
  }
}
