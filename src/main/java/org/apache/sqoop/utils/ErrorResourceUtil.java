/*
 * Loads the locale-specific message bundle named error_resource through the standard
 * ResourceBundle lookup.
 */
package org.apache.sqoop.utils;

import java.util.Locale;
import java.util.ResourceBundle;

public class ErrorResourceUtil {
    private static String RESOURCE_BUNDLE_NAME = "error_resource";

    public static ResourceBundle getBundle(Locale locale){
        return ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME,locale);
    }
}
