/*
 * Describes one source file or empty directory by absolute name, size and server IP, plus extended
 * details in a FileBeanConn. Constructors that take a FileBeanConn store a clone of it, while the
 * others create a fresh one. equals and hashCode use name, size, server IP and the empty-directory
 * flag, but not the FileBeanConn. compareTo orders by size and then by server IP, and
 * generateHashKey places the size in the upper 32 bits of a long.
 */
package org.apache.sqoop.etl.io;

/**
 * 源文件Bean，包含文件名、大小、所属sever的ip
 *
 *
 */
public class FileBean {

    /**
     * Shift that moves the size into the upper half of the 64-bit keys built by both
     * generateHashKey methods.
     */
    private static final long HASH_CODE_SIZE_POS = 32l;

    protected String fileName; // absolute filename

    protected long fileSize; // file size

    // the server ip which the file is under
    protected String serverIp;

    protected boolean isEmptyDir;

    /**
     * extended infomation of the file
     */
    protected FileBeanConn fileBeanConn;

    public FileBean(String fileName, long fileSize, String serverIp) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.serverIp = serverIp;
        this.isEmptyDir = false;
        fileBeanConn = new FileBeanConn();
    }

    public FileBean(String fileName, long fileSize, String serverIp, boolean isEmptyDir) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.serverIp = serverIp;
        this.isEmptyDir = isEmptyDir;
        fileBeanConn = new FileBeanConn();
    }

    /**
     * Keeps its own clone of the given FileBeanConn rather than sharing the caller's instance; a
     * null argument is not accepted.
     */
    public FileBean(String fileName, long fileSize, String serverIp, FileBeanConn fileBeanConn) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.serverIp = serverIp;
        this.isEmptyDir = false;
        this.fileBeanConn = fileBeanConn.clone();
    }

    public FileBean(String fileName, long fileSize, String serverIp, boolean isEmptyDir, FileBeanConn fileBeanConn) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.serverIp = serverIp;
        this.isEmptyDir = isEmptyDir;
        this.fileBeanConn = fileBeanConn.clone();
    }

    /**
     * @param fileName
     *            set absolute filename
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return absolute filename
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileSize
     *            set file size
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * @return file size
     */
    public Long getFileSize() {
        return fileSize;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public FileBeanConn getFileBeanConn() {
        return fileBeanConn;
    }

    public void setFileBeanConn(FileBeanConn fileBeanConn) {
        this.fileBeanConn = fileBeanConn;
    }

    /**
     * Equal sizes fall back to the server IP's string order; otherwise only the sign of the size
     * difference is returned, e.g. size 10 against 4 gives 1.
     */
    public int compareTo(FileBean f) {
        long fSize = f.getFileSize();
        if (this.fileSize == fSize) {
            return serverIp.compareTo(f.getServerIp());
        } else {
            return ((this.fileSize - fSize) > 0) ? 1 : -1;
        }
    }

    /**
     * Example: size 3 and a name hash of -5 give (3 << 32) - 5 = 12884901883, so the size sets the
     * high part and the name hash lowers the key just below size << 32.
     */
    public long generateHashKey() {
        return (this.fileSize << FileBean.HASH_CODE_SIZE_POS) - Math.abs(this.fileName.hashCode());
    }

    /**
     * Same shift as the instance method without the name term, e.g. 3 gives 12884901888.
     */
    public static long generateHashKey(Long Key) {
        return (Key << FileBean.HASH_CODE_SIZE_POS);
    }

    @Override
    public int hashCode() {
        // The int cast keeps only the low 32 bits of the size, e.g. sizes 1 and 4294967297
        // contribute alike; equals still tells such beans apart.
        int result = 17;
        result += 37 * result + fileName.hashCode();
        result += 37 * result + (int) fileSize;
        result += 37 * result + serverIp.hashCode();
        result += 37 * result + Boolean.valueOf(isEmptyDir).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof FileBean)) {
            return false;
        }

        FileBean other = (FileBean) obj;
        // fileName and serverIp must be non-null here and in hashCode; the FileBeanConn takes no
        // part in equality.
        return fileName.equals(other.getFileName()) && fileSize == other.getFileSize() && serverIp.equals(other.getServerIp())
                && isEmptyDir == other.isEmptyDir();
    }

    public boolean isEmptyDir() {
        return isEmptyDir;
    }

    public void setEmptyDir(boolean isEmptyDir) {
        this.isEmptyDir = isEmptyDir;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FileBean:");
        sb.append(" serverIp=").append(serverIp);
        sb.append(" name=").append(fileName);
        sb.append(" size=").append(fileSize);
        return sb.toString();
    }

}
