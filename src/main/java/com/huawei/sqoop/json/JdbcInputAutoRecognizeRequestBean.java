/*
 * Carries a JDBC auto-recognize request: a connection id, a choose mode selecting either a table
 * (with optional schema) or an SQL statement, and an optional column name. restore reads node and
 * type from the top level and the rest from a nested info object, and extract writes them flat.
 * getTableName and isParamValid both read choose, so the table name only counts in table mode or
 * when no mode is given.
 */
package com.huawei.sqoop.json;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONObject;

public class JdbcInputAutoRecognizeRequestBean extends CommonAutoRecognizeRequestBean implements JsonBean
{
	
	private static final Logger LOG = Logger.getLogger(JdbcInputAutoRecognizeRequestBean.class);

	/**
	 * The choose values this class recognizes: table.tableName selects table mode and table.sql
	 * selects SQL mode.
	 */
	private static final String CHOOSE_TABLE_NAME =  "table.tableName";

	private static final String CHOOSE_SQL =  "table.sql";
	
	public static final String  CONNECTION_ID = "connectionId";
	
	private static final String CHOOSE = "choose";
	
	private static final String TABLENAME = "tableName";
	
	private static final String SCHEMANAME = "schemaName";
	
	private static final String SQL = "sql";
	
	private static final String COLUMNNAME = "columnName";
	
	private static final String INFO = "info";
	
	private String connectionId = null;
	
	private String choose = null;
	
	private String tableName = null;
	
	private String schemaName = null;
	
	private String sql = null;

	private String columnName = null;
	
	public JdbcInputAutoRecognizeRequestBean()
	{
		
	}
	
	public String getSchemaName()
	{
		return schemaName;
	}
	public void setSchemaName(String schemaName)
	{
		this.schemaName = schemaName;
	}
	public String getSql()
	{
		return sql;
	}
	public void setSql(String sql)
	{
		this.sql = sql;
	}
	public String getColumnName()
	{
		return columnName;
	}
	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	public String getConnectionId()
	{
		return connectionId;
	}

	public void setConnectionId(String connectionId)
	{
		this.connectionId = connectionId;
	}

	public String getChoose()
	{
		return choose;
	}

	public void setChoose(String choose)
	{
		this.choose = choose;
	}
	
	/**
	 * Returns the stored name only when choose is table.tableName or is null or empty. In SQL
	 * mode, or with any other choose value, it returns null even if a name was set.
	 */
	public String getTableName()
	{
	    if (CHOOSE_TABLE_NAME.equals(choose) || StringUtils.isEmpty(choose))
        {
            return tableName;
        }else{
            return null;
        }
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

	        result.put(CONNECTION_ID, connectionId);
	        result.put(CHOOSE, choose);
	        result.put(TABLENAME, tableName);
	        result.put(SCHEMANAME, schemaName);
	        result.put(SQL, sql);
	        result.put(COLUMNNAME, columnName);


	        return result;
	}

	/**
	 * Expects an info object under the top level. connectionId goes through Objects.toString, so a
	 * numeric JSON id such as 42 becomes "42" and an absent one stays null; the other fields are
	 * cast and must be strings.
	 */
	@Override
  public void restore(JSONObject jsonObject)
	{
        node = (String)jsonObject.get("node");
        type = (String)jsonObject.get("type");
        LOG.info("jsonObject.get(info):"+jsonObject.get(INFO));
        JSONObject infoObject=(JSONObject)jsonObject.get(INFO);
        connectionId = Objects.toString(infoObject.get(CONNECTION_ID), null);
        choose = (String)infoObject.get(CHOOSE);
        tableName = (String)infoObject.get(TABLENAME);	
        schemaName = (String)infoObject.get(SCHEMANAME);
        sql = (String)infoObject.get(SQL);
        columnName = (String)infoObject.get(COLUMNNAME);
        return;
	}

	/**
	 * Does not call the base check. Requires node and connection id, then the field that matches
	 * choose: table mode needs a table name and SQL mode needs sql. Any other choose value passes
	 * without further checks.
	 */
	@Override
	public boolean isParamValid() {
		if (StringUtils.isEmpty(node) || StringUtils.isEmpty(connectionId)) {
			return false;
        }
		if (CHOOSE_TABLE_NAME.equals(choose) && StringUtils.isEmpty(tableName)) {
			return false;
        }
		if (CHOOSE_SQL.equals(choose) && StringUtils.isEmpty(sql)) {
			return false;
        }
		return true;
	}
}
