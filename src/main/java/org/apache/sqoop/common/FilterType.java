package org.apache.sqoop.common;

/**
 * Distinguish the filter type
 */
public enum FilterType {
    /**
     * Selects how a file filter pattern is interpreted: shell-style wildcard or regular
     * expression.
     */
    WILDCARD,
    REGEX
}
