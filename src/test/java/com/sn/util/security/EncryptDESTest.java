/*
 * Checks that EncryptDES round trips Chinese text with a DES_ prefix, stays stable under
 * concurrent use, passes prefixed text through and returns null for input it cannot decode. It
 * also checks the demo's printed lines, reusing the output capture helper from EncryptAESTest.
 */
package com.sn.util.security;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EncryptDESTest {

	@Test
	void roundTripOfChineseText() {
		String encrypted = EncryptDES.encrypt("郭XX-搞笑相声全集");
		assertTrue(encrypted.startsWith("DES_"));
		assertEquals("郭XX-搞笑相声全集", EncryptDES.decrypt(encrypted));
	}

	@Test
	void concurrentCallsKeepTheirOwnResults() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<Boolean>> results = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			String text = "text " + i;
			// Each reference ciphertext is computed before the workers start, so the test assumes
			// one text always encrypts to the same result.
			String expected = EncryptDES.encrypt(text);
			results.add(pool.submit(() -> {
				// Four threads running 20000 encrypt-and-decrypt rounds give any state shared
				// between calls many chances to interleave, and the first mismatch returns false.
				for (int n = 0; n < 20000; n++) {
					if (!expected.equals(EncryptDES.encrypt(text)) || !text.equals(EncryptDES.decrypt(expected))) {
						return false;
					}
				}
				return true;
			}));
		}
		// Calling shutdown still lets submitted tasks finish, and result.get waits for each one
		// and rethrows any exception from a task.
		pool.shutdown();
		for (Future<Boolean> result : results) {
			assertTrue(result.get());
		}
	}

	@Test
	void encryptedTextPassesThroughAndBadTextDecryptsToNull() {
		assertEquals("DES_abc", EncryptDES.encrypt("DES_abc"));
		// A prefixed value that cannot be decrypted gives null instead of throwing.
		assertNull(EncryptDES.decrypt("DES_not base64!"));
	}

	@Test
	void demoPrintsPlainEncryptedAndDecrypted() throws Exception {
		String[] lines = EncryptAESTest.runMain(() -> EncryptDES.main(new String[0]));
		assertEquals("明文是:郭XX-搞笑相声全集", lines[0]);
		assertEquals("加密后:" + EncryptDES.encrypt("郭XX-搞笑相声全集"), lines[1]);
		assertEquals("解密后:郭XX-搞笑相声全集", lines[2]);
	}
}
