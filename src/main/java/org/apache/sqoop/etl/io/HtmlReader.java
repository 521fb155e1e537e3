/*
 * LineReader that splits input on a caller-given delimiter, but returns the whole remaining input
 * from one readLine call with each delimiter replaced by a newline.
 */
package org.apache.sqoop.etl.io;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.util.LineReader;

public class HtmlReader extends LineReader {

    public HtmlReader(InputStream in, int bufferSize ,byte[] fieldDelimiterBytes) {
        super(in, bufferSize, fieldDelimiterBytes);
    }

    public HtmlReader(InputStream in, Configuration conf,byte[] fieldDelimiterBytes) throws IOException {
        super(in, conf, fieldDelimiterBytes);
    }

    /**
     * Reads all remaining lines and joins them, each followed by a newline.
     */
    @Override
    public int readLine(Text value, int maxLineLength) throws IOException {
        int size = 0;
        Text text = new Text();
        int lineSize = 0;
        StringBuilder sb = new StringBuilder();
        // super.readLine returns 0 only at end of input, since an empty line still counts its
        // delimiter bytes. With delimiter | and input a|b|, this builds a\nb\n and returns 4.
        while ((lineSize = super.readLine(text,maxLineLength)) != 0) {
           sb.append(text.toString()).append("\n");
            size += lineSize;
            text.clear();
        }
        value.set(sb.toString());
        return size;
    }
}
