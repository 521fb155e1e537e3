/*
 * A named group of inputs, with a lookup of one string input by its full name.
 */
package org.apache.sqoop.model;

import java.util.List;

/**
 * A named group of inputs, read from one @ConfigClass.
 */
public class MConfig extends MValidatedElement {

  private final List<MInput<?>> inputs;

  public MConfig(String name, List<MInput<?>> inputs) {
    super(name);
    this.inputs = inputs;
  }

  public List<MInput<?>> getInputs() {
    return inputs;
  }

  public MStringInput getStringInput(String inputName) {
    // This is a linear search on the full name, such as "paths.path", and it returns the first
    // match or null. The cast throws ClassCastException when the match is not an MStringInput.
    for (MInput<?> input : inputs) {
      if (input.getName().equals(inputName)) {
        return (MStringInput) input;
      }
    }
    return null;
  }
}
