/*
 * Tests how EmptyDir turns the configured empty-directory entries into directories under the task
 * attempt's output directory. It also checks that bad entries and bad paths fail with specific
 * error codes. A subclass records each mkdir call instead of touching a file system, so the test
 * can compare the computed paths directly.
 */
package org.apache.sqoop.etl.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.sqoop.CommonConstants;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.junit.Test;

public class EmptyDirTest {

    /** Records the directories it is asked to make. */
    private static class RecordingEmptyDir extends EmptyDir {
        final List<String> made = new ArrayList<String>();

        RecordingEmptyDir(String emptyDirs) {
            // Configuration(false) loads no default resources, so the empty-dir key holds only
            // what this constructor sets.
            super(new Configuration(false), "out", "attempt_1");
            // Passing null leaves the key unset; the first test uses that to cover the case where
            // nothing is configured.
            if (emptyDirs != null) {
                conf.set(CommonConstants.IMPORT_EMPTY_DIR_KEY, emptyDirs);
            }
        }

        @Override
        public void mkdir(String directory) {
            made.add(directory);
        }
    }

    @Test
    public void recreatesTheEmptyDirectoriesUnderTheAttemptDir() {
        // Three comma-separated entries, each a base and a directory joined by a semicolon. As
        // expected below, "in;in/a/b" keeps the part after the base ("out/attempt_1//a/b"),
        // "in;in" gives "out/attempt_1/in", and "/opt/in/;/opt/in/e/" gives "out/attempt_1//e"
        // without the trailing slash.
        RecordingEmptyDir emptyDir = new RecordingEmptyDir("in;in/a/b,in;in,/opt/in/;/opt/in/e/");
        emptyDir.create(true);
        assertEquals(Arrays.asList("out/attempt_1//a/b", "out/attempt_1/in", "out/attempt_1//e"), emptyDir.made);

        RecordingEmptyDir notKept = new RecordingEmptyDir("in;in/a");
        // With false no directory is made even though entries are set; the call with a null
        // setting is only required not to throw.
        notKept.create(false);
        new RecordingEmptyDir(null).create(true);
        assertEquals(0, notKept.made.size());
    }

    @Test
    public void badEntriesFailWithCreateDirFailed() {
        // Each entry is malformed in a different way: no semicolon, three parts, a directory
        // outside its base, and a path climbing above the root.
        for (String entry : new String[] {"in", "in;in/a;x", "in;other/a", "/;/../x"}) {
            RecordingEmptyDir emptyDir = new RecordingEmptyDir(entry);
            try {
                emptyDir.create(true);
                fail(entry);
            } catch (SqoopException e) {
                assertEquals(CommonError.CREATE_DIR_FAILED, e.getErrorCode());
            }
        }
    }

    @Test
    public void targetDirsNeedPathsWithANormalForm() {
        RecordingEmptyDir emptyDir = new RecordingEmptyDir(null);
        // Directory and base pairs that cannot be normalised: a blank directory, an empty base, a
        // directory whose ".." climbs above the root, and a directory outside its base.
        for (String[] paths : new String[][] {{" ", "in"}, {"in/a", ""}, {"/in/../../a", "/in"}, {"other/a", "in"}}) {
            try {
                emptyDir.generateTargetDir(paths[0], paths[1]);
                fail(paths[0]);
            } catch (SqoopException e) {
                assertEquals(CommonError.NORMALIZE_PATH_FAILURE, e.getErrorCode());
            }
        }
    }
}
