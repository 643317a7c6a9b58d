package com.h.calvator.util.impl;

/**
 * Holds only a log tag; it declares no methods.
 */
public class OAuth2Utils {

	private static final String logTag = OAuth2Utils.class
		.getSimpleName();

}
