package org.apache.sqoop.json;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the parameters for loading resources of one model: model and resource name, start and
 * count, a sub-resource flag, SQL text, type code, name prefix and filter. The static maps
 * translate a model name such as "job_model" into a type code and a full-name prefix. No setter
 * here consults the maps, so type and fullNamePrefix stay empty until a caller copies values in.
 * The maps are public, mutable and shared by every instance.
 */
public class LoaderResource {
  private String modelName;
  private String resourceName;
  private long startNum;
  private long resCount;
  private boolean isSubResources;
  /**
   * SQL, type and fullNamePrefix start as empty strings, while filter starts as null. Callers
   * checking for "no value" must handle both.
   */
  private String SQL = "";
  private String type = "";
  private String fullNamePrefix = "";
private String filter;

  /**
   * Starts empty, and nothing in this class fills it.
   */
  public static Map<String, String> modelSqlMap = new HashMap<String, String>();
  
    /**
     * Maps each of the five model names to its type code as a string. For example,
     * "connection_model" gives "3".
     */
    public static Map<String, String> modelTypeMap = new HashMap<String, String>();
    static {
      modelTypeMap.put("job_model","0");
      modelTypeMap.put("group_model","4");
      modelTypeMap.put("connection_model","3");
      modelTypeMap.put("scheduler_model","1");
      modelTypeMap.put("service_model","2");
    }
    /**
     * The prefixes mostly repeat the model name, but "service_model" maps to "manage_".
     */
    public static Map<String, String> modelFullNamePrefixMap = new HashMap<String, String>();
    static {
      modelFullNamePrefixMap.put("job_model","job_");
      modelFullNamePrefixMap.put("group_model","group_");
      modelFullNamePrefixMap.put("connection_model","connection_");
      modelFullNamePrefixMap.put("scheduler_model","scheduler_");
      modelFullNamePrefixMap.put("service_model","manage_");
    }
    

  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  public String getResourceName() {
    return resourceName;
  }

  public void setResourceName(String resourceName) {
    this.resourceName = resourceName;
  }

  public long getStartNum() {
    return startNum;
  }

  public void setStartNum(long startNum) {
    this.startNum = startNum;
  }

  public long getResCount() {
    return resCount;
  }

  public void setResCount(long resCount) {
    this.resCount = resCount;
  }

  public boolean isSubResources() {
    return isSubResources;
  }

  public void setSubResources(boolean isSubResources) {
    this.isSubResources = isSubResources;
  }

  public String getSQL() {
    return SQL;
  }

  public void setSQL(String sQL) {
    SQL = sQL;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
  
  public String getFullNamePrefix() {
    return fullNamePrefix;
  }
  public void setFullNamePrefix(String fullNamePrefix) {
    this.fullNamePrefix = fullNamePrefix;
  }
  public String getFilter() {
    return filter;
  }
  public void setFilter(String filter) {
    this.filter = filter;
  }
}
