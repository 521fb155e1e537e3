/*
 * Holder for one content object in a volatile field; getContent needs that object to be an Object
 * array or null, or the cast throws ClassCastException.
 */
package org.apache.sqoop.etl.io;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HiveData {
    private static final Logger LOG = LoggerFactory.getLogger(HiveData.class);

    private volatile Object content = null;

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return (Object[])this.content;
    }
}
