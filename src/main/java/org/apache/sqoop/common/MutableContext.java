package org.apache.sqoop.common;

/**
 * Mutable Context provides an interface for setting specific private data in context.
 *
 */
public interface MutableContext extends ImmutableContext {

    void setString(String key, String value);

    /**
     * Setters pair with the ImmutableContext getters; setInteger is read back with getInt.
     */
    void setLong(String key, long value);

    void setInteger(String key, int value);

    void setBoolean(String key, boolean value);

}
