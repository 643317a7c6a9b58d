package com.h.calvator.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Obfuscates log lines with AES. The key comes from the salt, the package name and a string that
 * names one log (its start date), so each log file has its own key; every line comes out as one
 * line of Base64.
 */
public class AESObfuscator implements Obfuscator {

	private final Cipher cipher;

	public AESObfuscator(byte[] salt, String packageName, String logId) {
		try {
			final byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec((packageName + logId).toCharArray(), salt, 1024, 128)).getEncoded();
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Lines are logged from several threads, and the cipher serves one line at a time.
	 */
	@Override
	public synchronized String obfuscate(String data) {
		try {
			return Base64.encode(cipher.doFinal(data.getBytes("UTF-8")));
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
