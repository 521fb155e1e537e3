package org.apache.sqoop.utils;

import org.apache.sqoop.common.ErrorCode;
import org.apache.sqoop.common.SqoopException;

/**
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments and state.
 */
public final class Preconditions {

  private Preconditions() {
  }

  /**
   * Check if a value is not null
   *
   * @param reference Value to be tested
   * @param errorCode Supply error code to thrown SqoopException
   * @param errorInfo Supply error info to thrown SqoopException
   */
  public static <T> T checkNotNull(T reference, ErrorCode errorCode, String errorInfo) {
    if (reference == null) {
      throw new SqoopException(errorCode, errorInfo);
    }

    return reference;
  }

  /**
   * Check if the expression is true
   *
   * @param expression Expression to be tested
   * @param errorCode Code to be pass to the potentially thrown SqoopException
   * @param errorInfo Message to be pass to the potentially thrown SqoopException
   */
  public static void checkArgument(boolean expression, ErrorCode errorCode, String errorInfo) {
    if (!expression) {
      throw new SqoopException(errorCode, errorInfo);
    }
  }
}
