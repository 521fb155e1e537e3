/*
 * Exercises the record types that carry rows between stores. A protobuf Hive row message is
 * round-tripped alone and length-delimited in a stream, and simple Hive and HBase holders are
 * checked for how they store and print values. Finally HtmlReader is shown to return a whole
 * document as a single record.
 */
package org.apache.sqoop.etl.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.hadoop.io.Text;
import org.junit.Test;

import com.google.protobuf.ByteString;

public class RecordsTest {

    @Test
    public void hiveRowsEncodeAndDecode() throws IOException {
        HiveDataBuf.HiveDataInfo row = HiveDataBuf.HiveDataInfo.newBuilder()
                .addColumnValue(ByteString.copyFromUtf8("1"))
                .addColumnValue(ByteString.copyFromUtf8("名字"))
                .addColumnValue(ByteString.EMPTY)
                .build();
        // The empty third column must still be counted, so the parsed row has three values, and
        // the multi-byte UTF-8 text must come back unchanged.
        HiveDataBuf.HiveDataInfo parsed = HiveDataBuf.HiveDataInfo.parseFrom(row.toByteArray());
        assertEquals(3, parsed.getColumnValueCount());
        assertEquals("名字", parsed.getColumnValue(1).toStringUtf8());
        assertEquals(row, parsed);

        // writeDelimitedTo puts each message's length before it, so two messages in one stream can
        // be read back one at a time; plain parseFrom would consume the rest of the stream as one
        // message.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        row.writeDelimitedTo(stream);
        HiveDataBuf.HiveDataInfo.newBuilder().addColumnValue(ByteString.copyFromUtf8("2")).build().writeDelimitedTo(stream);
        ByteArrayInputStream in = new ByteArrayInputStream(stream.toByteArray());
        assertEquals(row, HiveDataBuf.HiveDataInfo.parseDelimitedFrom(in));
        assertEquals("2", HiveDataBuf.HiveDataInfo.parseDelimitedFrom(in).getColumnValue(0).toStringUtf8());

        HiveData data = new HiveData();
        Object[] values = {"1", 2};
        data.setContent(values);
        HiveRecord record = new HiveRecord();
        record.setHiveData(data);
        // getContent must return the very array given to setContent, not a copy.
        assertSame(values, record.getHiveData().getContent());

        HiveExportRecord export = new HiveExportRecord();
        export.setFieldNames(new String[] {"id", "name"});
        // Only "id" is given a value, yet the field count follows the two names, so it is 2.
        export.setField("id", 1);
        assertEquals(2, export.getFieldNumber());
        assertEquals(1, export.getFieldValue("id"));
    }

    @Test
    public void hbaseRowsKeepTheirColumns() {
        HBaseExportRecord export = new HBaseExportRecord("t".getBytes(StandardCharsets.UTF_8), "row1".getBytes(StandardCharsets.UTF_8));
        // A null value is stored as an empty byte array, which the check below relies on.
        export.addColumn("cf".getBytes(StandardCharsets.UTF_8), "c1".getBytes(StandardCharsets.UTF_8), null);
        export.addColumn("cf".getBytes(StandardCharsets.UTF_8), "c1".getBytes(StandardCharsets.UTF_8), "v".getBytes(StandardCharsets.UTF_8));
        assertEquals("t", export.getTableName());
        assertEquals(2, export.getColumnNum());
        assertArrayEquals(new byte[0], export.getColumn(0).getValue());
        // columns are the same by family and column alone
        assertEquals(export.getColumn(0), export.getColumn(1));
        // Because equality ignores the value, the hash must ignore it too, or equal columns would
        // land in different hash buckets.
        assertEquals(export.getColumn(0).hashCode(), export.getColumn(1).hashCode());
        // A different column name makes the beans unequal even when family and value match.
        assertNotEquals(new HBaseColumnBean("cf", "c2", "v"), export.getColumn(1));
        assertEquals("[family:cf, column:c1, value:v]", export.getColumn(1).toString());

        HBaseRecord record = new HBaseRecord();
        record.setRowKey("row1".getBytes(StandardCharsets.UTF_8));
        record.setTableIndex(2);
        record.setColumnsValue(Arrays.asList("a".getBytes(StandardCharsets.UTF_8), "b".getBytes(StandardCharsets.UTF_8)));
        // 44 is the ASCII comma; toString prints delimiters as numbers but column values as text.
        record.setValueDelimiters(new byte[] {44});
        assertEquals("HBaseRecord info: rowkey=row1 tableIndex=2 columnsValue=[a,b] valueDelimiters=[44]", record.toString());
    }

    @Test
    public void htmlReaderReadsTheWholeDocumentAsOneRecord() throws IOException {
        byte[] html = "<html>\n<body>x</body>\n</html>\n".getBytes(StandardCharsets.UTF_8);
        // The 8-byte buffer is far smaller than the document and a newline is given as delimiter.
        // Even so, the first readLine returns all the bytes with their newlines kept, and the
        // second returns 0 at end of input.
        HtmlReader reader = new HtmlReader(new ByteArrayInputStream(html), 8, "\n".getBytes(StandardCharsets.UTF_8));
        Text text = new Text();
        assertEquals(html.length, reader.readLine(text, Integer.MAX_VALUE));
        assertEquals("<html>\n<body>x</body>\n</html>\n", text.toString());
        assertEquals(0, reader.readLine(text, Integer.MAX_VALUE));
        reader.close();
    }
}
