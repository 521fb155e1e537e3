package org.apache.sqoop.common;

/**
 * Container that will be passed to user code.
 *
 * Context object allows to store arbitrary string and correctly typed values
 * via the setter methods of MutableContext.
 */
public interface ImmutableContext {

    String getString(String key);

    String getString(String key, String defaultValue);

    /**
     * Typed reads take a fallback that the caller receives when nothing is stored under the key.
     */
    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);
}
