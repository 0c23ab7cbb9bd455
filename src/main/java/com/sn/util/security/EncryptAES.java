/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding under one fixed key held by a single
 * private instance. The static methods are the entry points: encrypt Base64-encodes the ciphertext
 * and prefixes "AES_", skipping input that already has the prefix, and decrypt strips that prefix
 * first. Both sides must pass the same ivKey, since it becomes the IV.
 */
package com.sn.util.security;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 	AES加密算法的java实现
 *
 */

public class EncryptAES {
	private final String key = "1234567890123456";
	private final SecretKey aesKey = new SecretKeySpec(key.getBytes(), "AES");

	private EncryptAES() {
	}

	/**
	 * The IV is ivKey padded with '0' characters and cut to 16 characters: "" gives sixteen zeros,
	 * "abc" gives "abc" plus thirteen zeros; a null ivKey acts as "null", and non-ASCII characters
	 * yield more than 16 bytes, which init rejects.
	 */
	public String encrypt_(String content, String ivKey) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
			InvalidAlgorithmParameterException, UnsupportedEncodingException,
			NoSuchAlgorithmException, NoSuchPaddingException {

		// 初始化向量
		IvParameterSpec iv = new IvParameterSpec(
				((ivKey + "000000000000000000").substring(0, 16)).getBytes(StandardCharsets.UTF_8));
		// 创建密码器
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// 初始化密码器
		c.init(Cipher.ENCRYPT_MODE, aesKey, iv);
		// 加密
		byte[] src = content.getBytes();
		// Content bytes use the platform default charset, as does the String built in decrypt_, so
		// both ends must share that default.
		return Base64.getEncoder().encodeToString(c.doFinal(src));
	}

	public String decrypt_(String content, String ivKey) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
			InvalidAlgorithmParameterException, UnsupportedEncodingException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// base64解密
		byte decodeBase64[] = Base64.getDecoder().decode(content);
		// 初始化向量
		IvParameterSpec iv = new IvParameterSpec(
				((ivKey + "000000000000000000").substring(0, 16)).getBytes(StandardCharsets.UTF_8));
		// 创建密码器
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// 初始化密码器
		c.init(Cipher.DECRYPT_MODE, aesKey, iv);
		return new String(c.doFinal(decodeBase64));
	}

	private static final EncryptAES encrypAES = new EncryptAES();

	public static String encrypt(String content,String ivkey) {
		String reslutstr;
		try {
			if (content.startsWith("AES_")) {
				reslutstr =content;
			} else {
				reslutstr = "AES_" + encrypAES.encrypt_(content,ivkey);
			}
		}catch (Exception e){
			throw new RuntimeException(e);
		}
		return reslutstr;
	}

	public static String encrypt(String content) {
		return encrypt(content, "");
	}

	public static String decrypt(String content) {
		return decrypt(content, "");
	}

	public static String decrypt(String content, String ivKey) {
		try {
			// replaceFirst removes the first "AES_"; the standard Base64 alphabet has no
			// underscore, so only the prefix can match, and unprefixed input is decoded as is.
			return encrypAES.decrypt_(content.replaceFirst("AES_", ""), ivKey);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void main(String[] args) throws Exception{
		String msg = "123";
		String encontent = encrypt(msg);
		String decontent = decrypt(encontent);
		System.out.println("明文是:" + msg);
		System.out.println("加密后:" + encontent);
		System.out.println("解密后:" + decontent);
	}

}
