package org.apache.sqoop.common;

/**
 * Base exception of this library. The message carries the error code, the code's message and the
 * detail, so that LanguageErrorService.extractMessage can localise the code's message.
 */
public class SqoopException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final ErrorCode code;

  public SqoopException(ErrorCode code) {
    super(code.getCode() + ":" + code.getMessage());
    this.code = code;
  }

  public SqoopException(ErrorCode code, String extraInfo) {
    super(code.getCode() + ":" + code.getMessage() + " - " + extraInfo);
    this.code = code;
  }

  public SqoopException(ErrorCode code, Throwable cause) {
    super(code.getCode() + ":" + code.getMessage(), cause);
    this.code = code;
  }

  public SqoopException(ErrorCode code, String extraInfo, Throwable cause) {
    super(code.getCode() + ":" + code.getMessage() + " - " + extraInfo, cause);
    this.code = code;
  }

  public ErrorCode getErrorCode() {
    return code;
  }
}
