/*
 * Carries a Hive auto-recognize request: node and type from the common base class, plus a Hive
 * instance, a Spark instance, a database and a table name. restore reads node and type from the
 * top level and the rest from a nested info object, filling in a default database. extract writes
 * node, type, Hive instance, database and table flat, and leaves out the Spark instance.
 * isParamValid builds on the base class checks.
 */
package com.huawei.sqoop.json;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONObject;

public class HiveInputAutoRecognizeRequestBean extends CommonAutoRecognizeRequestBean implements JsonBean
{
	
	private static final Logger LOG = Logger.getLogger(JdbcInputAutoRecognizeRequestBean.class);

	public static final String HIVE_INSTANCE = "hiveInstance";
	
	private static final String SPARK_INSTANCE = "sparkInstance";
	
	private static final String DATABASE = "dataBase";
	
	private static final String TABLENAME = "tableName";
	
	private static final String DEFAULT_DATABASE = "default";
	
	private static final String SOURCE_TYPE = "sourceType";
	
	private String hiveInstance = null;
	
	private String sparkInstance = null;
	
	private String dataBase = null;
	
	private String tableName = null;
	
	public HiveInputAutoRecognizeRequestBean()
	{
		
	}
	
	public String getHiveInstance()
	{
		return hiveInstance;
	}
	
	public String getSparkInstance()
	{
		return sparkInstance;
	}
	
	public void setHiveInstance(String hiveInstance)
	{
		this.hiveInstance = hiveInstance;		
	}
	
	public String getDataBase()
	{
		return dataBase;
	}
	public void setDataBase(String dataBase)
	{
		this.dataBase = dataBase;
	}
	public String getTableName()
	{
		return tableName;
	}
	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}
	@Override
	public JSONObject extract(boolean skipSensitive)
	{
		JSONObject result = new JSONObject();
        result.put("node", node);
        result.put("type", type);
        result.put(HIVE_INSTANCE, hiveInstance);
        result.put(DATABASE, dataBase);
        result.put(TABLENAME, tableName);
        return result;
	}
	
	/**
	 * Expects an info object under the top-level JSON; without one the next get throws
	 * NullPointerException. A missing or empty dataBase becomes "default", so getDataBase returns
	 * a non-empty value after restore.
	 */
	@Override
	public void restore(JSONObject jsonObject)
	{
		node = (String)jsonObject.get("node");
        type = (String)jsonObject.get("type");
        LOG.info("jsonObject.get(info):"+jsonObject.get("info"));
        JSONObject infoObject=(JSONObject)jsonObject.get("info");
        hiveInstance = (String)infoObject.get(HIVE_INSTANCE);
        sparkInstance = (String)infoObject.get(SPARK_INSTANCE);
        dataBase = (String)infoObject.get(DATABASE);
        if(StringUtils.isEmpty(dataBase)) {
        	dataBase = DEFAULT_DATABASE;
        }
     
        tableName = (String)infoObject.get(TABLENAME);
        return;
	}

	/**
	 * Valid when the base checks pass, the table name is set, and at least one of the Hive or
	 * Spark instances is set. For example, a Spark instance alone with a table passes, while
	 * neither instance fails.
	 */
	@Override
    public boolean isParamValid() {
		if (!super.isParamValid()) {
			return false;
        }
		if (StringUtils.isEmpty(tableName) || (StringUtils.isEmpty(hiveInstance) && StringUtils.isEmpty(sparkInstance))) {
			return false;
        }
		return true;
    }
}
