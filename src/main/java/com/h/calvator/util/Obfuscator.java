package com.h.calvator.util;

public interface Obfuscator {
	/**
	 * Obfuscates a string.
	 *
	 * @param data
	 *            what to obfuscate.
	 * @return the obfuscated data.
	 */
	String obfuscate(String data);
}
