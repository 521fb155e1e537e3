/*
 * Abstract Column subtype for date/time values; its three protected constructors pass name and
 * nullability to Column.
 */
package org.apache.sqoop.schema.type;

/**
 * Representing a value of DateTime.
 */
public abstract class AbstractDateTime extends Column {

  protected AbstractDateTime() {
    super();
  }

  protected AbstractDateTime(String name) {
    super(name);
  }

  protected AbstractDateTime(String name, Boolean nullable) {
    super(name, nullable);
  }
}
