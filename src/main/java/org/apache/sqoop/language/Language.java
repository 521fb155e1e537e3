/*
 * Maps requested language strings onto a shared list of supported language codes loaded from the
 * "languageConfig" resource. Construction collects every config value whose key starts with the
 * support prefix, lowercased. filterLanguage returns the first listed code that the lowercased
 * request starts with, or "en" if none matches. setLanguage stores that filtered code in a
 * per-thread slot, which getLanguage(String) falls back to on null and other classes read through
 * getCurrentLanguage.
 */
package org.apache.sqoop.language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.sqoop.utils.ResourcePropertiesUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Language {
    private static final Logger LOG = LoggerFactory.getLogger(Language.class);
    private static Language language = new Language();
    public static final String LANGUAGE_DEFAULT = "en";
    public static final String LANGUAGE_BLANK = " ";
    public static final String LANGUAGE_DELIMITER = new String(new byte[]{1, 7, 38, 8, 1});
    private static final String LANGUAGE_CONF = "languageConfig";
    private ResourcePropertiesUtils languageConfig;
    private static final String LANGUAGE_SUPPORT = "org.apache.sqoop.language.support";
    private Locale locale;
    private List<String> languageArr;
    /**
     * Each thread reads "en" until setLanguage runs on that same thread.
     */
    private ThreadLocal<String> currentLanguage = new ThreadLocal<String>()
    {
        protected String initialValue() {
            return LANGUAGE_DEFAULT;
        }
    };
    protected Language(){
        locale = new Locale(LANGUAGE_DEFAULT);
        languageArr = new ArrayList<String>();
        languageConfig = new ResourcePropertiesUtils(LANGUAGE_CONF);
        initLanguage();
    }
    public static Language getInstance(){
        return language;
    }

    private void initLanguage(){
        initLanguageArr();
    }

    private void initLanguageArr(){
        Map<String,String> configMap = languageConfig.getConfigMap();
        if(null != configMap){
            for (Map.Entry<String, String> entry : configMap.entrySet()) {
                if(entry.getKey().startsWith(LANGUAGE_SUPPORT)){
                    // Codes are stored lowercase so the prefix match in filterLanguage ignores
                    // case; their order follows the config map's iteration order.
                    languageArr.add(entry.getValue().toLowerCase(Locale.getDefault()));
                    LOG.info("Load language configure : " + entry.getValue().toLowerCase(Locale.getDefault()));
                }
            }
        }else{
            LOG.info("Load language configure : null");
        }

    }

    /**
     * Inserts "_" plus lan before the last dot of def, or appends it when def has no dot; e.g.
     * "msg.properties" with "zh" gives "msg_zh.properties".
     */
    public String getConfigurations(String def, String lan){
        StringBuffer strBuf = new StringBuffer(def);
        int index = def.lastIndexOf(".");
        if(index == -1){
            index = def.length();
        }
        strBuf.insert(index,"_" + lan);
        return strBuf.toString();
    }
    public Locale getLocale(){
        return locale;
    }

    public String getLanguage(){
        return filterLanguage(locale.getLanguage());
    }
    public List<String> getLanguageArr(){
        return languageArr ;
    }
    private String filterLanguage(String langRes) {
        String langtoLower = langRes.toLowerCase(Locale.getDefault());
        for(String lan : languageArr){
            // Prefix matching lets a request such as "zh-cn" resolve to a listed "zh"; when
            // several entries match, the first in list order wins.
            if(langtoLower.startsWith(lan)){
                return lan;
            }
        }
        return LANGUAGE_DEFAULT;
    }
    public String getLanguage(Locale acceptLanguageHeader) {
        return filterLanguage(acceptLanguageHeader.getLanguage());
    }

    public String getLanguage(String lan) {
        if(lan == null){
            lan = currentLanguage.get();
        }
        return filterLanguage(lan);
    }

    /**
     * Only the filtered result is stored, so the slot holds a listed code or "en"; passing null
     * re-filters the thread's current value.
     */
    public void setLanguage(String acceptLanguage){
        String language = getLanguage(acceptLanguage);
        currentLanguage.set(language);
    }

    public ThreadLocal<String> getCurrentLanguage(){
        return currentLanguage;
    }
}
