/*
 * Declares the sink side of record transfer: records are written as object arrays, CSV lines,
 * HBase records or typed content, with a settable field delimiter.
 */
package org.apache.sqoop.etl.io;

public abstract class DataWriter {

    public abstract void writeArrayRecord(Object[] array);

    public abstract void writeCsvRecord(String csv);

    public abstract void writeHBaseRecord(HBaseRecord record);

    public abstract void writeContent(Object content, int type);

    public abstract void setFieldDelimiter(String value);

}
