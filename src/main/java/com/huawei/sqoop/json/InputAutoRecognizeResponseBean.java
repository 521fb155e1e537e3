/*
 * Packs a node name and a JSON array of recognized results into a reply under the keys node and
 * all; restore does nothing, so the bean only serializes outward.
 */
package com.huawei.sqoop.json;

import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class InputAutoRecognizeResponseBean implements JsonBean {

    private static final String NODE = "node";

    private static final String ALL = "all";

    /**
     * Starts as an empty string, so the no-arg constructor makes extract write "" for node while
     * data stays null.
     */
    private String nodeName = "";

    private JSONArray data = null;

    public InputAutoRecognizeResponseBean() {
    }

    public InputAutoRecognizeResponseBean(String nodeName, JSONArray data) {
        this.nodeName = nodeName;
        this.data = data;
    }

    @Override
    public JSONObject extract(boolean skipSensitive) {
        JSONObject objectJson = new JSONObject();
        objectJson.put(NODE, nodeName);
        objectJson.put(ALL, data);
        return objectJson;
    }

    @Override
    public void restore(JSONObject jsonObject) {

    }

}
