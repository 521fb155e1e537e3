package org.apache.sqoop.utils;

import com.huawei.hadoop.security.crypter.CrypterUtil;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.wcc.framework.util.encrypt.Crypter;
import org.wcc.framework.util.encrypt.CrypterFactory;

public class EncryptDecryptUtil {
    private static final Logger LOG = LoggerFactory.getLogger(EncryptDecryptUtil.class);
    private static Crypter crypter = CrypterFactory.getCrypter("AES_CBC");

    /**
     * encrypt the input string
     * @param content  input string which need to be encrypted
     */
    public static String encrypt(String content) {
        if (null == content) {
            LOG.error("The input is null.");
            return null;
        }
        return CrypterUtil.encrypt(content);
    }

    /**
     * decrypt the input string
     * @param content  input string which need to be decrypted
     */
    public static String decrypt(String content) {
        if (null == content) {
            LOG.error("The input is null.");
            return null;
        }
        return CrypterUtil.decrypt(content);
    }

    /**
     * encrypt the input string with the specific token.
     * @param content  input string which need to be encrypted
     * @param encryptToken the encryption token which is used to encrypt the string.
     */
    public static String encrypt(String content,String encryptToken) {
        if (StringUtils.isEmpty(encryptToken)){//if encryptToken is empty, fall back to the default encryption.
            return encrypt(content);
        }
        if (null == content) {
            LOG.error("The input is null.");
            return null;
        }
        return crypter.encrypt(content,encryptToken);
    }

    /**
     * decrypt the input string with specific token.
     * @param content  input string which need to be decrypted
     * @param decryptToken the decryption token which is used to decrypt the string.
     */
    public static String decrypt(String content, String decryptToken) {
        if (StringUtils.isEmpty(decryptToken)){//if decryptToken is empty, fall back to the default decryption.
            return decrypt(content);
        }
        if (null == content) {
            LOG.error("The input is null.");
            return null;
        }
        return crypter.decrypt(content,decryptToken);
    }
}
