package org.apache.sqoop.model;

/**
 * OTHER covers inputs whose value fits none of the listed kinds.
 */
public enum MInputType { 
  /** Unknown type.        **/
  OTHER,
  /** The value is simple string type    **/
  STRING,
  /** The value is the map list type   **/
  MAP,
  /** The value is the integer type   **/
  INTEGER,
  /** The value is the boolean type   **/
  BOOLEAN,
  /** The value is the enum type     **/
  ENUM,
}
