/*
 * Static string helpers; the private constructor blocks instantiation.
 */
package org.apache.sqoop.utils;

import org.apache.commons.lang.StringUtils;

/**
 *
 * string Helper
 *
 */
public class StringHelper {
  private StringHelper() {
  }

  /**
   *
   * replaceBlank
   *
   * @param value
   * @return
   */
  public static String replaceBlank(String value) {

    if (StringUtils.isEmpty(value)) {
      return value;
    }

    // Removes every tab, carriage return and line feed, so "a\tb\r\n" becomes "ab"; spaces stay.
    return value.replaceAll("\t|\r|\n", "");
  }

}
