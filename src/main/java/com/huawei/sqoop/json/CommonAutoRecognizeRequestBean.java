package com.huawei.sqoop.json;

import org.apache.commons.lang3.StringUtils;

/**
 * Base of the auto-recognise requests: the node asked about and the type of the request.
 */
public abstract class CommonAutoRecognizeRequestBean {

    protected String node = null;

    protected String type = null;

    public boolean isParamValid() {
        return StringUtils.isNotEmpty(node) && StringUtils.isNotEmpty(type);
    }
}
