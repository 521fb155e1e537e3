package org.apache.sqoop.model;

/**
 * One input of a config: its name, value, the flags of its @Input annotation and its kind.
 */
public class MInput<T> extends MValidatedElement {

  private final MInputType type;

  private final boolean sensitive;

  private final short size;

  private final boolean mandatory;

  private T value;

  public MInput(String name, MInputType type, Input input) {
    super(name);
    this.type = type;
    this.sensitive = input.sensitive();
    this.size = input.size();
    this.mandatory = input.mandatory();
  }

  public MInputType getType() {
    return type;
  }

  public boolean isSensitive() {
    return sensitive;
  }

  public short getSize() {
    return size;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    this.value = value;
  }
}
