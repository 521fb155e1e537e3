/*
 * Runs four of the library's features on input built right here and prints each result. Three
 * files are split by size into partitions, and a date macro inside a path is expanded. A string is
 * encrypted and decrypted with a token, and a job group is written as JSON.
 */
import java.util.Arrays;
import java.util.List;

import org.apache.sqoop.etl.io.FileBean;
import org.apache.sqoop.etl.io.FileSplitInfo;
import org.apache.sqoop.job.etl.ExtractorType;
import org.apache.sqoop.json.JobGroupBean;
import org.apache.sqoop.model.MJobGroup;
import org.apache.sqoop.utils.EncryptDecryptUtil;
import org.apache.sqoop.utils.file.split.FileSplitContext;
import org.apache.sqoop.utils.file.split.SplitType;

import com.huawei.sqoop.macro.MacroHandle;

/** A few of the library's jobs on input made here. */
public class Example {

    public static void main(String[] args) {
        List<FileBean> files = Arrays.asList(new FileBean("/in/a.csv", 50, "127.0.0.1"),
                new FileBean("/in/b.csv", 40, "127.0.0.1"), new FileBean("/in/c.csv", 70, "127.0.0.1"));
        // The count sits on the enum constant, so every later reader of ExtractorType.NUM in this
        // JVM sees 6, not just this call.
        ExtractorType.NUM.setExtractorValue(6);
        System.out.println("Three files of 50, 40 and 70 bytes split by size into 6 partitions:");
        // Each element of getSplits is one partition, given as a list of FileSplitInfo pieces of
        // the three input files.
        for (List<FileSplitInfo> partition : new FileSplitContext(files, ExtractorType.NUM, SplitType.SIZE).getSplits()) {
            System.out.println("  " + partition);
        }

        String path = "/data/@{dateformat(\"yyyy-MM-dd\",-1,DAYS)}@/part";
        // Only the text between @{ and }@ is replaced; per MacroHandleTest, this dateformat with
        // -1,DAYS yields yesterday's date.
        System.out.println("Macro: " + path + " -> " + MacroHandle.getInstance().replaceAllMacro(path));

        String encrypted = EncryptDecryptUtil.encrypt("secret", "token");
        System.out.println("Encrypted with a token: " + encrypted + " -> decrypted: " + EncryptDecryptUtil.decrypt(encrypted, "token"));

        MJobGroup group = new MJobGroup("nightly");
        group.setPersistenceId(1L);
        group.setCreationUser("admin");
        // extract(false) keeps sensitive values in the output.
        System.out.println("Job group as JSON: " + new JobGroupBean(group).extract(false).toJSONString());
    }
}
