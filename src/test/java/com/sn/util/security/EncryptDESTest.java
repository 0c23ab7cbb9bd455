package com.sn.util.security;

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
	void encryptedTextPassesThroughAndBadTextDecryptsToNull() {
		assertEquals("DES_abc", EncryptDES.encrypt("DES_abc"));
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
