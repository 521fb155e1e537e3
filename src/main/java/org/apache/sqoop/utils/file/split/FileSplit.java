/*
 * Abstract base for file-splitting strategies: it holds the input file beans and the extractor
 * type, and each subclass turns them into partitions through split(). The constructor starts the
 * list empty, so it is never null before the setter runs.
 */
package org.apache.sqoop.utils.file.split;

import java.util.ArrayList;
import java.util.List;

import org.apache.sqoop.etl.io.FileBean;
import org.apache.sqoop.etl.io.FileSplitInfo;
import org.apache.sqoop.job.etl.ExtractorType;

public abstract class FileSplit {
  protected List<FileBean> inputFileBeans;
  protected ExtractorType extractorType;

  public FileSplit() {
    inputFileBeans = new ArrayList<FileBean>();
  }

  /**
   * Stores the given list reference itself. It is protected, so same-package callers such as
   * FileSplitContext can set it.
   */
  protected void setInputFileBeans(List<FileBean> inputFileBeans) {
    this.inputFileBeans = inputFileBeans;
  }

  public ExtractorType getExtractorType() {
    return extractorType;
  }

  public void setExtractorType(ExtractorType extractorType) {
    this.extractorType = extractorType;
  }

  /**
   * Returns the partitions: each inner list is one partition of file pieces.
   */
  public abstract List<List<FileSplitInfo>> split();
}
