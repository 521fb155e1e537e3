/*
 * Writes a set of names as a JSON array under a key built from the object name. restore is empty,
 * so the bean only produces output.
 */
package org.apache.sqoop.json;

import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class NameBean implements JsonBean {
  private Set<String> names;
  private String objectName;

  public NameBean(Set<String> names, String objectName) {
    this.names = names;
    this.objectName = objectName;
  }

  @SuppressWarnings("unchecked")
  @Override
  public JSONObject extract(boolean skipSensitive) {
    JSONObject all = new JSONObject();

    JSONArray array = new JSONArray();
    for (String name : names) {
      array.add(name);
    }
    // The key is objectName plus "-names". For example, "link" gives "link-names", and a null
    // objectName gives "null-names".
    all.put(objectName + "-names", array);
    return all;
  }

  @Override
  public void restore(JSONObject jsonObject) {
  }
}
