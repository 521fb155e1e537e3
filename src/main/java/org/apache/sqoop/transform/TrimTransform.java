/*
 * Holds a TrimConfig as its @Config field, created in the constructor so it starts non-null.
 */
package org.apache.sqoop.transform;

import org.apache.sqoop.model.Config;
import org.apache.sqoop.model.ConfigurationClass;

@ConfigurationClass
public class TrimTransform {

    @Config
    public TrimConfig config;

    public TrimTransform() {
        config = new TrimConfig();
    }

}
