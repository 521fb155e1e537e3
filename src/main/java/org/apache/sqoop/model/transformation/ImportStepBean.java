/*
 * Pairs a step name with a JSON array of step data and serializes them under the keys stepName and
 * data; skipSensitive does not change the output.
 */
package org.apache.sqoop.model.transformation;

import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ImportStepBean implements JsonBean {

  // step name
  private String stepName;

  // step data
  private JSONArray data;

  public ImportStepBean(String stepName, JSONArray data) {
    this.stepName = stepName;
    this.data = data;
  }

  @Override
  public JSONObject extract(boolean skipSensitive) {
    JSONObject objectJson = new JSONObject();
    objectJson.put("stepName", stepName);
    objectJson.put("data", data);
    return objectJson;
  }


  @Override
  public void restore(JSONObject jsonObject) {

  }

}
