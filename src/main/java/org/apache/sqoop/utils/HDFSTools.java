package org.apache.sqoop.utils;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.sqoop.common.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Util for operating HDFS
 *
 */
public class HDFSTools {
  private static Logger LOG = LoggerFactory.getLogger(HDFSTools.class);

  private FileSystem fs = null;

  public HDFSTools() {}

  /**
   * Constructor
   *
   * @param conf Hadoop Configuration
   */
  public HDFSTools(Configuration conf) {
    Preconditions.checkNotNull(conf, CommonError.FAILED_TO_OPERATE_HDFS,
            "the conf for creating HDFSClient is null.");
    try {
      // note: FileSystem.get() always get a shared object when
      // no "fs.hdfs.impl.disable.cache" is explicitly set to True,
      // which may cause "can not close an already closed object"
      // for other users.
      this.fs = FileSystem.get(conf);
    } catch (Exception e) {
      throw new SqoopException(CommonError.FAILED_TO_OPERATE_HDFS,
              "Failed to get the HDFS filesystem", e);
    }
  }

  /**
   * Determine whether the file exists
   *
   * @param path file path
   * @return boolean
   */
  public boolean fileExist(Path path) {
    Preconditions.checkNotNull(path, CommonError.FAILED_TO_OPERATE_HDFS,
            "the file path is null.");
    try {
      return this.fs.exists(path);
    } catch (Exception e) {
      throw new SqoopException(CommonError.FAILED_TO_OPERATE_HDFS,
              String.format("Failed to get the file %s status", path), e);
    }
  }

  /**
   * mkdir directory
   *
   * @param path
   * @param permission
   */
  public void mkdir(String path, FsPermission permission) {
    Preconditions.checkArgument(StringUtils.isNotBlank(path), CommonError.FAILED_TO_OPERATE_HDFS,
            "the file path is empty.");
    Path inputPath = new Path(path);
    mkdir(inputPath, permission);
  }

  /**
   * mkdir directory
   *
   * @param inputPath
   * @param permission
   */
  public void mkdir(Path inputPath, FsPermission permission) {
    if (fileExist(inputPath)) {
      LOG.debug("The path {} already exist.", inputPath);
      return;
    }
    boolean isSuccessful = false;
    try {
      if (permission == null) {
        isSuccessful = this.fs.mkdirs(inputPath);
      } else {
        isSuccessful = FileSystem.mkdirs(this.fs, inputPath, permission);
      }
    } catch (Exception e) {
      throw new SqoopException(CommonError.FAILED_TO_OPERATE_HDFS,
              "Failed to mkdir the path " + inputPath, e);
    }
    if (!isSuccessful) {
      throw new SqoopException(CommonError.FAILED_TO_OPERATE_HDFS,
              "Failed to mkdir the path " + inputPath);
    }
  }

}
