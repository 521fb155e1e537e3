/*
 * Gzip variant of the default codec that keeps its configuration handling.
 */
package org.apache.sqoop.compresssion;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class SqoopGzipCodec extends SqoopDefaultCodec {

    @Override
    public InputStream createInputStream(InputStream inputStream) throws IOException {
        // GZIPInputStream reads the header on construction, so input that is not gzip fails here
        // with an IOException.
        return new GZIPInputStream(inputStream);
    }

    @Override
    public String getDefaultExtension() {
        return ".gz";
    }

    @Override
    public String getCodecName() {
        return "GZIP";
    }
}
