package org.apache.sqoop.model;

/**
 * An input that holds a string.
 */
public class MStringInput extends MInput<String> {

  public MStringInput(String name, Input input) {
    super(name, MInputType.STRING, input);
  }
}
