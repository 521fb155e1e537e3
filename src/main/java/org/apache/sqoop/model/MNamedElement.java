package org.apache.sqoop.model;

/**
 * A model element with a name.
 */
public abstract class MNamedElement {

  private final String name;

  protected MNamedElement(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
