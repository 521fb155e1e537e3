/*
 * Codec that decompresses zlib-wrapped deflate data with InflaterInputStream and reports the
 * .deflate extension. SqoopGzipCodec extends it and overrides all three codec methods.
 */
package org.apache.sqoop.compresssion;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

import org.apache.hadoop.conf.Configurable;
import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Logger;

public class SqoopDefaultCodec implements Configurable, SqoopCompressionCodec {

    public static final Logger LOG = Logger.getLogger(SqoopDefaultCodec.class);

    Configuration conf;


    String codecName;
    @Override
    public void setConf(Configuration configuration) {
        this.conf = configuration;
    }

    @Override
    public Configuration getConf() {
        return this.conf;
    }

    @Override
    public InputStream createInputStream(InputStream inputStream) throws IOException {
        // The default Inflater expects a zlib header, so raw deflate data without one fails when
        // the stream is read, not when it is created here.
        return new InflaterInputStream(inputStream);
    }

    @Override
    public String getDefaultExtension() {
        return ".deflate";
    }

    @Override
    public String getCodecName() {
        return "Default";
    }
}
