package org.apache.sqoop.utils;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.sqoop.language.Language;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Load resource file. This class will load the contents of the specified file
 * in the form of a key-value pair of a map
 *
 */
public class ResourcePropertiesUtils {

  private static final Logger LOG = LoggerFactory.getLogger(Language.class);

  private Map<String, String> configMap = new HashMap<String, String>();

  public ResourcePropertiesUtils(String fileName, String language) {
    this.initConf(fileName, new Locale(language));
  }

  public ResourcePropertiesUtils(String fileName) {
    Locale locale = new Locale("en");// English is used as
                                     // the default locale.
    this.initConf(fileName, locale);
  }

  /**
   * Automatically matches the language resource file according
   * to the language type.
   * 
   * @param fileName
   * @param locale
   */
  private void initConf(String fileName, Locale locale) {
    ResourceBundle bundle = ResourceBundle.getBundle(fileName, locale);
    Enumeration<String> keys = bundle.getKeys();
    String key = null;
    String value = null;
    while (keys.hasMoreElements()) {
      key = keys.nextElement();
      try {
        value = new String(bundle.getString(key).getBytes("ISO-8859-1"),
            "UTF-8");
        configMap.put(key.trim(), value.trim());
      } catch (UnsupportedEncodingException e) {
        LOG.error("initLanguageArr : " + key + "unsupported encoding");
      }
    }
    LOG.info("Load the path of the language configure : " + fileName);
  }

  public Map<String, String> getConfigMap() {
    return configMap;
  }

}
