/*
 * Checks EncryptAES round trips with and without the extra iv argument, its AES_ prefix, and
 * pass-through of text that is already prefixed. It also checks the demo's console lines, which
 * runMain captures by swapping System.out for a buffer.
 */
package com.sn.util.security;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class EncryptAESTest {

	@Test
	void roundTripWithAndWithoutIv() {
		String encrypted = EncryptAES.encrypt("secret");
		assertTrue(encrypted.startsWith("AES_"));
		assertEquals("secret", EncryptAES.decrypt(encrypted));
		String withIv = EncryptAES.encrypt("secret", "iv");
		// The iv argument must change the ciphertext, so the same text must encrypt differently
		// with and without it.
		assertNotEquals(encrypted, withIv);
		assertEquals("secret", EncryptAES.decrypt(withIv, "iv"));
	}

	@Test
	void encryptedTextPassesThrough() {
		// Input that already carries the AES_ prefix comes back unchanged instead of being
		// encrypted twice.
		assertEquals("AES_abc", EncryptAES.encrypt("AES_abc"));
	}

	@Test
	void demoPrintsPlainEncryptedAndDecrypted() throws Exception {
		String[] lines = runMain(() -> EncryptAES.main(new String[0]));
		assertEquals("明文是:123", lines[0]);
		assertEquals("加密后:" + EncryptAES.encrypt("123"), lines[1]);
		assertEquals("解密后:123", lines[2]);
	}

	interface Demo {
		void run() throws Exception;
	}

	static String[] runMain(Demo demo) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush sends each println straight to the buffer, and UTF-8 matches the decoding
		// below, so the Chinese labels survive.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			demo.run();
		} finally {
			// Restoring in finally keeps later tests printing to the real console even when the
			// demo throws.
			System.setOut(out);
		}
		// The regex \R splits on any line break, so output ending lines with \r\n gives the same
		// array.
		return buffer.toString(StandardCharsets.UTF_8).split("\\R");
	}
}
