package org.apache.sqoop.compresssion;

import java.io.IOException;
import java.io.InputStream;

public interface SqoopCompressionCodec {

    public InputStream createInputStream(InputStream in) throws IOException ;

    /**
     * Get the default filename extension for this kind of compression.
     * @return the extension including the '.'
     */
    String getDefaultExtension();

    public String getCodecName();

}
