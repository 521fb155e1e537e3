/*
 * Round-trips text through two EncryptDecryptUtil classes, the one in this package and the one in
 * the wcc package, both with the default key and with a token. It also checks that null input
 * gives null. The second test checks that decrypting with a different token does not give back the
 * original text.
 */
package org.apache.sqoop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EncryptDecryptUtilTest {

    @Test
    public void bothUtilitiesRoundTripWithTheDefaultKeyAndAToken() {
        String secret = "pass-word 1";
        assertEquals(secret, EncryptDecryptUtil.decrypt(EncryptDecryptUtil.encrypt(secret)));
        assertEquals(secret, EncryptDecryptUtil.decrypt(EncryptDecryptUtil.encrypt(secret, "token"), "token"));
        assertEquals(secret, com.huawei.sqoop.wcc.EncryptDecryptUtil.decrypt(com.huawei.sqoop.wcc.EncryptDecryptUtil.encrypt(secret)));
        assertEquals(secret, com.huawei.sqoop.wcc.EncryptDecryptUtil.decrypt(
                com.huawei.sqoop.wcc.EncryptDecryptUtil.encrypt(secret, "token"), "token"));
        // an empty token falls back to the default key
        assertEquals(secret, EncryptDecryptUtil.decrypt(EncryptDecryptUtil.encrypt(secret), ""));
        // The encrypted form must differ from the plain text.
        assertNotEquals(secret, EncryptDecryptUtil.encrypt(secret, "token"));
        assertNull(EncryptDecryptUtil.encrypt(null, "token"));
        assertNull(com.huawei.sqoop.wcc.EncryptDecryptUtil.decrypt(null));
    }

    @Test
    public void anotherTokenDoesNotGiveTheTextBack() {
        String encrypted = EncryptDecryptUtil.encrypt("secret", "token");
        String decrypted;
        try {
            // A wrong token may either throw IllegalStateException or return other text. Both
            // outcomes pass, as long as the original text does not come back.
            decrypted = EncryptDecryptUtil.decrypt(encrypted, "other");
        } catch (IllegalStateException e) {
            decrypted = null;
        }
        assertNotEquals("secret", decrypted);
    }
}
