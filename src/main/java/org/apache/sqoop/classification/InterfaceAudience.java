package org.apache.sqoop.classification;

import java.lang.annotation.Documented;

/**
 * Who a class is meant for.
 */
public class InterfaceAudience {

  /** For any user of the library. */
  @Documented
  public @interface Public {
  }

  /** For this project alone. */
  @Documented
  public @interface Private {
  }

  private InterfaceAudience() {
  }
}
