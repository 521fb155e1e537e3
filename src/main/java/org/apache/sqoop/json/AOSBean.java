/*
 * Converts a list of permission entries and a separate total count to and from JSON. extract
 * writes each entry as an object of ten fields under "all" and the count under "sum". restore
 * reads the same shape back into a new list and count. Both directions use the same key constants,
 * so changing a key on one side breaks round trips.
 */
package org.apache.sqoop.json;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.sqoop.model.MAOSPermission;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class AOSBean implements JsonBean {

  /**
   * Null until the list constructor, the setter or restore supplies it. extract iterates it
   * directly, so a bean made with the no-argument constructor throws NullPointerException if
   * extracted before a list is set.
   */
  private List<MAOSPermission> permissions;
  
  /**
   * Written and read as "sum" and never derived from the list size. It stays 0 unless set or
   * restored.
   */
  private int permissionSum;
  
  private static final String ID = "id";
  
  /**
   * The admin flag travels under the JSON key "manage", not "admin".
   */
  private static final String ISADMIN = "manage";
  
  private static final String NAME = "name";
  
  private static final String FULLNAME = "fullname";
  
  private static final String TYPE = "type";
  
  private static final String EDITABLE = "edit";
  
  private static final String EXECUTABLE = "execute";
  
  private static final String GROUP_EDITABLE = "group_edit";
  
  private static final String JOBS_EDITABLE = "jobs_edit";
  
  private static final String JOBS_EXECUTABLE = "jobs_execute";
  
  private static final String ALL = "all";
  
  private static final String SUM = "sum";

  private static final Logger LOG = Logger.getLogger(AOSBean.class);

  public AOSBean() {
  }

  public AOSBean(List<MAOSPermission> permissions) {
    this.permissions = permissions;
  }

  public List<MAOSPermission> getPermissions() {
    return permissions;
  }
  
  public void setPermissions(List<MAOSPermission> permissions) {
    this.permissions=permissions;
  }

  public int getPermissionSum() {
    return permissionSum;
  }

  public void setPermissionSum(int permissionSum) {
    this.permissionSum = permissionSum;
  }

  @SuppressWarnings("unchecked")
  @Override
  public JSONObject extract(boolean skipSensitive) {
    JSONArray jsonArray = new JSONArray();
    JSONObject object = null;
    for (MAOSPermission perm : permissions) {
      // A fresh object per entry is required, because the array holds references and reusing one
      // object would make every element the last entry.
      object = new JSONObject();
      object.put(ID, perm.getId());
      object.put(ISADMIN, perm.isAdmin());
      object.put(NAME, perm.getName());
      object.put(FULLNAME, perm.getFullName());
      object.put(TYPE, perm.getType());
      object.put(EDITABLE, perm.isEditable());
      object.put(EXECUTABLE, perm.isExecutable());
      object.put(GROUP_EDITABLE, perm.isGroup_editable());
      object.put(JOBS_EDITABLE, perm.isJobs_editable());
      object.put(JOBS_EXECUTABLE, perm.isJobs_executable());
      jsonArray.add(object);
    }
    JSONObject all = new JSONObject();
    all.put(ALL, jsonArray);
    all.put(SUM, permissionSum);
    return all;
  }

  @Override
  public void restore(JSONObject jsonObject) {
    // Replaces any earlier list rather than appending to it.
    permissions = new ArrayList<MAOSPermission>();
    
    // The "all" key must be present. If it is missing, the array is null and the loop throws
    // NullPointerException.
    JSONArray array = (JSONArray) jsonObject.get(ALL);

    for (Object object : array) {
      JSONObject jsonObj = (JSONObject) object;
      MAOSPermission aosPerm = new MAOSPermission();
      aosPerm.setId((String) jsonObj.get(ID));
      aosPerm.setAdmin((Boolean) jsonObj.get(ISADMIN));
      aosPerm.setName((String) jsonObj.get(NAME));
      aosPerm.setFullName((String) jsonObj.get(FULLNAME));
      aosPerm.setType((String)jsonObj.get(TYPE));
      aosPerm.setEditable((Boolean) jsonObj.get(EDITABLE));
      aosPerm.setExecutable((Boolean) jsonObj.get(EXECUTABLE));
      aosPerm.setGroup_editable((Boolean) jsonObj.get(GROUP_EDITABLE));
      aosPerm.setJobs_editable((Boolean) jsonObj.get(JOBS_EDITABLE));
      aosPerm.setJobs_executable((Boolean) jsonObj.get(JOBS_EXECUTABLE));
      permissions.add(aosPerm);
    }
    // Going through the value's text accepts any integral JSON number. For example, json-simple
    // parses 12 as a Long, String.valueOf gives "12", and the result is 12. A missing "sum"
    // becomes "null" and throws NumberFormatException.
    int sum = Integer.valueOf(String.valueOf(jsonObject.get(SUM)));
    setPermissionSum(sum);
    
  }
}
