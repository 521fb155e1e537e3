/*
 * Splits by whole files: AverageGrouping.averageGroup groups the input beans according to
 * extractorType, and each bean is then wrapped in a FileSplitInfo. Files are never cut, so a
 * partition holds only complete files, and the group order is kept.
 */
package org.apache.sqoop.utils.file.split;

import java.util.LinkedList;
import java.util.List;

import org.apache.sqoop.etl.io.FileBean;
import org.apache.sqoop.etl.io.FileSplitInfo;
import org.apache.sqoop.utils.AverageGrouping;

public class FileSplitByFileUnit extends FileSplit {
  public List<List<FileSplitInfo>> split(){
    return TransFileBeans2FileSplitInfoes(AverageGrouping.averageGroup(inputFileBeans, extractorType));
  }
  /**
   * Builds one inner LinkedList per group in the same order. An empty group yields an empty
   * partition.
   */
  private List<List<FileSplitInfo>> TransFileBeans2FileSplitInfoes(List<List<FileBean>>  inputFileBeans){
    List<List<FileSplitInfo>> fileSplitInfoes = new LinkedList();
    for (List<FileBean> fileBeans : inputFileBeans) {
      List<FileSplitInfo> fileSplitInfoList = new LinkedList();
      for (FileBean fileBean : fileBeans) {
        fileSplitInfoList.add(new FileSplitInfo(fileBean));
      }
      fileSplitInfoes.add(fileSplitInfoList);
    }
    return fileSplitInfoes;
  }
}
