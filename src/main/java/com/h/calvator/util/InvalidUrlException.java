package com.h.calvator.util;

public class InvalidUrlException extends Exception {
  public InvalidUrlException () {
    super();
  }

  public InvalidUrlException(String string) {
    super(string);
  }
}
