package org.apache.sqoop.job.etl;

/**
 * How the input is split among extractors: into a number of splits (NUM), or into splits of a
 * number of bytes each (SIZE). The value is that number.
 */
public enum ExtractorType {
  NUM,
  SIZE;

  private long extractorValue;

  public long getExtractorValue() {
    return extractorValue;
  }

  public void setExtractorValue(long extractorValue) {
    this.extractorValue = extractorValue;
  }
}
