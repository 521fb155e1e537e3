package org.apache.sqoop.common;

/**
 * Error code interface. Defining all error codes required in application via
 * enum declaration on concrete implementing classes.
 *
 */
public interface ErrorCode {

    /**
     * Return code in string representation for the concrete error code.
     *
     * @return Code of exception in string representation
     */
    String getCode();

    /**
     * Return default message for particular error code.
     *
     * @return Default error message
     */
    String getMessage();

}
