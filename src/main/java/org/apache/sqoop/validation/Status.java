package org.apache.sqoop.validation;

/**
 * Result of a validation, from the best to the worst.
 */
public enum Status {
  /** The value is fine, perhaps with a warning. */
  ACCEPTABLE,
  /** The value can't be accepted. */
  UNACCEPTABLE,
  /** The value is in error. */
  ERROR;

  public static Status getDefault() {
    return ACCEPTABLE;
  }
}
