package com.drarenor.iam;

import com.drarenor.iam.util.ByteArrayUtil;
import com.drarenor.iam.util.RSAUtil;

import java.security.interfaces.RSAPrivateKey;

import org.apache.commons.lang3.StringUtils;

public class ApTokenService {
    private static final String PRIVATE_KEY =
            "<PRIVATE_KEY>";

    ApTokenService() {
    }

    private static String apToken = null;

    /**
     * The first successful call decrypts and caches the token, so later calls return that cached
     * value and ignore their argument.
     */
    public static String deCodeApToken(String tokenArray) throws Exception {
        if (StringUtils.isBlank(apToken)) {
            String apTokenByteArrayString = tokenArray;
            RSAPrivateKey rsaPrivateKey = RSAUtil.getRSAPrivateKey(
                    ByteArrayUtil.byteArrayStringToByteArray(PRIVATE_KEY));
            byte[] decBytes = RSAUtil.decrypt(rsaPrivateKey, ByteArrayUtil.byteArrayStringToByteArray(
                    apTokenByteArrayString));
            // Bytes are decoded with the platform default charset.
            apToken = new String(decBytes);
        }

        return apToken;
    }
}
