package org.apache.sqoop.common;

/**
 * Text processing shared by the components.
 */
public final class StringProcessing {

  private StringProcessing() {
  }

  /**
   * Make a text safe to log: line breaks are escaped, so the text can't forge log lines.
   */
  public static String processLogInject(String text) {
    if (text == null) {
      return null;
    }
    return text.replace("\r", "\\r").replace("\n", "\\n");
  }
}
