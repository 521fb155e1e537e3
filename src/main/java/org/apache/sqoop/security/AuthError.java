/*
 * Error codes of the Kerberos authentication client; each code is its constant's name with a fixed
 * message.
 */
package org.apache.sqoop.security;

import org.apache.sqoop.common.ErrorCode;

/**
 * Errors of the Kerberos authentication client.
 */
public enum AuthError implements ErrorCode {
  AUTH_0001("Failed to authenticate with the server"),
  AUTH_0002("The authentication configuration is incorrect"),
  AUTH_0003("Failed to log in");

  private final String message;

  private AuthError(String message) {
    this.message = message;
  }

  @Override
  public String getCode() {
    // For example, "AUTH_0001", put first in a SqoopException message.
    return name();
  }

  @Override
  public String getMessage() {
    return message;
  }
}
