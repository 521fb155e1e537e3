/*
 * Holds one integer service status code and converts it to and from JSON shaped as
 * {"beans":[{"name":"serviceStatus","statusCode":...}]}. extract writes that single element, and
 * restore reads only the status code back, taking the last element when there are several.
 */
package org.apache.sqoop.model.alarm;

import org.apache.log4j.Logger;
import org.apache.sqoop.json.JsonBean;
import org.apache.sqoop.model.transformation.HealthBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ServiceStatusBean  implements JsonBean {
    private static final Logger LOG = Logger.getLogger(HealthBean.class);
    // JSON Key
    private static final String BEANS = "beans";

    private static final String NAME = "name";
    private static final String SERVICE_STATUS = "serviceStatus";
    private static final String STATUS_CODE = "statusCode";


    //service status code
    private int statusCode;

    public ServiceStatusBean() {

    }

    public ServiceStatusBean(int statusCode) {this.statusCode = statusCode;}

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject all = new JSONObject();
        JSONArray array = new JSONArray();

        JSONObject object = new JSONObject();

        // The name entry is always the fixed label "serviceStatus"; restore never reads it, so it
        // labels the output only.
        object.put(NAME, SERVICE_STATUS);
        object.put(STATUS_CODE, this.statusCode);
        array.add(object);

        all.put(BEANS, array);
        return all;
    }

    @Override
    public void restore(JSONObject jsonObject) {
        JSONArray array = (JSONArray) jsonObject.get(BEANS);
        for (Object ob : array) {
            JSONObject object = (JSONObject) ob;


            // Going through toString accepts both a Long, which the json-simple parser yields for
            // integers, and a numeric string; for example, 200L becomes "200" and then 200. A
            // decimal value such as 200.0 fails in Integer.valueOf with NumberFormatException.
            this.statusCode = Integer.valueOf(object.get(STATUS_CODE).toString());

        }
    }
}
