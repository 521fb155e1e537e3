package org.apache.sqoop.model;

import java.util.List;

/**
 * The configs of one part of a job or transform, of one config type, with their validators.
 */
public class MConfigList {

  private final List<MConfig> configs;

  private final MConfigType type;

  private final List<MValidator> validators;

  public MConfigList(List<MConfig> configs, MConfigType type, List<MValidator> validators) {
    this.configs = configs;
    this.type = type;
    this.validators = validators;
  }

  public List<MConfig> getConfigs() {
    return configs;
  }

  public MConfigType getType() {
    return type;
  }
}
