package org.apache.sqoop.etl.io;

/**
 * The data a HiveRecord carries beside its HiveData.
 */
public class PData {
}
