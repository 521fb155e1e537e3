/*
 * Runs the merge script built from CommonConstants.MERGE_FILE_SHELL_COMMAND through the local
 * execShellCmd, and checks the codes execShellCmd returns. Each merge case starts from an output
 * folder holding dir/part plus two attempt folders, attempt_7_m_0 and attempt_7_m_1, each with the
 * success mark file. The script moves files from marked attempts into the output folder and
 * resolves a clash with an existing file by the given mode. It then removes the attempt folders,
 * including in the ERROR mode and for unmarked attempts.
 */
package org.apache.sqoop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.sqoop.CommonConstants;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ShellExecutorTest {

    private static final String MARK = CommonConstants.SUCCESS_MARK_FILE;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mergeScriptMovesAttemptOutputsIntoTheOutputFolder() throws IOException {
        // OVERRIDE replaces old with new, moves the non-clashing file other and removes both
        // attempt folders.
        File out = outputWithTwoAttempts("override");
        assertEquals(0, merge(out, "OVERRIDE"));
        assertEquals("new\n", read(out, "dir/part"));
        assertEquals("other\n", read(out, "other"));
        assertFalse(new File(out, "attempt_7_m_0").exists());
        assertFalse(new File(out, "attempt_7_m_1").exists());

        out = outputWithTwoAttempts("append");
        // APPEND adds the new content after the old.
        assertEquals(0, merge(out, "APPEND"));
        assertEquals("old\nnew\n", read(out, "dir/part"));

        out = outputWithTwoAttempts("ignore");
        // IGNORE keeps the old file and drops the incoming one.
        assertEquals(0, merge(out, "IGNORE"));
        assertEquals("old\n", read(out, "dir/part"));

        out = outputWithTwoAttempts("rename");
        // RENAME keeps the old file and stores the incoming one with the attempt prefix's suffix
        // appended; with prefix attempt_7_m_, dir/part arrives as dir/part_7_m_.
        assertEquals(0, merge(out, "RENAME"));
        assertEquals("old\n", read(out, "dir/part"));
        assertEquals("new\n", read(out, "dir/part_7_m_"));

        out = outputWithTwoAttempts("error");
        // ERROR exits non-zero and leaves the old file, yet both attempt folders are still
        // removed.
        assertTrue(merge(out, "ERROR") != 0);
        assertEquals("old\n", read(out, "dir/part"));
        assertFalse(new File(out, "attempt_7_m_0").exists());
        assertFalse(new File(out, "attempt_7_m_1").exists());
    }

    @Test
    public void attemptsWithoutTheMarkFileAreDropped() throws IOException {
        File out = outputWithTwoAttempts("unmarked");
        // Without its mark file, attempt 0's dir/part is not merged, but its folder is removed
        // anyway.
        new File(out, "attempt_7_m_0/" + MARK).delete();
        assertEquals(0, merge(out, "OVERRIDE"));
        assertEquals("old\n", read(out, "dir/part"));
        assertFalse(new File(out, "attempt_7_m_0").exists());
    }

    @Test
    public void localCommandsReportTheirExitCodeAndTimeout() {
        assertEquals(ShellExecutor.EXEC_CMD_SUCCESS, ShellExecutor.execShellCmd("true", 10, true));
        // The command's exit code is passed through, and output on standard error does not change
        // it.
        assertEquals(3, ShellExecutor.execShellCmd("echo failed >&2; exit 3", 10, true));
        // A command still running when the limit of 1 runs out gives EXEC_TIMEOUT instead of an
        // exit code.
        assertEquals(ShellExecutor.EXEC_TIMEOUT, ShellExecutor.execShellCmd("sleep 10", 1, false));
        // This writes 200000 bytes to each of standard output and standard error. Exit code 4
        // arriving within the limit shows the command did not stall on its output.
        assertEquals(4, ShellExecutor.execShellCmd("head -c 200000 /dev/zero; head -c 200000 /dev/zero >&2; exit 4", 10, false));
        // A blank command is refused with EXEC_CMD_INPUT_PARAM_INVALID.
        assertEquals(ShellExecutor.EXEC_CMD_INPUT_PARAM_INVALID, ShellExecutor.execShellCmd(" ", 10, false));
    }

    private File outputWithTwoAttempts(String name) throws IOException {
        File out = folder.newFolder(name);
        write(out, "dir/part", "old\n");
        write(out, "attempt_7_m_0/dir/part", "new\n");
        write(out, "attempt_7_m_0/" + MARK, "");
        write(out, "attempt_7_m_1/other", "other\n");
        write(out, "attempt_7_m_1/" + MARK, "");
        return out;
    }

    private static int merge(File out, String type) {
        // The format arguments, in order, are the output folder, the mark file name, the clash
        // mode and the attempt folder prefix.
        String script = String.format(CommonConstants.MERGE_FILE_SHELL_COMMAND, out.getPath(), MARK, type, "attempt_7_m_");
        return ShellExecutor.execShellCmd(script, 30, true);
    }

    private static void write(File out, String path, String text) throws IOException {
        FileUtils.writeStringToFile(new File(out, path), text, StandardCharsets.UTF_8);
    }

    private static String read(File out, String path) throws IOException {
        return FileUtils.readFileToString(new File(out, path), StandardCharsets.UTF_8);
    }
}
