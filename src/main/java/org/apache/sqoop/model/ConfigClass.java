package org.apache.sqoop.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Form class annotation that all forms needs to be annotated with
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigClass {

  /**
   * @return number of associated inputs
   */
  short defaultSize() default -1;
}
