/*
 * Record of field values keyed by name, plus an ordered array of names whose length gives
 * getFieldNumber. The map and the array are set independently, so neither checks the other.
 */
package org.apache.sqoop.etl.io;

import java.util.HashMap;
import java.util.Map;

public class HiveExportRecord  {
    private int fieldNumber;
    private Map<String, Object> map = new HashMap<String, Object>();
    private String[] fieldNames;

    public Map<String, Object> getFieldMap() {
        return map;
    }

    public void setField(String fieldName, Object fieldVal) {
            // A repeated name replaces its earlier value.
            map.put(fieldName, fieldVal);
    }

    public Object getFieldValue(String fieldName) {
        return map.get(fieldName);
    }

    public void setFieldNames(String[] fieldNames) {
        this.fieldNames = fieldNames;
        this.fieldNumber = fieldNames == null ? 0 : fieldNames.length;
    }

    public String[] getFieldNames() {
        return this.fieldNames;
    }

    public int getFieldNumber() {
        return this.fieldNumber;
    }
}
