/*
 * Abstract base for decompressing streams that wrap an underlying stream; subclasses supply bulk
 * read, resetState and, since InputStream requires it, single-byte read().
 */
package org.apache.sqoop.compresssion;

import java.io.IOException;
import java.io.InputStream;

public abstract class SqoopCompressionInputStream extends InputStream{

    protected final InputStream in;

    protected SqoopCompressionInputStream(InputStream in) throws IOException {
        this.in = in;
    }

    public abstract int read(byte[] b, int off, int len)
            throws IOException;

    public abstract void resetState() throws IOException;
}
