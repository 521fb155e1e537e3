package org.apache.sqoop.model;

/**
 * OTHER is the fallback for forms that are neither connection nor job.
 */
public enum MConfigType { 
  /** Unknown form type.  未知的格式  **/
  OTHER,
  /** Handling connection * 处理连接.   **/
  CONNECTION,
  /** Handling job. 处理工作   **/
  JOB,
}
