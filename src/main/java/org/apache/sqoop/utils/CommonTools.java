package org.apache.sqoop.utils;

import org.apache.commons.io.FilenameUtils;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;

/**
 * Helpers shared by the extract and load phases.
 */
public final class CommonTools {

    private CommonTools() {
    }

    /**
     * The path in normal form, without "." or ".." parts and without a trailing separator, so
     * "/opt/in/" and "/opt/in" are equal. A path with no normal form, such as one that climbs
     * above its root, throws NORMALIZE_PATH_FAILURE.
     */
    public static String normalizeFileName(String fileName) {
        String normalized = FilenameUtils.normalizeNoEndSeparator(fileName, true);
        if (normalized == null) {
            throw new SqoopException(CommonError.NORMALIZE_PATH_FAILURE, "The path " + fileName + " can't be normalized.");
        }
        return normalized;
    }
}
