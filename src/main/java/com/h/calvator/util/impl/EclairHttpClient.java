package com.h.calvator.util.impl;

/**
 * HTTP client that turns keep-alives off.
 */
public class EclairHttpClient extends FroyoHttpClient {
    protected static String tag = EclairHttpClient.class.getSimpleName();

	static {
		// This is set when the class loads and applies process-wide to URL connections.
		System.setProperty("http.keepAlive", "false");
	}

}
