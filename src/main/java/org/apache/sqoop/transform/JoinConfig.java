/*
 * Declares two mandatory inputs, a list of column names and a separator string, both sized 255.
 */
package org.apache.sqoop.transform;

import java.util.List;

import org.apache.sqoop.model.ConfigClass;
import org.apache.sqoop.model.Input;

@ConfigClass
public class JoinConfig {

    @Input(size = 255, mandatory = true)
    public List<String> columns;

    @Input(size = 255, mandatory = true)
    public String separator;

}
