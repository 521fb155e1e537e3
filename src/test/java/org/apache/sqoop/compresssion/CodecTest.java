/*
 * Compresses the word "hello" with the JDK's deflate and gzip output streams, then checks that
 * each Sqoop codec's input stream decompresses its own format back to the same text. Each buffer
 * is filled by write and later decoded by read.
 */
package org.apache.sqoop.compresssion;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class CodecTest {

    @Test
    public void codecsDecompressTheirInput() throws IOException {
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        write(new DeflaterOutputStream(deflated));
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        write(new GZIPOutputStream(gzipped));

        assertEquals("hello", read(new SqoopDefaultCodec(), deflated));
        assertEquals("hello", read(new SqoopGzipCodec(), gzipped));
    }

    private static void write(OutputStream out) throws IOException {
        out.write("hello".getBytes(StandardCharsets.UTF_8));
        // Closing writes the compressor's final block and trailer, so the buffer must only be read
        // after this; without it the codec would see a truncated stream.
        out.close();
    }

    private static String read(SqoopCompressionCodec codec, ByteArrayOutputStream data) throws IOException {
        try (InputStream in = codec.createInputStream(new ByteArrayInputStream(data.toByteArray()))) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }
}
