/*
 * Stand-in for the maker's hadoop security library, which can't be had: only the members this
 * project calls. Not the maker's code. It encrypts with the AES_CBC crypter of the stand-in in
 * org.wcc.framework.util.encrypt under this stand-in's own default key.
 */
package com.huawei.hadoop.security.crypter;

import org.wcc.framework.util.encrypt.Crypter;
import org.wcc.framework.util.encrypt.CrypterFactory;

public final class CrypterUtil {

    private static final String DEFAULT_KEY = "stubs.CrypterUtil.default-key";

    private static final Crypter CRYPTER = CrypterFactory.getCrypter("AES_CBC");

    private CrypterUtil() {
    }

    public static String encrypt(String content) {
        return CRYPTER.encrypt(content, DEFAULT_KEY);
    }

    public static String decrypt(String content) {
        return CRYPTER.decrypt(content, DEFAULT_KEY);
    }
}
