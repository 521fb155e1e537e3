/*
 * Turns an MConfigList into one JSON object holding the list's type and an array of configs. Each
 * config is written as its name plus an array of inputs, and each input as its name, kind, size,
 * flags and perhaps its value. The constants are the JSON keys, shared with readers of this
 * format.
 */
package org.apache.sqoop.json.util;

import org.apache.sqoop.model.MConfig;
import org.apache.sqoop.model.MConfigList;
import org.apache.sqoop.model.MInput;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Writes the config model as JSON.
 */
public final class ConfigInputSerialization {

  public static final String TYPE = "type";
  public static final String CONFIGS = "configs";
  public static final String NAME = "name";
  public static final String INPUTS = "inputs";
  public static final String SIZE = "size";
  public static final String MANDATORY = "mandatory";
  public static final String SENSITIVE = "sensitive";
  public static final String VALUE = "value";

  private ConfigInputSerialization() {
  }

  /**
   * Each config with its inputs' name, kind and flags, and their values; sensitive values are
   * left out when skipSensitive is set.
   */
  @SuppressWarnings("unchecked")
  public static JSONObject extractConfigList(MConfigList configList, boolean skipSensitive) {
    JSONArray configs = new JSONArray();
    for (MConfig config : configList.getConfigs()) {
      JSONArray inputs = new JSONArray();
      for (MInput<?> input : config.getInputs()) {
        JSONObject inputJson = new JSONObject();
        inputJson.put(NAME, input.getName());
        // Enums are written by constant name, such as STRING or INTEGER, so renaming a constant
        // changes the JSON.
        inputJson.put(TYPE, input.getType().name());
        inputJson.put(SIZE, input.getSize());
        inputJson.put(MANDATORY, input.isMandatory());
        inputJson.put(SENSITIVE, input.isSensitive());
        // The value key is left out when the value is null, or when skipSensitive is set and the
        // input is sensitive. A sensitive input holding "x" keeps its name, type and flags under
        // extract(true) but loses "value".
        if (input.getValue() != null && !(skipSensitive && input.isSensitive())) {
          inputJson.put(VALUE, input.getValue());
        }
        inputs.add(inputJson);
      }
      JSONObject configJson = new JSONObject();
      configJson.put(NAME, config.getName());
      configJson.put(INPUTS, inputs);
      configs.add(configJson);
    }
    JSONObject result = new JSONObject();
    // The config type is also written by name, for example JOB.
    result.put(TYPE, configList.getType().name());
    result.put(CONFIGS, configs);
    return result;
  }
}
