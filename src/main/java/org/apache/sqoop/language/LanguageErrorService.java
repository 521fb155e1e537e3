/*
 * Translates message keys into text for the calling thread's language, using per-language maps
 * read from the "languageErrorConfig" resource. The "en" map is loaded at construction and also
 * kept as default data. Other languages are loaded on first request and cached in errorMaps.
 * getMessage takes the thread's code from Language and looks up the uppercased key. extractMessage
 * splits a composite string on the language delimiter and translates each piece, keeping pieces
 * that have no translation.
 */
package org.apache.sqoop.language;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.sqoop.common.StringProcessing;
import org.apache.sqoop.utils.ResourcePropertiesUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanguageErrorService {
    private static final Logger LOG = LoggerFactory.getLogger(LanguageErrorService.class);
    private static final String LANGUAGE_CONF = "languageErrorConfig";
    private Map<String,String> defaultData;
    private static LanguageErrorService languageErrorService = new LanguageErrorService();
    private Map<String,Map<String,String>> errorMaps;
    private LanguageErrorService() {
        LOG.info("Begin to initialize  LanguageError server");
        errorMaps = new ConcurrentHashMap<String,Map<String,String>>();
        initLanguageErrorService();
        LOG.info("initialize  LanguageError server OK!");
    }
    public void initLanguageErrorService(){
        ResourcePropertiesUtils propertiesUtils = new ResourcePropertiesUtils(LANGUAGE_CONF,Language.LANGUAGE_DEFAULT);
        errorMaps.put(Language.LANGUAGE_DEFAULT, propertiesUtils.getConfigMap());
        setDefaultData(propertiesUtils.getConfigMap());
    }

    public static LanguageErrorService getInstance() {
        return languageErrorService;
    }

    /**
     * Uses the cached map for the thread's language, otherwise loads and caches it; if that load
     * yields null, the "en" default data serves this call.
     */
    public String getMessage(String message) {
        String currentLanguage = Language.getInstance().getCurrentLanguage().get();
        LOG.debug("getMessage currentLanguage:  {{}} message {{}}", currentLanguage, StringProcessing.processLogInject(message));

        Map<String,String> propertiesMapLan = errorMaps.get(currentLanguage);
        if(null == propertiesMapLan){
            ResourcePropertiesUtils propertiesUtils = new ResourcePropertiesUtils(LANGUAGE_CONF,currentLanguage);
            propertiesMapLan = propertiesUtils.getConfigMap();
            errorMaps.put(currentLanguage, propertiesMapLan);
            if(null == propertiesMapLan){
                propertiesMapLan = getDefaultData();
            }
        }
        if(null == propertiesMapLan){
            LOG.warn("Not found step metadata in configuration file:{{}} language {{}}",LANGUAGE_CONF,currentLanguage);
            // With no map available, the key comes back untranslated; a null key returns "" only
            // when a map was found.
            return message;
        }
        if(null == message){
            LOG.warn("Message is null!");
            return "";
        }
        // Lookup uses the uppercased key, so "err_01" finds an "ERR_01" entry; an absent key
        // yields null.
        return propertiesMapLan.get(message.toUpperCase());
    }

    public static String extractMessage(String message){
        // Null, empty or whitespace-only input is returned as it is.
        if(StringUtils.isBlank(message)){
            return message;
        }
        StringBuilder result = new StringBuilder();
        String[] arr = message.split(Language.LANGUAGE_DELIMITER);
        if(null != arr && arr.length >= 1){
            for(int i=0;i<arr.length;i++){
                String messageLan = LanguageErrorService.getInstance().getMessage(arr[i]);
                // A blank or null translation keeps the original piece, so pieces are joined in
                // order without the delimiter.
                if(StringUtils.isBlank(messageLan)){
                    result.append(arr[i]);
                }else{
                    result.append(messageLan);
                }
            }
            return result.toString();
        }
        return message;
    }

    public Map<String, String> getDefaultData() {
        return defaultData;
    }

    public void setDefaultData(Map<String, String> defaultData) {
        this.defaultData = defaultData;
    }
}
