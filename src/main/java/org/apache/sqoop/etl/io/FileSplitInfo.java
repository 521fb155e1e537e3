/*
 * Describes the byte range of one file that a task reads: file name, start offset, length, server
 * IP and a FileBeanConn. A split built from a FileBean covers the whole file from offset 0, and
 * both building constructors clone the FileBeanConn. write and readFields must keep the same field
 * order, name, start, length, IP and then the FileBeanConn's own data, so a written split reads
 * back unchanged.
 */
package org.apache.sqoop.etl.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 分片信息，包含文件名、开始位置、长度、所属sever的ip
 *
 *
 */
public class FileSplitInfo {

    protected String fileName; // absolute filename

    protected long startPos; // start position

    protected long length; // length from start position

    // the server ip which the file is under
    protected String serverIp;

    /**
     * extended information of the file
     */
    protected FileBeanConn fileBeanConn;

    // copy constructor
    public FileSplitInfo(FileSplitInfo fileSplitInfo) {
        this.fileName = fileSplitInfo.getFileName();
        this.startPos = fileSplitInfo.getStartPos();
        this.length = fileSplitInfo.getLength();
        this.serverIp = fileSplitInfo.getServerIp();
        this.fileBeanConn = fileSplitInfo.getFileBeanConn().clone();
    }

    public FileSplitInfo(FileBean fileBean) {
        this.fileName = fileBean.getFileName();
        this.startPos = 0;
        this.length = fileBean.getFileSize();
        this.serverIp = fileBean.getServerIp();
        this.fileBeanConn = fileBean.getFileBeanConn().clone();
    }

    /**
     * Leaves every field null or zero for readFields to fill; write on such an instance fails
     * until fileName, serverIp and fileBeanConn are set.
     */
    public FileSplitInfo() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String file) {
        this.fileName = file;
    }

    public long getStartPos() {
        return startPos;
    }

    public void setStartPos(long start) {
        this.startPos = start;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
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
     * Reads in the order write uses and creates a base FileBeanConn to read the trailing extended
     * data.
     */
    public void readFields(DataInput in) throws IOException {
        this.fileName = in.readUTF();
        this.startPos = in.readLong();
        this.length = in.readLong();
        this.serverIp = in.readUTF();
        this.fileBeanConn = new FileBeanConn();
        this.fileBeanConn.readFields(in);
    }

    /**
     * writeUTF rejects null and strings whose modified UTF-8 form exceeds 65535 bytes, so fileName
     * and serverIp must be set and within that size.
     */
    public void write(DataOutput out) throws IOException {
        out.writeUTF(fileName);
        out.writeLong(startPos);
        out.writeLong(length);
        out.writeUTF(serverIp);
        this.fileBeanConn.write(out);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FileSplitInfo:");
        sb.append(" serverIp=").append(serverIp);
        sb.append(" fileName=").append(fileName);
        sb.append(" startPos=").append(startPos);
        sb.append(" length=").append(length);
        return sb.toString();
    }
}
