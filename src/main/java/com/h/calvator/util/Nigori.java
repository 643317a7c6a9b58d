package com.h.calvator.util;

import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption / decryption utilities.
 */
public class Nigori {
	private static final String TAG = Nigori.class.getSimpleName();
	private static final byte[] SALT = "saltsalt".getBytes();

	byte[] encryptionKey;
	byte[] dataKey;
	byte[] hmacKey;

	private SecureRandom random;

	private byte[] salt;

	public Nigori() {
		random = new SecureRandom();
	}

	private void logEncryptionKey() {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "encryption key set");
		}
	}

	private void logDataKey() {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "data key set");
		}
	}

	private void logHmacKey() {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "hmac key set");
		}
	}

	/**
	 * Sets the encryption, data, and hmac keys.
	 *
	 * @param encryptionKey
	 *            the key for encrypting data
	 * @param dataKey
	 *            the data key
	 * @param hmacKey
	 *            the key for generating HMACs of encrypted values
	 * @return always true
	 */
	public final boolean setKeys(byte[] encryptionKey, byte[] dataKey, byte[] hmacKey) {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		this.encryptionKey = encryptionKey;
		this.dataKey = dataKey;
		this.hmacKey = hmacKey;
		logEncryptionKey();
		logDataKey();
		logHmacKey();
		return true;
	}

	/**
	 * Derives the salt and the dataKey.
	 *
	 * @param fullySpecifiedDomainName
	 *            what to derive a key from
	 * @return always true
	 * @see #deriveEncryptionKey(byte[])
	 */
	public final boolean deriveDataKey(byte[] fullySpecifiedDomainName) throws KeyManagerCryptographyException {
		// Create a salt by deriving a raw key from fixed user and host names.
		salt = deriveRawKey(Utilities.concatWithLengths(new byte[][] { "dummy".getBytes(), "localhost".getBytes() }),
				SALT, 1001);
		dataKey = deriveKey(fullySpecifiedDomainName, salt, 1002);
		logDataKey();
		return true;
	}

	/**
	 * Derives the encryptionKey.
	 *
	 * @param password
	 *            what to derive a key from
	 * @return always true
	 * @see #deriveDataKey(byte[])
	 */
	public final boolean deriveEncryptionKey(byte[] password) throws KeyManagerCryptographyException {
		encryptionKey = deriveKey(password, salt, 1003);
		logEncryptionKey();
		return true;
	}

	/**
	 * Derives the hmacKey.
	 *
	 * @param password
	 *            what to derive a key from
	 * @return always true
	 */
	public final boolean deriveHmacKey(byte[] password) throws KeyManagerCryptographyException {
		hmacKey = deriveRawKey(password, salt, 1004);
		logHmacKey();
		return true;
	}

	/**
	 * @return the encryptionKey, dataKey, and hmacKey
	 */
	public final byte[][] getKeys() {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		return new byte[][] { encryptionKey, dataKey, hmacKey };
	}

	/**
	 * Hashes the cleartext into a pbe key and returns it.
	 *
	 * @param cleartext
	 * @param salt
	 * @param iterations
	 * @return the hash
	 * @throws KeyManagerCryptographyException
	 */
	private static SecretKey pbkdf2(byte[] cleartext, byte[] salt, int iterations) throws KeyManagerCryptographyException {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}

		char[] cleartextChars = new char[cleartext.length];
		for (int i = 0; i < cleartextChars.length; i++) {
			// Treat the bytes as unsigned values.
			if (cleartext[i] >= 0) {
				cleartextChars[i] = (char) cleartext[i];
			} else {
				cleartextChars[i] = (char) (256 + cleartext[i]);
			}
		}
		try {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(cleartextChars, salt, iterations, 128 * 8);
			SecretKey key = null;
			try {
				SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
				key = factory.generateSecret(pbeKeySpec);
			} catch (NoSuchAlgorithmException e) {
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "using fallback crypto impl");
				}
				// Fall back to the bundled PBKDF2 implementation.
				key = new FallbackPbkdf2Key(pbeKeySpec, "HmacSHA1");
			}
			return key;
		} catch (InvalidKeySpecException e) {
			throw new KeyManagerCryptographyException(e);
		}
	}

	/**
	 * Derives a truncated AES key from password.
	 *
	 * @param password
	 *            to derive the key from
	 * @param salt
	 *            to use during the derivation
	 * @param iterations
	 *            to perform during the derivation
	 * @return the derived key
	 * @throws KeyManagerCryptographyException
	 */
	public static byte[] deriveKey(byte[] password, byte[] salt, int iterations) throws KeyManagerCryptographyException {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		SecretKey key = pbkdf2(password, salt, iterations);
		return truncateKey(new SecretKeySpec(key.getEncoded(), "AES").getEncoded());
	}

	/**
	 * Derives the password into a truncated raw (non-AES) key.
	 *
	 * @param password
	 *            to derive the key from
	 * @param salt
	 *            to use during the derivation
	 * @param iterations
	 *            to perform during the derivation
	 * @return the derived key
	 * @throws KeyManagerCryptographyException
	 */
	private static byte[] deriveRawKey(byte[] password, byte[] salt, int iterations) throws KeyManagerCryptographyException {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		return truncateKey(pbkdf2(password, salt, iterations).getEncoded());
	}

	/**
	 * @param key
	 *            the key to truncate.
	 * @return the first eighth of the key's bytes (16 bytes for a 1024 bit
	 *         derived key).
	 */
	private static byte[] truncateKey(byte[] key) {
		byte[] truncatedKey = new byte[(key.length / 8)];
		System.arraycopy(key, 0, truncatedKey, 0, (key.length / 8));
		return truncatedKey;
	}

	private byte[] hmac(byte[] message) throws KeyManagerCryptographyException {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(hmacKey, "SHA-256"));
			return mac.doFinal(message);
		} catch (Exception e) {
			throw new KeyManagerCryptographyException(e);
		}
	}

	/**
	 * @param ciphertext
	 *            to decrypt
	 * @return the decrypted data
	 * @throws KeyManagerCryptographyException
	 *             if the decrypted data has an invalid hmac (ciphertext has
	 *             been tampered with)
	 * @throws Base64DecoderException
	 * @see #encrypt(byte[])
	 */
	public final byte[] decrypt(byte[] ciphertext) throws Base64DecoderException, KeyManagerCryptographyException {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}

		ciphertext = Utilities.base64Decode(ciphertext);
		byte[] iv = new byte[16];
		byte[] expectedHmac = new byte[32];

		if (ciphertext.length < iv.length + iv.length + expectedHmac.length) {
			throw new KeyManagerCryptographyException("Ciphertext is too short to be a valid encrypted message.");
		}

		byte[] cipher = new byte[ciphertext.length - iv.length - expectedHmac.length];

		// Separate the iv, ciphertext and HMAC.
		System.arraycopy(ciphertext, 0, iv, 0, iv.length);
		System.arraycopy(ciphertext, ciphertext.length - expectedHmac.length, expectedHmac, 0, expectedHmac.length);
		System.arraycopy(ciphertext, iv.length, cipher, 0, cipher.length);

		byte[] hmac = hmac(cipher);
		// Verify the HMAC to make sure the ciphertext wasn't tampered with.
		if (expectedHmac.length != hmac.length) {
			throw new KeyManagerCryptographyException("Length mismatch between provided and received HMACs.");
		}
		if (!MessageDigest.isEqual(expectedHmac, hmac)) {
			throw new KeyManagerCryptographyException("HMAC of ciphertext does not match expected value.");
		}

		return Encryptor.decryptWithIv(iv, encryptionKey, cipher);
	}

	/**
	 * Encrypts the data with a fixed IV and returns the base64 encoded
	 * ciphertext and HMAC, without the IV.
	 *
	 * @param cleartext
	 *            the data to encrypt
	 * @return the base64 encoded result
	 * @see #encrypt(byte[])
	 */
	public final String encryptWithFixedIv(byte[] cleartext) throws Base64DecoderException, KeyManagerCryptographyException {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		byte[] encrypted = Utilities.base64Decode(encrypt(Utilities.wrapWithLengthHeader(cleartext)));
		byte[] withoutIv = new byte[encrypted.length - 16];
		System.arraycopy(encrypted, 16, withoutIv, 0, withoutIv.length);
		return new String(Utilities.base64Encode(withoutIv));
	}

	/**
	 * @param cleartext
	 *            to encrypt
	 * @return the base64 encoded iv, ciphertext and HMAC
	 */
	private byte[] encrypt(byte[] cleartext) throws KeyManagerCryptographyException {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		try {
			byte[] iv = new byte[16];

			// Fixed all-zero IV.
			for (int i = 0; i < iv.length; i++) {
				iv[i] = 0;
			}

			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptionKey, "AES"), ivSpec);
			byte[] ciphertext = cipher.doFinal(cleartext);

			// Calculate HMAC
			byte[] hmac = hmac(ciphertext);

			// Concatenate results.
			byte[] result = new byte[iv.length + ciphertext.length + hmac.length];
			System.arraycopy(iv, 0, result, 0, iv.length);
			System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);
			System.arraycopy(hmac, 0, result, iv.length + ciphertext.length, hmac.length);

			return Utilities.base64Encode(result);
		} catch (NoSuchPaddingException e) {
			throw new KeyManagerCryptographyException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new KeyManagerCryptographyException(e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new KeyManagerCryptographyException(e);
		} catch (InvalidKeyException e) {
			throw new KeyManagerCryptographyException(e);
		} catch (BadPaddingException e) {
			throw new KeyManagerCryptographyException(e);
		} catch (IllegalBlockSizeException e) {
			throw new KeyManagerCryptographyException(e);
		}
	}
}
