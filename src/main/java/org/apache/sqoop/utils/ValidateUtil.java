/*
 * Accepts a name only if non-empty and made solely of ASCII letters, digits, underscores and
 * hyphens.
 */
package org.apache.sqoop.utils;

import org.apache.commons.lang.StringUtils;

public class ValidateUtil {

    public static boolean isValid(String name) {
        if (!StringUtils.isEmpty(name) && name.matches("[a-zA-Z0-9_-]+")) {
            return true;
        } else {
            return false;
        }
    }
}
