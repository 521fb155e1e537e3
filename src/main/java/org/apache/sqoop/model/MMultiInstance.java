/*
 * Models a multi instance with a fixed name and a changeable alias, and clones itself either with
 * or without the accountable-entity base fields.
 */
package org.apache.sqoop.model;

/**
 * this class include manner of a multi instance
 *
 */
public class MMultiInstance extends MAccountableEntity implements MClonable {

  private String name;
  private String alias;

  public MMultiInstance(String name, String alias) {
    this.name = name;
    this.alias = alias;
  }

  public MMultiInstance(MMultiInstance other) {
    super(other);
    this.name = other.name;
    this.alias = other.alias;
  }

  public String getName() {
    return name;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public String getAlias() {
    return alias;
  }

  @Override
  public String toString() {
    return "multiInstance" + ", name: " + name + "; alias: " + alias;
  }

  @Override
  public MMultiInstance clone(boolean cloneWithValue) {
    // Both branches keep name and alias; only the value-copy path also passes the base fields
    // through super(other).
    if (cloneWithValue) {
      return new MMultiInstance(this);
    } else {
      return new MMultiInstance(name, alias);
    }
  }
}
