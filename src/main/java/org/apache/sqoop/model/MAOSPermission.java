/*
 * Holds one user's permission flags on a job group and its jobs as plain properties, with no
 * checks; unset fields keep Java's defaults of false and null.
 */
package org.apache.sqoop.model;

/**
 * A user's permissions on a job group or its jobs, as AOSBean sends them.
 */
public class MAOSPermission {

  /**
   * The id is a String here, unlike the long persistence ids of MAccountableEntity.
   */
  private String id;
  private boolean admin;
  private String name;
  private String fullName;
  private String type;
  private boolean editable;
  private boolean executable;
  /**
   * The underscore is part of the property name in the getters and setters too (isGroup_editable,
   * setGroup_editable). JavaBeans introspection therefore sees the properties group_editable,
   * jobs_editable and jobs_executable, and renaming them changes any mapping that relies on it.
   */
  private boolean group_editable;
  private boolean jobs_editable;
  private boolean jobs_executable;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public boolean isAdmin() {
    return admin;
  }

  public void setAdmin(boolean admin) {
    this.admin = admin;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public boolean isExecutable() {
    return executable;
  }

  public void setExecutable(boolean executable) {
    this.executable = executable;
  }

  public boolean isGroup_editable() {
    return group_editable;
  }

  public void setGroup_editable(boolean group_editable) {
    this.group_editable = group_editable;
  }

  public boolean isJobs_editable() {
    return jobs_editable;
  }

  public void setJobs_editable(boolean jobs_editable) {
    this.jobs_editable = jobs_editable;
  }

  public boolean isJobs_executable() {
    return jobs_executable;
  }

  public void setJobs_executable(boolean jobs_executable) {
    this.jobs_executable = jobs_executable;
  }
}
