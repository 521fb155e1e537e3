package org.apache.sqoop.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mark non static member variable as form.
 * 将非静态成员变量标记为form。
 * Annotation can be applied to any member variable of configuration classes.
 * This annotation can't be used together with @Input or @Validator annotation
 * to signal that this is just class that will appear in configuration object.
 * 注释可以应用到任何配置类的成员变量。
 * 此注释不能与@Input或@Validator注释一起使用，以发出此表单只是出现在配置对象中的类的信号。
 *
 * Note that this type of form should contain at least one Input or another
 * configuration class annotated with Form annotation.
 * 注意，这种类型的表单应该包含至少一个输入或另一个使用Form注释的配置类。
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
}
