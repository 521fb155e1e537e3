/*
 * Converts job groups to and from JSON. extract writes each group's id, name, auth and creation
 * user under "all", plus "total-num". restore accepts two shapes. A wrapper with "all" fills the
 * list and total. Otherwise the object is read as one group into the single jobGroup field. The
 * wrapper path reuses the single-group path for each element, using jobGroup as a scratch slot.
 */
package org.apache.sqoop.json;

import java.util.ArrayList;
import java.util.List;

import org.apache.sqoop.model.MJobGroup;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JobGroupBean implements JsonBean {

  private static final String ALL = "all";

  private static final String ID = "gid";

  private static final String NAME = "gname";
  
  private static final String AUTH = "auth";

  public static final String CREATION_USER = "creation-user";

  private static final String TOTAL_NUM = "total-num";

  /**
   * Set separately from the list, for example a count of all groups when the list holds only one
   * page. extract does not compute it.
   */
  private int totalNum;


  private List<MJobGroup> jobGroups;

  /**
   * Filled only by restore. After a list restore it holds the last element. The single-group
   * constructor leaves it null.
   */
  private MJobGroup jobGroup;

  public JobGroupBean() {
  }

  public JobGroupBean(MJobGroup jobGroup) {
    this();
    this.jobGroups = new ArrayList<MJobGroup>();
    this.jobGroups.add(jobGroup);
  }

  public JobGroupBean(List<MJobGroup> jobGroups) {
    this.jobGroups = jobGroups;
  }

  public MJobGroup getJobGroup() {
    return this.jobGroup;
  }

  public List<MJobGroup> getJobGroups() {
    return this.jobGroups;
  }

  @SuppressWarnings("unchecked")
  @Override
  public JSONObject extract(boolean skipSensitive) {
    JSONArray array = new JSONArray();
    for (MJobGroup jobGroup : jobGroups) {
      JSONObject object = new JSONObject();
      object.put(ID, jobGroup.getPersistenceId());
      object.put(NAME, jobGroup.getName());
      //加上权限信息
      object.put(AUTH, jobGroup.getAuth());
      object.put(CREATION_USER, jobGroup.getCreationUser());
      array.add(object);
    }
    JSONObject all = new JSONObject();
    all.put(ALL, array);
    all.put(TOTAL_NUM, totalNum);
    return all;
  }

  @Override
  public void restore(JSONObject jsonObject) {
    JSONArray array = (JSONArray) jsonObject.get(ALL);
    if (array != null) {
      jobGroups = new ArrayList<MJobGroup>();
      for (Object object : array) {
        // The recursive call overwrites jobGroup, so it must run before the add. Each element is
        // then a newly built group.
        restore((JSONObject) object);
        jobGroups.add(jobGroup);
      }
      // Required whenever "all" is present. A missing key throws NullPointerException, and casting
      // to Number accepts the Long that the parser produces.
      totalNum = ((Number) jsonObject.get(TOTAL_NUM)).intValue();
      return;
    }
    jobGroup = new MJobGroup((String) jsonObject.get(NAME));
    jobGroup.setPersistenceId((Long) jsonObject.get(ID));
    // "auth" is optional. When it is absent, setAuth is not called and the group keeps whatever
    // auth its constructor gave it.
    if (jsonObject.get(AUTH) != null) {
      jobGroup.setAuth(((Number) jsonObject.get(AUTH)).intValue());
    }
    jobGroup.setCreationUser((String) jsonObject.get(CREATION_USER));
  }

  public int getTotalNum() {
    return totalNum;
  }

  public void setTotalNum(int totalNum) {
    this.totalNum = totalNum;
  }

}
