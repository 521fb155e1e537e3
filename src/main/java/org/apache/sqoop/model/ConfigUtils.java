package org.apache.sqoop.model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the annotated configuration classes into the config model.
 */
public final class ConfigUtils {

  private ConfigUtils() {
  }

  /**
   * Reads each @Config field of a @ConfigurationClass, and the @Input fields of its @ConfigClass
   * type. An input is named "config.input". Where a configuration object is given, the inputs
   * take its values.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static List<MConfig> toConfigs(Class klass, Object configuration) {
    List<MConfig> configs = new ArrayList<MConfig>();
    try {
      for (Field configField : klass.getDeclaredFields()) {
        if (!configField.isAnnotationPresent(Config.class)) {
          continue;
        }
        String configName = configField.getName();
        Object configValue = configuration == null ? null : configField.get(configuration);
        List<MInput<?>> inputs = new ArrayList<MInput<?>>();
        for (Field inputField : configField.getType().getDeclaredFields()) {
          Input input = inputField.getAnnotation(Input.class);
          if (input == null) {
            continue;
          }
          String inputName = configName + "." + inputField.getName();
          Class<?> type = inputField.getType();
          MInput mInput;
          if (type == String.class) {
            mInput = new MStringInput(inputName, input);
          } else if (type == Integer.class || type == int.class) {
            mInput = new MInput<Integer>(inputName, MInputType.INTEGER, input);
          } else {
            mInput = new MInput<Object>(inputName, MInputType.OTHER, input);
          }
          if (configValue != null) {
            mInput.setValue(inputField.get(configValue));
          }
          inputs.add(mInput);
        }
        configs.add(new MConfig(configName, inputs));
      }
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException("Can't read the configuration of " + klass.getName(), e);
    }
    return configs;
  }
}
