/*
 * Declares two mandatory inputs: a string column sized 255 and an Integer index.
 */
package org.apache.sqoop.transform;

import org.apache.sqoop.model.ConfigClass;
import org.apache.sqoop.model.Input;

@ConfigClass
public class SplitConfig {

    @Input(size = 255, mandatory = true)
    public String column;

    @Input(mandatory = true)
    public Integer index;

}
