/*
 * Declares the source side of record transfer: records are read as object arrays, CSV lines or
 * typed content, with a settable field delimiter.
 */
package org.apache.sqoop.etl.io;

public abstract class DataReader {

    public abstract Object[] readArrayRecord() throws Exception;

    public abstract String readCsvRecord() throws Exception;

    public abstract Object readContent(int type) throws Exception;

    public abstract void setFieldDelimiter(String fieldDelimiter);

    public abstract String getOutputDelimiter();

}
