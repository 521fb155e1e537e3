/*
 * Holds a ReverseConfig as its @Config field, created in the constructor, and TransformUtil loads
 * it under the name "Reverse".
 */
package org.apache.sqoop.transform;

import org.apache.sqoop.model.Config;
import org.apache.sqoop.model.ConfigurationClass;

@ConfigurationClass
public class ReverseTransform {

    @Config
    public ReverseConfig config;

    public ReverseTransform() {
        config = new ReverseConfig();
    }

}
