/*
 * Converts instance entries, each a name and alias, to and from JSON. extract writes them under
 * "all". restore either fills the list from an "all" wrapper or, without one, reads a single
 * name/alias pair into the single-instance field. The wrapper path calls restore on each element
 * and collects the field's value after each call.
 */
package org.apache.sqoop.json;

import java.util.ArrayList;
import java.util.List;

import org.apache.sqoop.model.MMultiInstance;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class MultiInstancesBean implements JsonBean {

  private static final String ALL = "all";

  private static final String INSTANCE_NAME = "name";

  private static final String INSTANCE_ALIAS = "alias";

  private List<MMultiInstance> multiInstances;

  /**
   * Filled only by restore. After a list restore it holds the last element, and the
   * single-instance constructor leaves it null.
   */
  private MMultiInstance mMultiInstance;

  public MultiInstancesBean() {
  }

  public MultiInstancesBean(MMultiInstance mMultiInstance) {
    this();
    this.multiInstances = new ArrayList<MMultiInstance>();
    this.multiInstances.add(mMultiInstance);
  }

  public MultiInstancesBean(List<MMultiInstance> multiInstances) {
    this.multiInstances = multiInstances;
  }

  public MMultiInstance getMultiInstance() {
    return this.mMultiInstance;
  }

  public List<MMultiInstance> getMultiInstances() {
    return this.multiInstances;
  }

  @SuppressWarnings("unchecked")
  @Override
  public JSONObject extract(boolean skipSensitive) {
    JSONArray array = new JSONArray();
    for (MMultiInstance mMultiInstance : multiInstances) {
      JSONObject object = new JSONObject();
      object.put(INSTANCE_NAME, mMultiInstance.getName());
      object.put(INSTANCE_ALIAS, mMultiInstance.getAlias());
      array.add(object);
    }
    JSONObject all = new JSONObject();
    all.put(ALL, array);
    return all;
  }

  @Override
  public void restore(JSONObject jsonObject) {
    JSONArray array = (JSONArray) jsonObject.get(ALL);
    if (array != null) {
      multiInstances = new ArrayList<MMultiInstance>();
      for (Object object : array) {
        // Must precede the add, because this call replaces mMultiInstance with the element just
        // read.
        restore((JSONObject) object);
        multiInstances.add(mMultiInstance);
      }
      return;
    }
    // Missing "name" or "alias" keys reach the constructor as null instead of failing here.
    mMultiInstance = new MMultiInstance((String) jsonObject.get(INSTANCE_NAME), (String) jsonObject.get(INSTANCE_ALIAS));
  }

}
