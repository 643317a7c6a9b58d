package com.h.calvator.util;

/**
 * The sync server refused the request's credentials (HTTP 401). A checked exception apart from
 * IOException, so the callers' IOException handlers do not take it.
 */
public class AuthenticateException extends Exception {
  public AuthenticateException(String string) {
    super(string);
  }
}
