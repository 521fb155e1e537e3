/*
 * Server query parameter names; KEYWORD and KEYWORD_NULLABLE share the code kw, so a code alone
 * does not identify a constant.
 */
package org.apache.sqoop.dto.configuration;

public enum ServerQueryParameter {

    PAGED("paged"),
    JOBGROUP_ID("group"),
    KEYWORD_NULLABLE("kw"),
    KEYWORD("kw"),

    ORDER_BY("order-by"),
    ORDER("order"),
    LIMIT("limit"),
    OFFSET("offset");

    private String code;

    ServerQueryParameter(String value) {
        this.code = value;
    }

    public String getCode() {
        return code;
    }

}
