package org.apache.sqoop.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class annotation that specifies how represent configuration class.
 * 指定如何表示配置类的类注释
 * Each configuration class must be annotated with this annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigurationClass {
}
