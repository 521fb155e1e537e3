/*
 * Stand-in for the maker's crypto library, which can't be had: only the members this project
 * calls. Not the maker's code. "AES_CBC" is AES-128 in CBC mode with PKCS5 padding, the key being
 * the first 16 bytes of the SHA-256 of the given key text; the output is Base64 of a random IV
 * followed by the cipher text.
 */
package org.wcc.framework.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CrypterFactory {

    private static final String AES_CBC = "AES_CBC";

    private static final int BLOCK_SIZE = 16;

    private CrypterFactory() {
    }

    public static Crypter getCrypter(String algorithm) {
        if (!AES_CBC.equals(algorithm)) {
            throw new IllegalArgumentException("Unsupported algorithm: " + algorithm);
        }
        return new AesCbcCrypter();
    }

    private static final class AesCbcCrypter implements Crypter {

        private final SecureRandom random = new SecureRandom();

        @Override
        public String encrypt(String content, String key) {
            try {
                byte[] iv = new byte[BLOCK_SIZE];
                random.nextBytes(iv);
                byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
                byte[] out = Arrays.copyOf(iv, BLOCK_SIZE + encrypted.length);
                System.arraycopy(encrypted, 0, out, BLOCK_SIZE, encrypted.length);
                return Base64.getEncoder().encodeToString(out);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("Encryption failed", e);
            }
        }

        @Override
        public String decrypt(String content, String key) {
            try {
                byte[] in = Base64.getDecoder().decode(content);
                byte[] iv = Arrays.copyOf(in, BLOCK_SIZE);
                byte[] plain = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in, BLOCK_SIZE, in.length - BLOCK_SIZE);
                return new String(plain, StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                throw new IllegalStateException("Decryption failed", e);
            }
        }

        private Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(digest, 0, BLOCK_SIZE, "AES"), new IvParameterSpec(iv));
            return cipher;
        }
    }
}
