/*
 * Static helpers that encrypt and decrypt strings in one of two ways. The one-argument methods
 * pass the text to CrypterUtil. The token methods use a shared AES_CBC Crypter with the caller's
 * token, and fall back to the one-argument path when the token is null or empty. For null content,
 * each method logs an error and returns null without calling either library.
 */
package com.huawei.sqoop.wcc;

import com.huawei.hadoop.security.crypter.CrypterUtil;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.wcc.framework.util.encrypt.Crypter;
import org.wcc.framework.util.encrypt.CrypterFactory;

/**
 * 加解密工具类
 * Title: EncryptDecryptUtil<br>
 * Description: 加解密工具类<br>
 */
public class EncryptDecryptUtil
{
    private static final Logger LOG = LoggerFactory.getLogger(EncryptDecryptUtil.class);

    /**
     * Obtained once when the class loads, and shared by all token-based calls.
     */
    private static Crypter crypter = CrypterFactory.getCrypter("AES_CBC");

    /**
     * 加密
     * 
     * @param content 待加密内容
     * @return 加密后内容
     */
    public static String encrypt(String content)
    {
        if (null == content)
        {
            LOG.error("The input is null.");
            return null;
        }
        return CrypterUtil.encrypt(content);
    }

    /**
     * 解密
     * 
     * @param content 待解密内容
     * @return 解密后内容
     */
    public static String decrypt(String content)
    {
        if (null == content)
        {
            LOG.error("The input is null.");
            return null;
        }
        return CrypterUtil.decrypt(content);
    }

    /**
     * 加密
     * 
     * @param content 待加密内容
     * @param encryptToken 加密密钥
     * @return 加密后内容
     */
    public static String encrypt(String content, String encryptToken)
    {
        // The token is checked before the content, so null content with an empty token is handled
        // by the one-argument overload, which still returns null.
        if (StringUtils.isEmpty(encryptToken))
        {
            return encrypt(content);
        }
        if (null == content)
        {
            LOG.error("The input is null.");
            return null;
        }
        return crypter.encrypt(content, encryptToken);
    }

    /**
     * 解密
     * 
     * @param content 待解密内容
     * @param decryptToken 解密密钥
     * @return 解密后内容
     */
    public static String decrypt(String content, String decryptToken)
    {
        if (StringUtils.isEmpty(decryptToken))
        {
            return decrypt(content);
        }
        if (null == content)
        {
            LOG.error("The input is null.");
            return null;
        }
        return crypter.decrypt(content, decryptToken);
    }
}
