/*
 * Holds constants shared by the extract and load phases, among them a bash template that merges
 * task attempt output into the output path. Its four %s slots take, in order, the output path,
 * mark file name, file operation type and attempt directory prefix. Each directory directly under
 * the output path whose path starts with that prefix is merged only when it holds the mark file,
 * and is removed afterwards either way. A file whose target exists is overwritten, appended,
 * dropped or aborts the merge under OVERRIDE, APPEND, IGNORE or ERROR; any other type renames
 * data.csv to data_01.csv for prefix attempt_01.
 */
package org.apache.sqoop;

/**
 * Commons constants for sqoop extract and load phase.
 *
 */
public final class CommonConstants {

    /**
     * Prevents instantiation; the class only holds constants.
     */
    private CommonConstants() {
    }

    /**
     * Used by EmptyDir.generateTargetDir to join the output path, the attempt id and the relative
     * directory into one target path.
     */
    public static final String FILE_SEPARATOR = "/";

    public static final String FIELD_SEPARATOR = ":";

    /**
     * Splits each empty-directory entry of the form inputPath;dirPath in EmptyDir.create, where an
     * entry must yield exactly two parts or the whole create call fails.
     */
    public static final String DELIMITER_SEMICOLON = ";";

    /**
     * name of task output mark file
     */
    public static final String SUCCESS_MARK_FILE = "_SUCCESS_MARK_FILE_FOR_SQOOP";

    public static final String YARN_SCHEDULER_CAPACITY_ROOT_QUEUE_DEFAULT = "default";

    public static final String YARN_APP_PRIORITY_LABEL_DEFAULT = "NORMAL";

    // the key of empty dir info
    public static final String IMPORT_EMPTY_DIR_KEY = "org.apache.sqoop.common.input.emptydir.list";

    /**
     * 文件合并Job的shell脚本
     * 用于输出目录下文件的移动以及合并客户端的文件上传下载结果
     * <p>
     * 1、读取得到输出路径& 中间目录 & 文件操作类型
     * <p>
     * 2、找到输出目录下的1-N层子目录
     * <p>
     * 3、取出中间目录中的文件
     * <p>
     * 4、生成输出目录中完整的目录结构
     * <p>
     * 4.1、如果目标结构目录不存在，直接move中间目录的文件或目录
     * <p>
     * 4.2、如果目标结构目录存在，则按照文件操作类型进行合并 覆盖：重命名的时候，直接覆盖。 追加：追加内容到result的文件末尾。
     * 忽略：忽略多余文件/目录。 报错：输出文件路径下有文件时报错
     */
    public static final String MERGE_FILE_SHELL_COMMAND = new StringBuilder("#!/bin/bash \n")
            .append("outputPath='%s';")
            .append("markFile='%s';")
            .append("fileOprType='%s';")
            .append("tempdir='%s';")
            .append("attemptPrefix='attempt';")
            .append("mrJobId=${tempdir#$attemptPrefix};")
            // Find all the attempt dirs under output path
            .append(
                    "childPaths=( $(find ${outputPath} -mindepth 1 -maxdepth 1 -type d | grep \"^${outputPath}/${tempdir}\") ) ; ")
            .append("for childPath in ${childPaths[@]} ; do ")
            // Check mark file
            .append("    markFileName=${childPath}/${markFile}; ")
            .append("    if [ $(find ${childPath} -mindepth 1 -maxdepth 1 -type f | grep \"^${markFileName}$\") ] ; then ")
            .append("        rm -rf -- ${markFileName};")
            // Find all children dirs and files under output attempt dirs
            .append(
                    "        childFiles=( $(find ${childPath} -mindepth 1 | sed \"s:^${childPath}/::g\") ) ; ")
            .append("        for childFile in ${childFiles[@]} ; do")
            .append("            newFile=${outputPath}/${childFile};")
            .append("            oldFile=${childPath}/${childFile};")
            .append("            if [ -d  ${oldFile} ] ; then")
            .append("                 mkdir -p -- ${newFile} ;")
            .append("                 continue ;")
            .append("            fi ;")
            .append("            newPath=${outputPath}/$(dirname -- ${childFile});")
            .append("            mkdir -p -- ${newPath};")
            .append("            if [ -f ${newFile} ]; then")
            // All fileOprType
            .append("                if [ ${fileOprType} = 'OVERRIDE' ] ; then")
            .append("                     mv -f -- ${oldFile} ${newPath};")
            .append("                elif [ ${fileOprType} = 'APPEND' ] ; then")
            .append("                     cat -- ${oldFile}  >>  ${newFile};")
            .append("                elif [ ${fileOprType} = 'IGNORE' ] ; then")
            .append("                     rm -rf -- ${oldFile};")
            .append("                elif [ ${fileOprType} = 'ERROR' ] ; then")
            .append("                     rm -rf -- ${outputPath}/${tempdir}*;")
            .append("                     exit -1;")
            .append("                else ")
            .append("                     filename=$(basename -- ${oldFile});")
            .append("                     oldname=${filename%%.*};")
            .append("                     newname=${oldname}$mrJobId;")
            .append("                     temp_newFileName=${newPath}/${filename/#$oldname/$newname};")
            .append("                      mv --  ${oldFile} ${temp_newFileName};")
            .append("                fi;")
            .append("            else ")
            .append("                mv -- ${childPath}/${childFile} ${newPath};")
            .append("            fi;")
            .append("        done;")
            .append("    fi;")
            .append("    rm -rf -- ${childPath};")
            .append("done").toString();
}
