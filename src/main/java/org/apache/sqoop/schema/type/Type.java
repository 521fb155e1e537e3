/*
 * Fourteen column kind constants, from ARRAY to UNSUPPORTED, for typing schema columns.
 */
package org.apache.sqoop.schema.type;

public enum Type {
  ARRAY,
  BINARY,
  BIT,
  DATE,
  DATE_TIME,
  DECIMAL,
  ENUM,
  FIXED_POINT,
  FLOATING_POINT,
  MAP,
  SET,
  TEXT,
  TIME,
  UNSUPPORTED
}
