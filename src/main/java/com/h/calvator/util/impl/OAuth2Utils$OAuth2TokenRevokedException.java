/*
 * Declares an exception type with no fields or extra constructors.
 */
package com.h.calvator.util.impl;

public class OAuth2Utils$OAuth2TokenRevokedException extends Exception {
}
