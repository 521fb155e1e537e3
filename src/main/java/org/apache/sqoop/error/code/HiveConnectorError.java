/*
 * Error codes for the Hive connector, each pairing its constant name, used as the code, with a
 * readable message set in the constructor.
 */
package org.apache.sqoop.error.code;

import org.apache.sqoop.common.ErrorCode;

/**
 * Constants that are used in Hive connector.
 *
 */
public enum HiveConnectorError implements ErrorCode {
  GENERIC_HIVE_CONNECTOR_0000("Error occurs during partitioner run"),
  GENERIC_HIVE_CONNECTOR_0001("Error occurs during extractor run"),
  GENERIC_HIVE_CONNECTOR_0002("Unknown output format type"),
  GENERIC_HIVE_CONNECTOR_0003("Unable to load the specified class"),
  GENERIC_HIVE_CONNECTOR_0004("Unable to instantiate the specified class"),
  GENERIC_HIVE_CONNECTOR_0005("Error occurs during loader run"),
  GENERIC_HIVE_CONNECTOR_0006("Unknown job type"),
  GENERIC_HIVE_CONNECTOR_0007("Invalid input/output directory"),
  GENERIC_HIVE_CONNECTOR_0008("Error occurs during destroyer run"),
  GENERIC_HIVE_CONNECTOR_0009("The number of error records exceeds the maximum."),
  GENERIC_HIVE_CONNECTOR_0010("Get partition error."),
  GENERIC_HIVE_CONNECTOR_0011("Failed to obtain the table metadata. You may not have the permission.");


  /**
   * This is not final. Each constant is a single shared instance, so a changed message is seen by
   * every later getMessage call on that constant.
   */
  private String message;

  private HiveConnectorError(String message) {
    this.message = message;
  }

  @Override
  public String getCode() {
    // This returns the constant's name, such as "GENERIC_HIVE_CONNECTOR_0003", not its message
    // text.
    return name();
  }

  @Override
  public String getMessage() {
    return message;
  }

  /**
   * This replaces the message for this constant process-wide, not for one error occurrence.
   */
  public void setMessage(String message) {
    this.message = message;
  }

}
