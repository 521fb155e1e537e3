package org.apache.sqoop.utils;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * obs handle
 *
 */
public class ObsUtils {
  private static final Logger LOG = LoggerFactory.getLogger(ObsUtils.class);
  private static final String FS_DEFAULTFS = "fs.defaultFS";
  private static final String MAPREDUCE_JOB_HDFS_SERVERS = "mapreduce.job.hdfs-servers";
  private static final String SERVERS_CONNECTOR = ",";
  private static final String OBS_PREFIX = "obs://";
  private static final String HDFS_PREFIX = "hdfs://";
  private static final int JOB_SERVERS_LENGTH = 2;

  /**
   *
   * get obs config value
   *
   * @param configuration
   * @return
   */
  public static String getObsStr(Configuration configuration) {
    // An unset key gives null here, which the lookup turns into a null result.
    String hdfsServers = configuration.get(MAPREDUCE_JOB_HDFS_SERVERS);
    return getObsFileSystem(hdfsServers);
  }

  /**
   *
   * get hdfs config value
   *
   * @param configuration
   * @return
   */
  public static String getHdfsStr(Configuration configuration) {
    String hdfsServers = configuration.get(MAPREDUCE_JOB_HDFS_SERVERS);
    return getHdfsFileSystem(hdfsServers);
  }

  /**
   *
   * get the obs server from the hdfs servers
   *
   * @param mapreduceJobHdfsServers
   * @return
   */
  public static String getObsFileSystem(String mapreduceJobHdfsServers) {

    if (mapreduceJobHdfsServers == null || mapreduceJobHdfsServers.isEmpty()) {
      return null;
    }

    // mapreduce.job.hdfs-servers =obs://obs_name,hdfs://hdfs_name
    if (mapreduceJobHdfsServers.contains(SERVERS_CONNECTOR)) {

      String[] server = mapreduceJobHdfsServers.split(SERVERS_CONNECTOR);
      // A value such as a,b,c splits into three entries and is rejected; a value with no comma
      // never reaches this split and also gives null.
      if (server.length != JOB_SERVERS_LENGTH) {
        return null;
      }

      if (server[0].toLowerCase().startsWith(OBS_PREFIX) && server[1].toLowerCase().startsWith(HDFS_PREFIX)) {
        // obs
        return server[0];
      } else if (server[0].toLowerCase().startsWith(HDFS_PREFIX) && server[1].toLowerCase().startsWith(OBS_PREFIX)) {
        // obs
        return server[1];
      }
    }
    return null;
  }

  /**
   *
   * get the hdfs server from the hdfs servers
   *
   * @param mapreduceJobHdfsServers
   * @return
   */
  public static String getHdfsFileSystem(String mapreduceJobHdfsServers) {

    if (mapreduceJobHdfsServers == null || mapreduceJobHdfsServers.isEmpty()) {
      return null;
    }

    // mapreduce.job.hdfs-servers =obs://obs_name,hdfs://hdfs_name
    if (mapreduceJobHdfsServers.contains(SERVERS_CONNECTOR)) {

      String[] server = mapreduceJobHdfsServers.split(SERVERS_CONNECTOR);
      if (server.length != JOB_SERVERS_LENGTH) {
        return null;
      }

      if (server[0].toLowerCase().startsWith(OBS_PREFIX) && server[1].toLowerCase().startsWith(HDFS_PREFIX)) {
        // hdfs
        return server[1];
      } else if (server[0].toLowerCase().startsWith(HDFS_PREFIX) && server[1].toLowerCase().startsWith(OBS_PREFIX)) {
        // hdfs
        return server[0];
      }

    }

    return null;

  }

  /**
   *
   * set businessFs
   *
   * @param configuration
   */
  public static void setBusinessFileSystem(Configuration configuration) {
    String hdfsServers = configuration.get(MAPREDUCE_JOB_HDFS_SERVERS);

    String obsFileSystem = getObsFileSystem(hdfsServers);
    // Without an OBS entry, fs.defaultFS keeps whatever value the configuration already had.
    if (obsFileSystem != null) {
      String obsFs = getObsFileSystem(hdfsServers);
      LOG.info("use obs fileSystem is:"+obsFs);
      configuration.set(FS_DEFAULTFS, obsFs);
    }
  }

}
