/*
 * Enumerates three row counters: rows read, rows written and rows skipped.
 */
package org.apache.sqoop.submission.counter;

public enum SqoopCounters {
  ROWS_READ,
  ROWS_WRITTEN,
  ROWS_SKIPPED
}
