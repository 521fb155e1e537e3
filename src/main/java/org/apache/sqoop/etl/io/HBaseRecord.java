package org.apache.sqoop.etl.io;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Fields start as null, or 0 for tableIndex. rowKey and columnsValue must be set before toString.
 */
public class HBaseRecord {

    private byte[] rowKey;

    private int tableIndex;

    private List<byte[]> columnsValue;

    private byte[] valueDelimiters;

    /**
     * @return the rowKey
     */
    public byte[] getRowKey() {
        return rowKey;
    }

    /**
     * @param rowKey
     *            the rowKey to set
     */
    public void setRowKey(byte[] rowKey) {
        this.rowKey = rowKey;
    }

    /**
     * @return the tableIndex
     */
    public int getTableIndex() {
        return tableIndex;
    }

    /**
     * @param tableIndex
     *            the tableIndex to set
     */
    public void setTableIndex(int tableIndex) {
        this.tableIndex = tableIndex;
    }

    /**
     * @return the columnsValue
     */
    public List<byte[]> getColumnsValue() {
        return columnsValue;
    }

    /**
     * @param columnsValue
     *            the columnsValue to set
     */
    public void setColumnsValue(List<byte[]> columnsValue) {
        // The list is kept by reference, so later changes to it show through.
        this.columnsValue = columnsValue;
    }

    /**
     * @return the value delimiter of multi column
     */
    public byte[] getValueDelimiters() {
        return valueDelimiters;
    }

    /**
     * @param valueDelimiters
     *            the value delimiter of multi column
     */
    public void setValueDelimiters(byte[] valueDelimiters) {
        this.valueDelimiters = valueDelimiters;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HBaseRecord info:");
        // Decodes with the platform default charset, for display only.
        sb.append(" rowkey=").append(new String(rowKey));
        sb.append(" tableIndex=").append(tableIndex);

        List<String> values = new ArrayList<String>();
        // A null list or a null element throws NullPointerException.
        for (byte[] value : columnsValue) {
            values.add(new String(value));
        }
        sb.append(" columnsValue=").append("[").append(StringUtils.join(values, ",")).append("]");
        // Delimiters print as byte numbers; null prints "null".
        sb.append(" valueDelimiters=").append(Arrays.toString(valueDelimiters));
        return sb.toString();
    }
}
