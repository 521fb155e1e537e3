/*
 * Holds a SubstringBetweenConfig as its @Config field, and TransformUtil loads it under the name
 * "SubstringBetween".
 */
package org.apache.sqoop.transform;

import org.apache.sqoop.model.Config;
import org.apache.sqoop.model.ConfigurationClass;

@ConfigurationClass
public class SubstringBetweenTransform {

    @Config
    public SubstringBetweenConfig config;

    public SubstringBetweenTransform() {
        config = new SubstringBetweenConfig();
    }

}
