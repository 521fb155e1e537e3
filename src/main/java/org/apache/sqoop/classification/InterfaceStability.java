package org.apache.sqoop.classification;

import java.lang.annotation.Documented;

/**
 * How stable a class's interface is.
 */
public class InterfaceStability {

  /** May change in any release. */
  @Documented
  public @interface Unstable {
  }

  private InterfaceStability() {
  }
}
