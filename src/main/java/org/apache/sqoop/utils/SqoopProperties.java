/*
 * Holds server configuration as string key-value pairs in one lazily created, process-wide
 * instance; values go in through add and are read back as strings or booleans, including the doAs
 * flag and the running mode.
 */
package org.apache.sqoop.utils;

import java.util.Properties;

/**
 * Sqoop configurations.
 */
public class SqoopProperties {
    Properties properties;

    private static SqoopProperties instance;

    private SqoopProperties() {
        properties = new Properties();
    }

    public static SqoopProperties getInstance() {
        if (instance == null) {
            instance = new SqoopProperties();
        }
        return instance;
    }

    public String getString(String key) {
        return (String) properties.get(key);
    }

    public boolean getBoolean(String key) {
        String str = getString(key);
        // default false
        return Boolean.parseBoolean(str);
    }

    public void add(String key, String value) {
        properties.put(key, value);
    }

    public boolean isDoAs() {
        return getBoolean("org.apache.sqoop.security.authentication.enable.doAs");
    }

    public String getRunningMode() {
        return getString("org.apache.sqoop.running_mode");
    }
}
