/*
 * Carries one MHealth and maps it to and from JSON of the form
 * {"beans":[{"name":...,"HAState":...}]}. extract reads the summary name and HA state from the
 * held MHealth, and restore builds a fresh MHealth from each array element. The last element wins,
 * so a restored bean reflects only the final entry.
 */
package org.apache.sqoop.model.transformation;

import org.apache.log4j.Logger;
import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class HealthBean implements JsonBean {
    private static final Logger LOG = Logger.getLogger(HealthBean.class);
    // JSON Key
    private static final String BEANS = "beans";

    private static final String NAME = "name";
    private static final String HA_STATE = "HAState";


    //Health state
    private MHealth health; // May be null

    public HealthBean(MHealth health) {
        this.health = health;
    }

    public HealthBean() {
        // for the restore();
    }

    public MHealth getHealth() {
        return health;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject all = new JSONObject();
        JSONArray array = new JSONArray();

        JSONObject object = new JSONObject();

        // extract dereferences health, so the bean must have been built with a non-null MHealth or
        // filled by restore first.
        object.put(NAME, this.health.getHaSummaryName());
        object.put(HA_STATE, this.health.getHaState());
        array.add(object);

        all.put(BEANS, array);
        return all;
    }

    @Override
    public void restore(JSONObject jsonObject) {
        JSONArray array = (JSONArray) jsonObject.get(BEANS);
        for (Object ob : array) {
            JSONObject object = (JSONObject) ob;
            String name  = (String)object.get(NAME);
            String haState = (String)object.get(HA_STATE);

            // A new MHealth starts with summary name "HAState", but the setter then overwrites it
            // with whatever was read. A missing "name" key therefore leaves null rather than the
            // default.
            MHealth health = new MHealth();
            health.setHaState(haState);
            health.setHaSummaryName(name);

            this.health = health;
        }
    }
}
