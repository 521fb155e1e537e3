/*
 * Action types, each mapped to the string getCode returns; for example, AUTORECOGNITION maps to
 * autoRecognition.
 */
package org.apache.sqoop;

public enum ActionType {

    NAME("name"),
    EXPORT("export"),
    IMPORT("import"),
    ALL("all"),
    LIKE("like"),
    ENABLE("enable"),
    DISABLE("disable"),
    DELETE("delete"),
    MOVE("move"),
    GROUP("group"),
    AUTORECOGNITION("autoRecognition");

    private String code;

    ActionType(String value){
        code = value;
    }

    public String getCode() {
        return code;
    }
}
