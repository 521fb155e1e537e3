/*
 * Maps each split mode to the fully qualified class name of its FileSplit strategy, which
 * FileSplitContext loads by reflection.
 */
package org.apache.sqoop.utils.file.split;

public enum SplitType {
  /**
   * Names come from class literals, so they follow any class rename.
   */
  FILE(FileSplitByFileUnit.class.getName()),
  SIZE(FileSplitBySizeUnit.class.getName());

  private String splitAlgorithmClassName;

  SplitType(String splitAlgorithmClassName) {
    this.splitAlgorithmClassName = splitAlgorithmClassName;
  }

  public String getSplitAlgorithmClassName() {
    return splitAlgorithmClassName;
  }
}
