/*
 * Chooses a splitting strategy from SplitType by reflection, creates it with its no-arg
 * constructor, and hands it the file beans and extractor type. getSplits then delegates to that
 * strategy. Both setters run in the constructor, so the strategy is fully set before any split
 * call.
 */
package org.apache.sqoop.utils.file.split;

import java.util.List;

import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.etl.io.FileBean;
import org.apache.sqoop.etl.io.FileSplitInfo;
import org.apache.sqoop.job.etl.ExtractorType;
import org.apache.sqoop.utils.Preconditions;

public class FileSplitContext {
  private FileSplit fileSplit = null;
  public FileSplitContext(List<FileBean> fileBeans, ExtractorType extractorType, SplitType splitType) {
    // Only fileBeans and splitType are checked here; a null extractorType is passed on unchanged.
    Preconditions.checkNotNull(fileBeans, CommonError.SPLIT_FILE_FAILURE, "The input param fileBeans is null");
    Preconditions.checkNotNull(splitType, CommonError.SPLIT_FILE_FAILURE, "The input param splitType is null");
    String className = splitType.getSplitAlgorithmClassName();
    try {
      // The cast sits inside the try, so a missing class, a failed instantiation or a
      // non-FileSplit class all surface as SPLIT_FILE_FAILURE.
      fileSplit = (FileSplit) Class.forName(className).newInstance();
    } catch (Exception e) {
      throw new SqoopException(CommonError.SPLIT_FILE_FAILURE, "Failed to reflect the class " + className, e);
    }
    fileSplit.setInputFileBeans(fileBeans);
    fileSplit.setExtractorType(extractorType);
  }

  /**
   * Every call runs the strategy's split() again on the same instance.
   */
  public List<List<FileSplitInfo>> getSplits() {
    return fileSplit.split();
  }
}
