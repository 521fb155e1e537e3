package org.apache.sqoop.json;

import org.json.simple.JSONObject;

/**
 * A bean that is sent to and from the REST API as JSON.
 */
public interface JsonBean {

  /**
   * @param skipSensitive leave sensitive values out
   * @return the bean as JSON
   */
  JSONObject extract(boolean skipSensitive);

  /**
   * Fill the bean from JSON.
   */
  void restore(JSONObject jsonObject);
}
