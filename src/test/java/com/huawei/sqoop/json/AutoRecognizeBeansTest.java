/*
 * Restores each auto-recognise request bean from JSON, then checks the values it keeps and when
 * isParamValid accepts it. Every request needs node and type, plus the fields of its own kind. The
 * response bean is checked for the JSON it writes.
 */
package com.huawei.sqoop.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

public class AutoRecognizeBeansTest {

    /**
     * Single quotes become double quotes so that test JSON needs no escaping; any test value
     * holding an apostrophe would be altered too.
     */
    private static JSONObject json(String text) {
        return (JSONObject) JSONValue.parse(text.replace('\'', '"'));
    }

    @Test
    public void jdbcRequestIsRestoredAndChecked() {
        JdbcInputAutoRecognizeRequestBean bean = new JdbcInputAutoRecognizeRequestBean();
        bean.restore(json("{'node':'n1','type':'jdbc','info':{'connectionId':5,'choose':'table.tableName','tableName':'t','schemaName':'s'}}"));
        // The numeric connectionId 5 comes back as the string "5".
        assertEquals("5", bean.getConnectionId());
        assertEquals("t", bean.getTableName());
        assertTrue(bean.isParamValid());
        assertEquals("n1", bean.extract(false).get("node"));

        // Choosing table.tableName without giving a tableName makes the request invalid.
        bean.restore(json("{'node':'n1','type':'jdbc','info':{'connectionId':5,'choose':'table.tableName'}}"));
        assertFalse(bean.isParamValid());
        // With choose set to table.sql, the given tableName is not kept, so getTableName returns
        // null, and the request is still invalid.
        bean.restore(json("{'node':'n1','type':'jdbc','info':{'connectionId':5,'choose':'table.sql','tableName':'t'}}"));
        assertFalse(bean.isParamValid());
        assertNull(bean.getTableName());
        // Without node, the base-class check fails whatever the info holds.
        bean.restore(json("{'type':'jdbc','info':{'connectionId':5}}"));
        assertFalse(bean.isParamValid());
    }

    @Test
    public void hiveRequestDefaultsTheDatabase() {
        HiveInputAutoRecognizeRequestBean bean = new HiveInputAutoRecognizeRequestBean();
        bean.restore(json("{'node':'n1','type':'hive','info':{'hiveInstance':'hive1','tableName':'t'}}"));
        // Leaving out dataBase makes it "default".
        assertEquals("default", bean.getDataBase());
        assertTrue(bean.isParamValid());
        // A sparkInstance in place of a hiveInstance is also accepted.
        bean.restore(json("{'node':'n1','type':'hive','info':{'sparkInstance':'spark1','tableName':'t','dataBase':'db'}}"));
        assertEquals("db", bean.getDataBase());
        assertTrue(bean.isParamValid());
        // A missing tableName makes the request invalid.
        bean.restore(json("{'node':'n1','type':'hive','info':{'hiveInstance':'hive1'}}"));
        assertFalse(bean.isParamValid());
        bean.restore(json("{'type':'hive','info':{'hiveInstance':'hive1','tableName':'t'}}"));
        assertFalse(bean.isParamValid());
    }

    @Test
    public void hbaseRequestNeedsInstanceTableAndNode() {
        HbaseInputAutoRecognizeRequestBean bean = new HbaseInputAutoRecognizeRequestBean();
        bean.restore(json("{'node':'n1','type':'hbase','info':{'hbaseInstance':'hb','tableName':'t','tableType':'normal'}}"));
        assertTrue(bean.isParamValid());
        assertEquals("normal", bean.extract(false).get("tableType"));
        // A missing type makes the request invalid.
        bean.restore(json("{'node':'n1','info':{'hbaseInstance':'hb','tableName':'t'}}"));
        assertFalse(bean.isParamValid());
        // A missing hbaseInstance makes the request invalid.
        bean.restore(json("{'node':'n1','type':'hbase','info':{'tableName':'t'}}"));
        assertFalse(bean.isParamValid());
    }

    @Test
    public void responseCarriesTheNodeAndItsData() {
        JSONArray data = new JSONArray();
        data.add("c1");
        // The data array is written under the key "all", beside the node.
        assertEquals("{\"all\":[\"c1\"],\"node\":\"n1\"}", new InputAutoRecognizeResponseBean("n1", data).extract(false).toJSONString());
    }
}
