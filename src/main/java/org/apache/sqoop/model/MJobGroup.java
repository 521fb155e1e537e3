/*
 * Models a named job group with an integer auth value on top of the accountable-entity base
 * fields, and copies itself through the clonable contract.
 */
package org.apache.sqoop.model;

/**
 * this class include manner of  Jobs Group
 *
 */
public class MJobGroup extends MAccountableEntity implements MClonable {

  private String name;
  private int auth;

  public MJobGroup(String name) {
    this.name = name;
  }

  public MJobGroup(MJobGroup other) {
    super(other);
    this.name = other.name;
    this.auth = other.auth;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "job group: " + name;
  }

  @Override
  public MJobGroup clone(boolean cloneWithValue) {
    // With values, the copy constructor carries the base fields and auth; without, only the name
    // survives and auth stays 0.
    if (cloneWithValue) {
      return new MJobGroup(this);
    } else {
      return new MJobGroup(name);
    }
  }

  public int getAuth() {
    return auth;
  }

  public void setAuth(int auth) {
    this.auth = auth;
  }
}
