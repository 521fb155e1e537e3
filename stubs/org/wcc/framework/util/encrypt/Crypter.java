/*
 * Stand-in for the maker's crypto library, which can't be had: only the members this project
 * calls. Not the maker's code.
 */
package org.wcc.framework.util.encrypt;

/**
 * Encrypts and decrypts text with a key.
 */
public interface Crypter {

    String encrypt(String content, String key);

    String decrypt(String content, String key);
}
