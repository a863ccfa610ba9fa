/*
 * Checks that ApTokenService.deCodeApToken reverses RSA encryption done with the public key in the
 * test resource. The key text becomes bytes through ByteArrayUtil and then an RSAPublicKey. A
 * known string is encrypted, turned back into text with byteArrayToString, and decoding must give
 * that string again.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarenor.iam.util.ByteArrayUtil;
import com.drarenor.iam.util.RSAUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPublicKey;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;

class ApTokenServiceTest {

    @Test
    void aTokenEncryptedWithThePublicKeyDecodes() throws Exception {
        String publicKey;
        try (InputStream in = getClass().getResourceAsStream("/ap-token-public-key.txt")) {
            // trim drops surrounding whitespace, such as a final newline, before the text is
            // parsed into bytes.
            publicKey = IOUtils.toString(in, StandardCharsets.UTF_8).trim();
        }
        RSAPublicKey rsaPublicKey = RSAUtil.getRSAPublicKey(ByteArrayUtil.byteArrayStringToByteArray(publicKey));
        String tokenArray = ByteArrayUtil.byteArrayToString(
                RSAUtil.encrypt(rsaPublicKey, "ap-token-of-this-host".getBytes(StandardCharsets.UTF_8)));
        assertEquals("ap-token-of-this-host", ApTokenService.deCodeApToken(tokenArray));
    }
}
