/*
 * Recreates, under a task attempt's output directory, the empty source directories listed in the
 * job configuration. create reads entries of the form inputPath;dirPath from the configuration
 * key, turns each into outputPath/attemptId/relative part via generateTargetDir, and passes the
 * result to the subclass's mkdir. The relative part is the text of the directory path after the
 * input path, or the directory's own name when both paths are equal. Any failure in the loop,
 * including a malformed entry, is rethrown as CREATE_DIR_FAILED naming the last target computed.
 */
package org.apache.sqoop.etl.io;

import static org.apache.commons.lang.StringUtils.isBlank;
import static org.apache.commons.lang.StringUtils.isNotBlank;
import static org.apache.sqoop.CommonConstants.DELIMITER_SEMICOLON;
import static org.apache.sqoop.CommonConstants.FILE_SEPARATOR;
import static org.apache.sqoop.CommonConstants.IMPORT_EMPTY_DIR_KEY;
import static org.apache.sqoop.utils.CommonTools.normalizeFileName;
import static org.apache.sqoop.utils.Preconditions.checkArgument;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmptyDir {

    private static final Logger LOG = LoggerFactory.getLogger(EmptyDir.class);

    protected String outputPath;

    // get the dir name of loader task
    protected String mapTaskAttemptId;

    protected Configuration conf;

    public EmptyDir(Configuration conf, String outputPath, String mapTaskAttemptId) {
        this.conf = conf;
        this.outputPath = outputPath;
        this.mapTaskAttemptId = mapTaskAttemptId;
    }

    /**
     * Returns an empty array when the key is unset, so create then loops over nothing instead of
     * failing the task.
     */
    public String[] getSourceDir() {
        String[] dirArr = conf.getStrings(IMPORT_EMPTY_DIR_KEY);
        if (dirArr == null) {
            // not fail the task when get the empty dir failure
            LOG.warn("Get source empty dir array failure from {}", IMPORT_EMPTY_DIR_KEY);
            return new String[0];
        }
        LOG.info("get source empty dir array, {}", Arrays.toString(dirArr));
        return dirArr;
    }

    /**
     * Both arguments must be non-blank; the result is the output path, the attempt id and the
     * relative part from dropPrefixPath, joined with slashes.
     */
    public String generateTargetDir(String dirPath, String inputPath) {
        checkArgument(isNotBlank(dirPath), CommonError.NORMALIZE_PATH_FAILURE, dirPath);
        checkArgument(isNotBlank(inputPath), CommonError.NORMALIZE_PATH_FAILURE, inputPath);

        StringBuilder targetName = new StringBuilder();
        targetName.append(outputPath).append(FILE_SEPARATOR);
        targetName.append(mapTaskAttemptId).append(FILE_SEPARATOR);
        targetName.append(dropPrefixPath(dirPath, inputPath));
        return targetName.toString();
    }

    private String dropPrefixPath(String dirPath, String inputPath) {
        dirPath = normalizeFileName(dirPath);
        inputPath = normalizeFileName(inputPath);
        String targetPath = "";
        // if the input path equal the path of empty dir
        // we take the file name as the target path
        if (inputPath.equals(dirPath)) {
            targetPath = new File(dirPath).getName();
        }
        else {
            // substringAfter yields an empty string when inputPath does not occur in dirPath,
            // which the blank check below then rejects.
            targetPath = StringUtils.substringAfter(dirPath, inputPath);
        }
        // Rejects a blank relative part, e.g. from a root path whose name is empty or an input
        // path not found in the directory path, so no entry maps onto the attempt directory
        // itself.
        if (isBlank(targetPath)) {
            throw new SqoopException(CommonError.NORMALIZE_PATH_FAILURE, "The directory name " + dirPath + " is incorrect.");
        }
        return targetPath;
    }

    /**
     * @param keepDirStruct
     *            whether keep dir struct
     */
    public void create(boolean keepDirStruct) {
        if (!keepDirStruct) {
            // not keep dir struct, just return.
            return;
        }

        String[] dirArr = getSourceDir();
        // Declared outside the try so the error message can name the directory being handled; it
        // is still null if the first entry fails before a target is built.
        String targetDir = null;
        try {
            for (String dirInfo : dirArr) {
                // the empty dirInfo format is {inputPath};{empty subDirPath}
                // Example: inputPath= /opt/inputDir4Localhost/, dirPath= /opt/inputDir4Localhost/emptydir1/d
                String[] emptyDirInfo = StringUtils.split(dirInfo, DELIMITER_SEMICOLON);
                // StringUtils.split treats adjacent semicolons as one and drops empty tokens, so
                // 'a;;b' yields two parts while ';b' yields only one and is rejected.
                if (emptyDirInfo == null || emptyDirInfo.length != 2) {
                    throw new SqoopException(CommonError.INPUT_PARAMETER_INVALID, "Invalid param. request two elements.");
                }

                String inputPath = emptyDirInfo[0];
                String dirPath = emptyDirInfo[1];
                targetDir = generateTargetDir(dirPath, inputPath);
                mkdir(targetDir);
            }
        } catch(Exception e) {
            // Wraps every failure, including the INPUT_PARAMETER_INVALID and
            // NORMALIZE_PATH_FAILURE thrown above, in CREATE_DIR_FAILED.
            throw new SqoopException(CommonError.CREATE_DIR_FAILED, "Failed to create the empty dir : " + targetDir);
        }
    }

    /**
     * Subclasses create the directory on their target file system; create calls it once per listed
     * entry, in configuration order.
     */
    public abstract void mkdir(String directory);

}
