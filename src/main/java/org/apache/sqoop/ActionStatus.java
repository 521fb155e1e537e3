package org.apache.sqoop;

/**
 * Action stages with numeric codes that differ from ordinal(); FINISH has code 0 though declared
 * sixth.
 */
public enum ActionStatus {

    INITIALIZE(1), UPLOADING(2), CREATE_GROUP(3), CREATE_CONNECTION(4),
    CREATE_JOB(5), FINISH(0),QUERY_JOB(6),VALIDATE(7),ERROR(8);

    final int code;

    ActionStatus(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
