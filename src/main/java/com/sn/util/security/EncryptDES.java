/*
 * Encrypts and decrypts strings with DES under a fixed key, using the provider's default mode and
 * padding. The static methods prefix ciphertext with "DES_" and use the Base64 URL alphabet;
 * failures print a stack trace and return null instead of throwing.
 */
package com.sn.util.security;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密算法的java实现
 *
 */
public class EncryptDES {

	/**
	 * Static but set only by the constructor; the static encrypDES instance runs it when the class
	 * loads, before any static method can use the key.
	 */
	private static SecretKey deskey;

	public EncryptDES() {
		try {
			deskey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String encrypt(String content) {
		// Already-prefixed input is returned as is; a null content throws here, outside the try.
		if (content.startsWith("DES_")) {
			return content;
		}
		try {
			byte[] encrypt_ = encrypDES.encrypt_(content.getBytes(StandardCharsets.UTF_8));
			return "DES_" + Base64.getUrlEncoder().encodeToString(encrypt_);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public byte[] encrypt_(byte[] content)
			throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// === Encryption Cipher ===
		// Create the cipher
		Cipher c = Cipher.getInstance("DES");

		// Initialize the cipher for encryption

		c.init(Cipher.ENCRYPT_MODE, deskey);

		// Encrypt the cleartext
		return c.doFinal(content);
	}


	public static String decrypt(String content) {
		try {
			// The first "DES_" anywhere is removed, so the prefix is expected at the start; null
			// or malformed input ends in the catch and yields null.
			byte[] bytes = content.replaceFirst("DES_", "").getBytes(StandardCharsets.UTF_8);
			byte[] decodeBase64 = Base64.getUrlDecoder().decode(bytes);
			byte[] decrypt_ = encrypDES.decrypt_(decodeBase64);
			return new String(decrypt_, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public byte[] decrypt_(byte[] content)
			throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// === Decryption Cipher ===
		// Create the cipher
		Cipher c = Cipher.getInstance("DES");

		// Initialize the cipher for decryption

		c.init(Cipher.DECRYPT_MODE, deskey);

		// Decrypt the ciphertext
		return c.doFinal(content);
	}

	/**
	 * Constant string, so its value is ready when encrypDES is built on the next line.
	 */
	private static final String key = "12345678";
	private static final EncryptDES encrypDES = new EncryptDES();

	public static void main(String[] args) throws Exception {
		String content = "郭XX-搞笑相声全集";
		String encontent = encrypt(content);
		System.out.println("明文是:" + content);
		System.out.println("加密后:" + encontent);
		String decontent = decrypt(encontent);
		System.out.println("解密后:" + decontent);
	}
}
