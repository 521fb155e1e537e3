/*
 * Error codes whose code is the constant's name and whose message prefixes it with the enum's
 * simple name.
 */
package org.apache.sqoop.common;

public enum CommonError implements ErrorCode{

    EXECUTE_SHELL_FAILURE,

    NORMALIZE_PATH_FAILURE,

    SPLIT_FILE_FAILURE,

    FILTER_FILE_FAILURE,

    ClONE_NOT_SUPPORTED,

    PARAMETER_EMPTY,

    PARAMETER_NULL,

    INPUT_PARAMETER_INVALID,

    CREATE_DIR_FAILED,

    FILTER_PATH_FAILURE,

    CONVERT_DATA_TYPE,

    CONVERT_NUMBER_FORMAT_ERROR,

    FAILED_TO_OPERATE_HDFS,

    EXCEEDED_ALLOWED_MAX_FILE_NUMBER;

    @Override
    public String getCode() {
        return this.toString();
    }

    @Override
    public String getMessage() {
        // For example, PARAMETER_NULL gives the message "CommonError_PARAMETER_NULL", since the
        // enum does not override toString.
        return this.getClass().getSimpleName() + "_" + this.toString();
    }

}
