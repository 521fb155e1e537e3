package org.apache.sqoop.utils.file.split;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.etl.io.FileBean;
import org.apache.sqoop.etl.io.FileSplitInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 *A simple example
 * e.g1: we got file1 with size 50,file2 with size 40,file3 with size 70,
 *       we want to distribute them into 6 partitions.
 *
 *process like this:
 *  totalSize = 50+40+70 =160;
 *  partitionSize = totalSize / 6;  //partitionSize = 160/6 = 26.667 = 27
 *
 *  partition: file1's bytes from 0 to 26
 *  partition: file2's bytes from 0 to 26
 *  partition: file3's bytes from 0 to 26
 *  partition: file1's bytes from 27 to 49; file2's bytes from 27 to 30
 *  partition: file3's bytes from 27 to 53
 *  partition: file2's bytes from 31 to 39; file3's bytes from 54 to 69
 *
 */


public class FileSplitBySizeUnit extends FileSplit {
  private static final Logger LOG = LoggerFactory.getLogger(FileSplitBySizeUnit.class);

  private long perPartitionSize = 0;
  private List<List<FileSplitInfo>> outputSplits = new ArrayList<List<FileSplitInfo>>();
  private List<FileSplitInfo> curFileSplitInfoList = new LinkedList<FileSplitInfo>();
  private long curPartitionRequiredSize;

  private void generatePartitions() {
    curPartitionRequiredSize = perPartitionSize;

    List<FileSplitInfo> allFileSplitInfoList = new LinkedList<FileSplitInfo>();
    for (FileBean fileBean : inputFileBeans) {
        allFileSplitInfoList.add(new FileSplitInfo(fileBean));
    }

    for (int i = 0; i < allFileSplitInfoList.size(); ++i) {
      FileSplitInfo fileSplitInfo = allFileSplitInfoList.get(i);
      processOneFileSplitInfo(fileSplitInfo, allFileSplitInfoList);
    }

    //deal with the last slice-partition
    if (curPartitionRequiredSize != 0 && !curFileSplitInfoList.isEmpty()) {
      newSplits();
    }
  }

  private void processOneFileSplitInfo(FileSplitInfo fileSplitInfo, List<FileSplitInfo> allFileSplitInfoList) {

    //less than
    if (fileSplitInfo.getLength() < curPartitionRequiredSize) {
      curFileSplitInfoList.add(new FileSplitInfo(fileSplitInfo));
      curPartitionRequiredSize -= fileSplitInfo.getLength();
    }
    //equal to
    else if (fileSplitInfo.getLength() == curPartitionRequiredSize) {
      curFileSplitInfoList.add(new FileSplitInfo(fileSplitInfo));
      newSplits();
      curFileSplitInfoList.clear();
      curPartitionRequiredSize = perPartitionSize;
    }
    //more than
    else {
      splitOneFileSplitInfo(fileSplitInfo, allFileSplitInfoList);
    }
  }

  private void splitOneFileSplitInfo(FileSplitInfo fileSplitInfo, List<FileSplitInfo> allFileSplitInfoList) {
    FileSplitInfo newFileSplitInfo = new FileSplitInfo(fileSplitInfo);
    newFileSplitInfo.setLength(curPartitionRequiredSize);
    curFileSplitInfoList.add(newFileSplitInfo);
    newSplits();
    fileSplitInfo.setStartPos(fileSplitInfo.getStartPos() + curPartitionRequiredSize);
    fileSplitInfo.setLength(fileSplitInfo.getLength() - curPartitionRequiredSize);
    allFileSplitInfoList.add(new FileSplitInfo(fileSplitInfo));
    curFileSplitInfoList.clear();
    curPartitionRequiredSize = perPartitionSize;
  }

  private void newSplits() {
    outputSplits.add(new ArrayList<FileSplitInfo>(curFileSplitInfoList));
  }


  /**
   * calculate size
   */
  private long calcutePartitionSize() {
    /*
    get total size of all files
     */
    long fileTotalSize = 0;
    for (FileBean fileBean : inputFileBeans) {
      fileTotalSize += fileBean.getFileSize();
      if (fileTotalSize > Long.MAX_VALUE) {
        String errorInfo = String.format("The total sizes(%d) of input files is too big. ", fileTotalSize);
        throw new SqoopException(CommonError.SPLIT_FILE_FAILURE, errorInfo);
      }
    }
    /*
    calculate partition size
     */
    if (extractorType.getExtractorValue() <= 0) {
      throw new SqoopException(CommonError.SPLIT_FILE_FAILURE, "The file split number is less than zero.");
    }
    return (long) Math.ceil((double) fileTotalSize / extractorType.getExtractorValue());
  }


  /**
   * the main api
   */
  public List<List<FileSplitInfo>> split() {
    if (CollectionUtils.isEmpty(inputFileBeans)) {
      LOG.warn("The input file beans is empty.");
      return outputSplits;
    }

    switch (extractorType) {
      case NUM:
        perPartitionSize = calcutePartitionSize();
        break;
      case SIZE:
        perPartitionSize = extractorType.getExtractorValue();
        if (perPartitionSize <= 0) {
          throw new SqoopException(CommonError.SPLIT_FILE_FAILURE, "The file split size is not more than zero.");
        }
        break;
      default:
        throw new SqoopException(CommonError.INPUT_PARAMETER_INVALID, "The extractorType is illegal.");
     }

    generatePartitions();
    return outputSplits;

  }
}
