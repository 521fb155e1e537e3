/*
 * Checks how FileSplitContext divides a list of files into groups of FileSplitInfo pieces.
 * SplitType.SIZE cuts files into byte ranges whose size comes from ExtractorType.SIZE or follows
 * from ExtractorType.NUM and the total size. SplitType.FILE keeps each file whole and only groups
 * the files. Other tests check that FileSplitInfo survives write and readFields, and check
 * equality, ordering and the hash key of FileBean and HdfsFileBean. The extractor value is set on
 * the enum constants themselves, so each test sets it before building a context.
 */
package org.apache.sqoop.utils.file.split;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.hadoop.fs.Path;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.etl.io.FileBean;
import org.apache.sqoop.etl.io.FileSplitInfo;
import org.apache.sqoop.etl.io.HdfsFileBean;
import org.apache.sqoop.job.etl.ExtractorType;
import org.junit.Test;

public class FileSplitTest {

    /**
     * Names the files file1, file2 and so on in order, all with the same server address.
     */
    private static List<FileBean> files(long... sizes) {
        List<FileBean> files = new ArrayList<FileBean>();
        for (int i = 0; i < sizes.length; i++) {
            files.add(new FileBean("file" + (i + 1), sizes[i], "127.0.0.1"));
        }
        return files;
    }

    /**
     * Renders each piece as name:start+length, ending each group with "| ", to match the expected
     * strings.
     */
    private static String describe(List<List<FileSplitInfo>> splits) {
        StringBuilder sb = new StringBuilder();
        for (List<FileSplitInfo> split : splits) {
            for (FileSplitInfo info : split) {
                sb.append(info.getFileName()).append(':').append(info.getStartPos()).append('+').append(info.getLength()).append(' ');
            }
            sb.append("| ");
        }
        return sb.toString();
    }

    @Test
    public void sizeSplitGivesThePartitionsOfTheExample() {
        // The total is 50 + 40 + 70 = 160. Five groups hold 27 bytes and the last holds 25, and a
        // group may join the tail of one file with the head of another, as in file1:27+23 with
        // file2:27+4.
        String expected = "file1:0+27 | file2:0+27 | file3:0+27 | file1:27+23 file2:27+4 | file3:27+27 | file2:31+9 file3:54+16 | ";
        ExtractorType.NUM.setExtractorValue(6);
        // NUM 6 gives the same groups as SIZE 27, since 160 / 6 rounded up is 27.
        assertEquals(expected, describe(new FileSplitContext(files(50, 40, 70), ExtractorType.NUM, SplitType.SIZE).getSplits()));
        ExtractorType.SIZE.setExtractorValue(27);
        assertEquals(expected, describe(new FileSplitContext(files(50, 40, 70), ExtractorType.SIZE, SplitType.SIZE).getSplits()));
        // An empty file list gives no groups.
        assertEquals(0, new FileSplitContext(files(), ExtractorType.SIZE, SplitType.SIZE).getSplits().size());
    }

    /**
     * The timeout makes the test fail instead of hang if a zero size is not refused.
     */
    @Test(timeout = 10000)
    public void sizeSplitRefusesASizeOfZero() {
        ExtractorType.SIZE.setExtractorValue(0);
        try {
            new FileSplitContext(files(50, 40), ExtractorType.SIZE, SplitType.SIZE).getSplits();
            fail();
        } catch (SqoopException e) {
            assertEquals(CommonError.SPLIT_FILE_FAILURE, e.getErrorCode());
        }
    }

    @Test
    public void fileSplitKeepsEveryFile() {
        List<FileBean> files = files(50, 40, 70, 0, 0, 10);
        ExtractorType.NUM.setExtractorValue(3);
        // The total here is 170, so NUM 3 gives three groups and SIZE 90 gives two. Empty files
        // still appear in some group.
        assertGroupsHoldAll(files, new FileSplitContext(files, ExtractorType.NUM, SplitType.FILE).getSplits(), 3);
        ExtractorType.SIZE.setExtractorValue(90);
        assertGroupsHoldAll(files, new FileSplitContext(files, ExtractorType.SIZE, SplitType.FILE).getSplits(), 2);
    }

    /**
     * Each file name must appear exactly once and start at 0, which shows no file was cut and none
     * was lost.
     */
    private static void assertGroupsHoldAll(List<FileBean> files, List<List<FileSplitInfo>> splits, int groups) {
        assertEquals(groups, splits.size());
        Set<String> names = new HashSet<String>();
        for (List<FileSplitInfo> split : splits) {
            for (FileSplitInfo info : split) {
                assertTrue(names.add(info.getFileName()));
                assertEquals(0, info.getStartPos());
            }
        }
        assertEquals(files.size(), names.size());
    }

    @Test
    public void splitInfoSurvivesWriteAndRead() throws IOException {
        // 100 bytes with SIZE 60 give the pieces 0+60 and 60+40, and the second piece is the one
        // serialized.
        HdfsFileBean bean = new HdfsFileBean(new Path("/data/part-0"), 100L);
        ExtractorType.SIZE.setExtractorValue(60);
        List<List<FileSplitInfo>> splits = new FileSplitContext(new ArrayList<FileBean>(Arrays.asList(bean)),
                ExtractorType.SIZE, SplitType.SIZE).getSplits();
        FileSplitInfo second = splits.get(1).get(0);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        second.write(new DataOutputStream(bytes));
        FileSplitInfo read = new FileSplitInfo();
        read.readFields(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(second.toString(), read.toString());
        // An HdfsFileBean has no server address, so serverIp is empty after the round trip.
        assertEquals("FileSplitInfo: serverIp= fileName=/data/part-0 startPos=60 length=40", read.toString());
    }

    @Test
    public void fileBeansCompareBySizeThenServer() {
        // The two-argument constructor matches passing false, giving equal objects with equal
        // hashes, while true makes them differ.
        HdfsFileBean bean = new HdfsFileBean(new Path("/data/a"), 3L, false);
        HdfsFileBean same = new HdfsFileBean(new Path("/data/a"), 3L);
        assertEquals(bean, same);
        assertEquals(bean.hashCode(), same.hashCode());
        assertNotEquals(bean, new HdfsFileBean(new Path("/data/a"), 3L, true));
        // compareTo ignores the path. The same size gives 0 and a smaller size gives -1, while at
        // equal size the server decides, so "b" after "a" gives 1.
        assertEquals(0, bean.compareTo(new HdfsFileBean(new Path("/data/b"), 3L)));
        assertEquals(-1, bean.compareTo(new FileBean("/data/a", 4L, "")));
        assertEquals(1, new FileBean("x", 3L, "b").compareTo(new FileBean("x", 3L, "a")));
        // The key is the size shifted left 32 bits minus the absolute hash of the path. The static
        // form uses the size alone, so 3 gives 3 << 32 = 12884901888.
        assertEquals((3L << 32) - Math.abs("/data/a".hashCode()), bean.generateHashKey());
        assertEquals(3L << 32, FileBean.generateHashKey(3L));
    }
}
