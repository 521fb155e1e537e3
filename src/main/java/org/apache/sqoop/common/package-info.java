/**
 * Common classes used both by Connector and Framework
 */
@VersionAnnotation(version = "2.0.0-SNAPSHOT",
        revision = "Unknown",
        user = "user",
        date = "Sun Dec 14 04:14:38 CST 2014",
        url = "file:///usr1/code/build/loader/common")
package org.apache.sqoop.common;
