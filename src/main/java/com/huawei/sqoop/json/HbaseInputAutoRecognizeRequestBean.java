/*
 * Carries an HBase auto-recognize request: node and type from the common base class, plus an HBase
 * instance, a table name and a table type. restore reads node and type from the top level of the
 * JSON and the HBase fields from a nested info object. extract writes all five values flat into
 * one object. isParamValid adds the table name and instance as required on top of the base class
 * checks.
 */
package com.huawei.sqoop.json;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONObject;

public class HbaseInputAutoRecognizeRequestBean extends CommonAutoRecognizeRequestBean implements JsonBean {
    private static final Logger LOG = Logger.getLogger(JdbcInputAutoRecognizeRequestBean.class);

    public static final String HBASE_INSTANCE = "hbaseInstance";

    private static final String TABLENAME = "tableName";

    private static final String TABLETYPE = "tableType";

    private String hbaseInstance = null;

    private String tableName = null;

    private String tableType = null;

    public HbaseInputAutoRecognizeRequestBean() {

    }

    public String getHBaseInstance() {
        return hbaseInstance;
    }

    public void setHBaseInstance(String hbaseInstance) {
        this.hbaseInstance = hbaseInstance;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject result = new JSONObject();
        result.put("node", node);
        result.put("type", type);
        result.put(HBASE_INSTANCE, hbaseInstance);
        result.put(TABLENAME, tableName);
        result.put(TABLETYPE, tableType);
        return result;
    }

    /**
     * Expects an info object under the top-level JSON; if it is absent the cast gives null and the
     * next get throws NullPointerException. Each value is cast to String, so a non-string JSON
     * value there throws ClassCastException.
     */
    @Override
    public void restore(JSONObject jsonObject) {
        node = (String) jsonObject.get("node");
        type = (String) jsonObject.get("type");
        LOG.info("jsonObject.get(info):" + jsonObject.get("info"));
        JSONObject infoObject = (JSONObject) jsonObject.get("info");
        hbaseInstance = (String) infoObject.get(HBASE_INSTANCE);
        tableName = (String) infoObject.get(TABLENAME);
        tableType = (String) infoObject.get(TABLETYPE);
        return;
    }

    /**
     * Base checks run first; then an empty or null table name or instance fails, while table type
     * stays optional.
     */
    @Override
    public boolean isParamValid() {
        if (!super.isParamValid()) {
            return false;
        }
        if (StringUtils.isEmpty(tableName) || StringUtils.isEmpty(hbaseInstance)) {
            return false;
        }
        return true;
    }

}
