/*
 * Collects the cells of one HBase row for export: a table name, the row key bytes and an ordered
 * list of columns added by addColumn and read back by index from 0 to getColumnNum() minus one. A
 * byte table name is decoded with the platform default charset.
 */
package org.apache.sqoop.etl.io;

import java.util.ArrayList;
import java.util.List;

public class HBaseExportRecord {
    private String tableName;

    private byte[] rowKey;

    private List<HBaseColumnBean> colList;

    public HBaseExportRecord(String tableName, byte[] key) {
        this.colList = new ArrayList<HBaseColumnBean>();
        this.tableName = tableName;
        this.rowKey = key;
    }

    public HBaseExportRecord(byte[] tableName, byte[] key) {
        this.colList = new ArrayList<HBaseColumnBean>();
        this.tableName = new String(tableName);
        this.rowKey = key;
    }

    public void addColumn(byte[] family, byte[] column, byte[] value) {
        colList.add(new HBaseColumnBean(family, column, value));
    }

    public String getTableName() {
        return tableName;
    }

    public byte[] getRowKey() {
        return rowKey;
    }

    public int getColumnNum() {
        return colList.size();
    }

    public HBaseColumnBean getColumn(int index) {
        return colList.get(index);
    }
}
