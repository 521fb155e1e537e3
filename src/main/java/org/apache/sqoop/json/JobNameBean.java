/*
 * Writes a set of job names as a JSON array under "job-names", in the set's iteration order.
 * restore is empty, so the bean only produces output.
 */
package org.apache.sqoop.json;

import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JobNameBean implements JsonBean {
  private Set<String> jobNames;

  public JobNameBean(Set<String> jobNames) {
    this.jobNames = jobNames;
  }

  @SuppressWarnings("unchecked")
  @Override
  public JSONObject extract(boolean skipSensitive) {
    JSONObject all = new JSONObject();

    JSONArray array = new JSONArray();
    for (String name : jobNames) {
      array.add(name);
    }
    all.put("job-names", array);
    return all;
  }

  @Override
  public void restore(JSONObject jsonObject) {
  }
}
