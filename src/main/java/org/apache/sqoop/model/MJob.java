package org.apache.sqoop.model;

/**
 * A job's settings: the framework part and the connector part.
 */
public class MJob {

  private final MConfigList frameworkPart;

  private final MConfigList connectorPart;

  public MJob(MConfigList frameworkPart, MConfigList connectorPart) {
    this.frameworkPart = frameworkPart;
    this.connectorPart = connectorPart;
  }

  public MConfigList getFrameworkPart() {
    return frameworkPart;
  }

  public MConfigList getConnectorPart() {
    return connectorPart;
  }
}
