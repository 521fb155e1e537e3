/*
 * Checks small helpers. ObsUtils picks the obs and hdfs entries out of the comma list of job
 * servers and can point fs.defaultFS at the obs entry. VersionInfo returns the fields of the
 * package annotation. SqoopProperties reports doAs and the running mode from added keys.
 * StringHelper removes tabs and line breaks, and ValidateUtil accepts job_1-A but not a name with
 * a space or an empty one.
 */
package org.apache.sqoop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.hadoop.conf.Configuration;
import org.apache.sqoop.common.VersionInfo;
import org.junit.Test;

public class HelpersTest {

    @Test
    public void obsAndHdfsServersArePickedFromTheJobServers() {
        // The obs entry is found whichever position it holds in the list.
        assertEquals("obs://bucket", ObsUtils.getObsFileSystem("obs://bucket,hdfs://nn:8020"));
        assertEquals("obs://bucket", ObsUtils.getObsFileSystem("hdfs://nn:8020,obs://bucket"));
        assertEquals("hdfs://nn:8020", ObsUtils.getHdfsFileSystem("obs://bucket,hdfs://nn:8020"));
        // A result comes only from a list of exactly two entries. Three entries give null even
        // though one is obs, a lone hdfs entry gives null, and two hdfs entries have no obs.
        assertNull(ObsUtils.getObsFileSystem("obs://a,hdfs://b,hdfs://c"));
        assertNull(ObsUtils.getHdfsFileSystem("hdfs://nn:8020"));
        assertNull(ObsUtils.getObsFileSystem("hdfs://a,hdfs://b"));

        // Passing false loads no default resources, so only the keys set here exist.
        Configuration conf = new Configuration(false);
        conf.set("fs.defaultFS", "hdfs://nn:8020");
        // Without mapreduce.job.hdfs-servers, fs.defaultFS stays as it was. Once that list holds
        // an obs entry, the second call switches fs.defaultFS to it.
        ObsUtils.setBusinessFileSystem(conf);
        assertEquals("hdfs://nn:8020", conf.get("fs.defaultFS"));
        conf.set("mapreduce.job.hdfs-servers", "hdfs://nn:8020,obs://bucket");
        assertEquals("obs://bucket", ObsUtils.getObsStr(conf));
        assertEquals("hdfs://nn:8020", ObsUtils.getHdfsStr(conf));
        ObsUtils.setBusinessFileSystem(conf);
        assertEquals("obs://bucket", conf.get("fs.defaultFS"));
    }

    @Test
    public void versionInfoReadsThePackageAnnotation() {
        // Each getter returns one field of the annotation compiled into the package.
        assertEquals("2.0.0-SNAPSHOT", VersionInfo.getVersion());
        assertEquals("Unknown", VersionInfo.getRevision());
        assertEquals("user", VersionInfo.getUser());
        assertEquals("Sun Dec 14 04:14:38 CST 2014", VersionInfo.getDate());
        assertEquals("file:///usr1/code/build/loader/common", VersionInfo.getUrl());
    }

    @Test
    public void smallHelpers() {
        // isDoAs is expected to be false before the key is added, so this relies on nothing
        // earlier in the same JVM having added it to the instance from getInstance.
        SqoopProperties properties = SqoopProperties.getInstance();
        assertFalse(properties.isDoAs());
        properties.add("org.apache.sqoop.security.authentication.enable.doAs", "true");
        properties.add("org.apache.sqoop.running_mode", "cluster");
        assertTrue(properties.isDoAs());
        assertEquals("cluster", properties.getRunningMode());

        // Tabs, carriage returns and line feeds are removed while spaces stay, so "a\tb\r\nc d"
        // becomes "abc d".
        assertEquals("abc d", StringHelper.replaceBlank("a\tb\r\nc d"));
        assertNull(StringHelper.replaceBlank(null));

        assertTrue(ValidateUtil.isValid("job_1-A"));
        assertFalse(ValidateUtil.isValid("job 1"));
        assertFalse(ValidateUtil.isValid(""));
    }
}
