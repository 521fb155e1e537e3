/*
 * Holds one host name and converts it to and from JSON of the form {"beans":[{"hostName":...}]}.
 * extract builds that one-element array, and restore reads the host name back out of it, so a bean
 * made with the no-argument constructor gets its value only through restore.
 */
package org.apache.sqoop.model.alarm;

import org.apache.log4j.Logger;
import org.apache.sqoop.json.JsonBean;
import org.apache.sqoop.model.transformation.HealthBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ServiceAddressBean implements JsonBean {
    private static final Logger LOG = Logger.getLogger(HealthBean.class);
    // JSON Key
    private static final String BEANS = "beans";

    private static final String NAME = "hostName";



    //hostname
    private String hostName;

    public ServiceAddressBean() {

    }

    public ServiceAddressBean(String host) {this.hostName = host;}

    public String getHostName() {
        return hostName;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject all = new JSONObject();
        JSONArray array = new JSONArray();

        JSONObject object = new JSONObject();

        object.put(NAME, this.hostName);
        array.add(object);

        all.put(BEANS, array);
        return all;
    }

    @Override
    public void restore(JSONObject jsonObject) {
        JSONArray array = (JSONArray) jsonObject.get(BEANS);
        for (Object ob : array) {
            JSONObject object = (JSONObject) ob;

            // Each element overwrites the field, so with several elements the last one's host name
            // is kept, and an empty array leaves the previous value in place.
            this.hostName = (String) object.get(NAME);

        }
    }
}
