/*
 * Wraps an MLanguage for JSON transfer: extract writes its language string under the key language,
 * and restore reads that key back into a new MLanguage held by the bean.
 */
package org.apache.sqoop.model.transformation;

import org.apache.sqoop.json.JsonBean;
import org.json.simple.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanguageBean implements JsonBean {
  private static final String LANGUAGE = "language";

  private static final Logger LOG = LoggerFactory.getLogger(LanguageBean.class);

  private MLanguage mLanguage;

  public LanguageBean(MLanguage mLanguage) {
    this.mLanguage = mLanguage;
  }



  /**
   * The no-argument form leaves mLanguage unset, so restore has to run before extract.
   */
  public LanguageBean() {
  }

  @Override
  public JSONObject extract(boolean skipSensitive) {
    JSONObject result = new JSONObject();

    result.put(LANGUAGE, mLanguage.getLanguage());
    return result;
  }

  @Override
  public void restore(JSONObject jsonObject) {

    String language = (String) jsonObject.get(LANGUAGE);
    MLanguage mLanguage = new MLanguage(language);
    LOG.debug("restore language  :  " + mLanguage.getLanguage());
    this.mLanguage = mLanguage;

  }
}
