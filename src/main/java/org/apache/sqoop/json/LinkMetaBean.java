/*
 * Link metadata is gathered into optional lists of tables, databases, schemas, sample strings,
 * typed fields and HBase records with column families, then written as JSON. Callers fill it
 * through the constructor or setters, and extract reads whatever is set. Each non-null part
 * becomes a JSON array under its key constant, and null parts are left out. restore has an empty
 * body, so data only flows outward into JSON.
 */
package org.apache.sqoop.json;

import java.io.Serializable;
import java.util.List;

import org.apache.sqoop.classification.InterfaceAudience;
import org.apache.sqoop.classification.InterfaceStability;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * metadata of link
 */
@InterfaceAudience.Private
@InterfaceStability.Unstable
public class LinkMetaBean implements JsonBean, Serializable {

    /**
     * This fixed value keeps the serialized form compatible, because the class implements
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These are the JSON keys extract writes. SAMPLE is reused both as a top-level array key and
     * as the per-record key inside each HBase record object.
     */
    public static final String DATABASES = "databases";
    public static final String SCHEMAS = "schemas";
    public static final String TABLES = "tables";
    public static final String FIELDS = "fields";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String SAMPLE = "sample";
    public static final String HBASE_RECORD = "hbaseRecord";
    public static final String COLUMN_FAMILY = "columnFamily";
    public static final String COLUMN_FAMILIES = "columnFamilies";
    public static final String COLUMN = "column";
    /**
     * Every list starts null and is stored by reference, not copied. A null list omits its key
     * from the JSON, while an empty list writes an empty array.
     */
    private List<String> tables;
    private List<Field> fields;
    private List<String> databases;
    private List<String> schemas;
    private List<String> sample;
    private HBaseRecordAndColumnFamily hbaseRecordAndColumnFamily;

    /**
     * Only tables and fields are set here. Databases, schemas, sample and the HBase data stay null
     * until their setters are called.
     */
    public LinkMetaBean(List<String> tables, List<Field> fields) {
        this.tables = tables;
        this.fields = fields;
    }

    public LinkMetaBean() {
    }

    public void setTables(List<String> tables) {
        this.tables = tables;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    /**
     * A non-null value makes extract write two keys, hbaseRecord and columnFamilies.
     */
    public void sethbaseRecordAndColumnFamily(HBaseRecordAndColumnFamily hbaseRecordAndColumnFamily) {
        this.hbaseRecordAndColumnFamily = hbaseRecordAndColumnFamily;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject result = new JSONObject();
        if (tables != null) {
            JSONArray apiVersionsArray = new JSONArray();
            for (String table : tables) {
                apiVersionsArray.add(table);
            }
            result.put(TABLES, apiVersionsArray);
        }
        if (databases != null) {
            JSONArray apiVersionsArray = new JSONArray();
            for (String database : databases) {
                apiVersionsArray.add(database);
            }
            result.put(DATABASES, apiVersionsArray);
        }
        if (schemas != null) {
            JSONArray jsonArray = new JSONArray();
            for (String schema : schemas) {
                jsonArray.add(schema);
            }
            result.put(SCHEMAS, jsonArray);
        }
        if (sample != null) {
            JSONArray jsonArray = new JSONArray();
            for (String str : sample) {
                jsonArray.add(str);
            }
            result.put(SAMPLE, jsonArray);
        }
        if (fields != null) {
            JSONArray apiVersionsArray = new JSONArray();
            for (Field field : fields) {
                // Each field becomes its own object with name and type keys, not a bare string
                // like the other lists.
                JSONObject fieldObj = new JSONObject();
                fieldObj.put(NAME, field.name);
                fieldObj.put(TYPE, field.type);
                apiVersionsArray.add(fieldObj);
            }
            result.put(FIELDS, apiVersionsArray);
        }
        if (hbaseRecordAndColumnFamily != null) {
            JSONArray hbaseArray = new JSONArray();
            // Both inner lists are iterated directly, so both must be non-null whenever the
            // wrapper itself is set.
            for (HBaseRecord record : hbaseRecordAndColumnFamily.hbaseRecords) {
                JSONObject hbaseObj = new JSONObject();
                hbaseObj.put(COLUMN_FAMILY, record.columnFamily);
                hbaseObj.put(COLUMN, record.column);
                hbaseObj.put(SAMPLE, record.sample);
                hbaseArray.add(hbaseObj);
            }
            result.put(HBASE_RECORD, hbaseArray);
            JSONArray jsonArray = new JSONArray();
            for (String str : hbaseRecordAndColumnFamily.columnFamilies) {
                jsonArray.add(str);
            }
            result.put(COLUMN_FAMILIES, jsonArray);
        }
        return result;
    }

    @Override
    public void restore(JSONObject jsonObject) {
    }

    public List<String> getDatabases() {
        return databases;
    }

    public void setDatabases(List<String> databases) {
        this.databases = databases;
    }

    public List<String> getSchemas() {
        return schemas;
    }

    public void setSchemas(List<String> schemas) {
        this.schemas = schemas;
    }

    public List<String> getSample() {
        return sample;
    }

    public void setSample(List<String> sample) {
        this.sample = sample;
    }

    /**
     * A column's name and type, copied as-is into a fields entry by extract.
     */
    public static class Field {
        public String name;
        public String type;

        public Field(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * One HBase cell description, written by extract as an object with columnFamily, column and
     * sample keys.
     */
    public static class HBaseRecord {
        public String columnFamily;
        public String column;
        public String sample;

        public HBaseRecord(String columnFamily, String column, String sample) {
            this.columnFamily = columnFamily;
            this.column = column;
            this.sample = sample;
        }
    }

    /**
     * Groups the HBase records with the column family names so both are emitted together under
     * separate keys.
     */
    public static class HBaseRecordAndColumnFamily {
        public List<HBaseRecord> hbaseRecords;
        public List<String> columnFamilies;

        public HBaseRecordAndColumnFamily(List<HBaseRecord> hbaseRecords, List<String> columnFamilies) {
            this.hbaseRecords = hbaseRecords;
            this.columnFamilies = columnFamilies;
        }
    }
}
