package org.apache.sqoop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.sqoop.common.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDFSToolsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void checksAndMakesDirectoriesOnTheLocalFileSystem() throws Exception {
        Configuration conf = new Configuration();
        conf.set("fs.defaultFS", "file:///");
        HDFSTools tools = new HDFSTools(conf);
        String root = folder.getRoot().getAbsolutePath();

        Path plain = new Path(root, "a/b");
        assertFalse(tools.fileExist(plain));
        // A null permission is accepted, and the missing parent a is created together with b.
        tools.mkdir(plain, null);
        assertTrue(tools.fileExist(plain));

        Path restricted = new Path(root, "c");
        // Octal 0700 means read, write and execute for the owner only. The result is read back
        // through FileSystem, not through HDFSTools.
        tools.mkdir(restricted.toString(), new FsPermission((short) 0700));
        assertEquals(new FsPermission((short) 0700), FileSystem.get(conf).getFileStatus(restricted).getPermission());
        // an existing directory is left as it is
        tools.mkdir(restricted, new FsPermission((short) 0755));
        assertEquals(new FsPermission((short) 0700), FileSystem.get(conf).getFileStatus(restricted).getPermission());

        // This makes a plain file where a parent directory would be needed, so mkdir of file/d
        // cannot succeed.
        assertTrue(new File(root, "file").createNewFile());
        try {
            tools.mkdir(new Path(root, "file/d"), null);
            fail();
        } catch (SqoopException e) {
            assertEquals(CommonError.FAILED_TO_OPERATE_HDFS, e.getErrorCode());
        }
        try {
            // A blank string path fails with the same error code.
            tools.mkdir(" ", null);
            fail();
        } catch (SqoopException e) {
            assertEquals(CommonError.FAILED_TO_OPERATE_HDFS, e.getErrorCode());
        }
    }
}
