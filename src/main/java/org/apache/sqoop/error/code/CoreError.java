/*
 * Error codes for loading JDBC drivers; the code is the constant's own name and carries a fixed
 * message.
 */
package org.apache.sqoop.error.code;

import org.apache.sqoop.common.ErrorCode;

/**
 * Errors of the core: loading JDBC drivers.
 */
public enum CoreError implements ErrorCode {
  CORE_0012("The JDBC driver jar file was not found"),
  CORE_0013("The JDBC driver could not be registered");

  private final String message;

  private CoreError(String message) {
    this.message = message;
  }

  @Override
  public String getCode() {
    // This gives, for example, "CORE_0012", which SqoopException puts before the message.
    return name();
  }

  @Override
  public String getMessage() {
    return message;
  }
}
