/*
 * Generates 2048-bit RSA key pairs, rebuilds keys from their encoded bytes, and encrypts with a
 * public key or decrypts with the matching private key. Keys from any of these sources feed
 * encrypt and decrypt, and nothing is kept between calls.
 */
package com.drarenor.iam.util;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    private static final String KEY_RSA = "RSA";

    RSAUtil() {
    }

    /**
     * Casting each half is valid because an RSA generator produces RSA key types; both halves come
     * back together in one holder.
     */
    public static RSAKeys generateRSAKeys() throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_RSA);
        keyPairGen.initialize(2048);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();// 私钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();// 公钥

        return new RSAKeys(privateKey, publicKey);
    }

    public static RSAPrivateKey getRSAPrivateKey(byte[] byteArray) throws Exception{
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_RSA);
        // Expects PKCS#8 DER bytes, the form a private key's getEncoded() gives; other input makes
        // generatePrivate throw.
        KeySpec keySpec = new PKCS8EncodedKeySpec(byteArray);
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }

    public static RSAPublicKey getRSAPublicKey(byte[] byteArray) throws Exception{
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_RSA);
        // Expects X.509 SubjectPublicKeyInfo DER bytes, the form a public key's getEncoded()
        // gives.
        KeySpec keySpec = new X509EncodedKeySpec(byteArray);
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    public static byte[] encrypt(RSAPublicKey publicKey, byte[] srcBytes) throws Exception {
        // A null key gives an empty array instead of an exception, and srcBytes is not read.
        if (publicKey == null) {
            return new byte[0];
        }
        // Bare "RSA" leaves mode and padding to the provider's default, so decrypt must use the
        // same name; a 2048-bit key gives 256 output bytes.
        Cipher cipher = Cipher.getInstance(KEY_RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return cipher.doFinal(srcBytes);
    }

    public static byte[] decrypt(RSAPrivateKey privateKey, byte[] srcBytes) throws Exception {
        if (privateKey == null) {
            return new byte[0];
        }
        Cipher cipher = Cipher.getInstance(KEY_RSA);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        return cipher.doFinal(srcBytes);
    }

    /**
     * Holds one private key with its public key; the fields have no setters.
     */
    public static class RSAKeys {
        private RSAPrivateKey privateKey;
        private RSAPublicKey publicKey;

        public RSAKeys(RSAPrivateKey privateKey, RSAPublicKey publicKey) {
            this.privateKey = privateKey;
            this.publicKey = publicKey;
        }

        public RSAPrivateKey getPrivateKey() {
            return this.privateKey;
        }

        public RSAPublicKey getPublicKey() {
            return this.publicKey;
        }
    }
}
