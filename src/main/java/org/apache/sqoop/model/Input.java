package org.apache.sqoop.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mark non static member variable as input.
 * 将非静态成员变量标记为输入
 * Annotation can be applied to any member variable of configuration classes.
 * It is assume that non-annotated variable is not relevant for the
 * configuration itself, so it should be ignored.
 * 注释可以应用到任何配置类的成员变量。
 * 假定非标注变量与*配置本身不相关，因此应该*被忽略。
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Input {

  /**
   * @return Is the input marked as sensitive
   * 表示输入被标记为敏感
   */
  boolean sensitive() default false;

  /**
   * If this config is of type MAP or LIST then we can optionally specify the
   * maximum allowed elements for in the map or list. Set -1 if no limit
   * 如果这个配置是MAP或LIST类型的，那么我们可以选择指定允许存在于map或list中的最大元素个数。如果没有限制，设置为-1
   *
   * @return "maximum allowed elements for in the map or list. Set -1 if no limit
   * 表示在map和List中最大允许值
   */
  short size() default -1;

  /**
   * @return Is the input required to hold a value
   */
  boolean mandatory() default false;
}
