/*
 * Base for extra per-file details carried by FileBean and FileSplitInfo; clone gives each holder
 * its own copy, and readFields and write add nothing to a serialized split.
 */
package org.apache.sqoop.etl.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;

public class FileBeanConn implements Cloneable {

    @Override
    public FileBeanConn clone()  {
        try{
            return (FileBeanConn) super.clone();
        }catch (CloneNotSupportedException e) {
            throw new SqoopException(CommonError.ClONE_NOT_SUPPORTED);
        }
    }

    public void readFields(DataInput in) throws IOException {
    }

    public void write(DataOutput out) throws IOException {
    }
}
