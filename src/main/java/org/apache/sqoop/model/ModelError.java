/*
 * Error codes of the model classes; each code is its constant's name, with a fixed message.
 */
package org.apache.sqoop.model;

import org.apache.sqoop.common.ErrorCode;

/**
 * Errors of the model classes.
 */
public enum ModelError implements ErrorCode {
  DATA_FORMAT_ERROR("The data is not in the expected format"),
  MODEL_002("A mandatory field of the model is null");

  private final String message;

  private ModelError(String message) {
    this.message = message;
  }

  @Override
  public String getCode() {
    // For example, "MODEL_002".
    return name();
  }

  @Override
  public String getMessage() {
    return message;
  }
}
