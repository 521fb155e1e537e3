package org.apache.sqoop.etl.io;

import org.apache.hadoop.fs.Path;
import org.apache.log4j.Logger;

/**
 * Data of HDFS is transmitted between stages,
 * the java bean encapsulates the path of HDFS file and file size.
 *
 */
public class HdfsFileBean extends FileBean {
  private Path hdfsPath = null;
  public static final Logger LOG = Logger.getLogger(HdfsFileBean.class);

  public HdfsFileBean(Path hdfsPath, long fileSize, boolean isEmptyDir) {
    super(hdfsPath.toString(), fileSize, "", isEmptyDir);
    this.hdfsPath = hdfsPath;
  }

  public HdfsFileBean(Path hdfsPath, long fileSize) {
    super(hdfsPath.toString(), fileSize, "");
    this.hdfsPath = hdfsPath;
  }

  public Path getHdfsPath() {
    return hdfsPath;
  }

  public void setHdfsPath(Path hdfsPath) {
    this.hdfsPath = hdfsPath;
  }

  }
