package org.apache.sqoop.model;

/**
 * A validator attached to a config list. The transforms attach none.
 */
public class MValidator {
}
