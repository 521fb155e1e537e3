/*
 * Lists the error codes raised in the extract and load phases, each with a default message.
 * getCode returns the constant's name, so renaming a constant changes the code callers see.
 */
package org.apache.sqoop;

import org.apache.sqoop.common.ErrorCode;

/**
 * Error code for sqoop extract and load phase.
 *
 */
public enum CommonError implements ErrorCode {

    EXECUTE_SHELL_FAILURE("Failed to execute shell command"),

    NORMALIZE_PATH_FAILURE("Failed to normalize the path"),

    SPLIT_FILE_FAILURE("Failed to split file"),

    FILTER_FILE_FAILURE("Failed to filter the file"),

    /**
     * Raised by FileBeanConn.clone when Object.clone refuses to copy.
     */
    ClONE_NOT_SUPPORTED("Clone not supported"),

    PARAMETER_EMPTY("Parameter is empty"),

    PARAMETER_NULL("Parameter is null"),

    INPUT_PARAMETER_INVALID("The input parameter is invalid"),

    CREATE_DIR_FAILED("Failed to create directory");

    private final String message;

    private CommonError(String message) {
        this.message = message;
    }

    public String getCode() {
        return name();
    }

    public String getMessage() {
        return message;
    }

}
