/*
 * Checks MacroHandle's expansion of @{...}@ macros in two ways. On a whole job, built from
 * annotated classes through ConfigUtils, each string input is rewritten in place. On single
 * strings, replaceAllMacro is checked for dateformat with and without offsets, an unknown unit, an
 * unclosed macro and text with no macro.
 */
package com.huawei.sqoop.macro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.sqoop.model.Config;
import org.apache.sqoop.model.ConfigClass;
import org.apache.sqoop.model.ConfigUtils;
import org.apache.sqoop.model.ConfigurationClass;
import org.apache.sqoop.model.Input;
import org.apache.sqoop.model.MConfig;
import org.apache.sqoop.model.MConfigList;
import org.apache.sqoop.model.MConfigType;
import org.apache.sqoop.model.MJob;
import org.apache.sqoop.model.MValidator;
import org.junit.Test;

public class MacroHandleTest {

    /**
     * Because the field in JobConfiguration is named paths, ConfigUtils names these inputs
     * paths.path, paths.name and paths.count. count becomes an INTEGER MInput, so
     * getStringInput("paths.count") would fail its cast.
     */
    @ConfigClass
    public static class PathConfig {
        @Input(size = 255)
        public String path;
        @Input(size = 255)
        public String name;
        @Input
        public Integer count;
    }

    @ConfigurationClass
    public static class JobConfiguration {
        @Config
        public PathConfig paths;
    }

    @Test
    public void replacesTheMacrosOfAJobsStringInputs() {
        // The framework and connector lists are built separately, so each holds its own MInput
        // objects and setting one leaves the other unchanged.
        MConfigList framework = configList();
        MConfigList connector = configList();
        MConfig frameworkConfig = framework.getConfigs().get(0);
        MConfig connectorConfig = connector.getConfigs().get(0);
        frameworkConfig.getStringInput("paths.path").setValue("/in/@{dateformat(\"yyyy-MM-dd\",-1,DAYS)}@/data");
        frameworkConfig.getStringInput("paths.name").setValue("plain");
        connectorConfig.getStringInput("paths.path").setValue("t_@{timestamp()}@");

        MacroHandle.getInstance().replaceMacro(new MJob(framework, connector));

        // 86,400,000 ms is one day, matching the -1,DAYS offset.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals("/in/" + yesterday + "/data", frameworkConfig.getStringInput("paths.path").getValue());
        assertEquals("plain", frameworkConfig.getStringInput("paths.name").getValue());
        // timestamp() expands to exactly 13 digits.
        assertTrue(connectorConfig.getStringInput("paths.path").getValue().matches("t_\\d{13}"));
        // This input was never set, and it stays null after replaceMacro.
        assertNull(connectorConfig.getStringInput("paths.name").getValue());
    }

    @Test
    public void replaceAllMacroHandlesFormatsAndOffsets() {
        MacroHandle handle = MacroHandle.getInstance();
        long now = System.currentTimeMillis();
        // +2,HOURS adds 2 × 3,600,000 ms, and the result is compared at hour precision.
        assertEquals(new SimpleDateFormat("yyyyMMddHH").format(new Date(now + 2 * 3600000L)),
                handle.replaceAllMacro("@{dateformat(\"yyyyMMddHH\",+2,HOURS)}@"));
        // Spaces after the commas are accepted.
        assertEquals(new SimpleDateFormat("yyyyMMddHH").format(new Date(now - 3600000L)),
                handle.replaceAllMacro("@{dateformat(\"yyyyMMddHH\", -1, HOURS)}@"));
        // With no offset, the current time is formatted.
        assertEquals(new SimpleDateFormat("yyyy").format(new Date(now)), handle.replaceAllMacro("@{dateformat(\"yyyy\")}@"));
        // an unknown time unit gives no offset
        assertEquals(new SimpleDateFormat("yyyy").format(new Date(now)), handle.replaceAllMacro("@{dateformat(\"yyyy\",-3,WEEKS)}@"));
        // A macro missing its closing }@ is returned unchanged.
        assertEquals("@{not a macro", handle.replaceAllMacro("@{not a macro"));
        // Text with no macro gives null rather than the input, so callers must keep the original
        // themselves.
        assertNull(handle.replaceAllMacro("no macro"));
    }

    private static MConfigList configList() {
        // With a null configuration object, every input starts without a value.
        return new MConfigList(ConfigUtils.toConfigs(JobConfiguration.class, null), MConfigType.JOB,
                new java.util.ArrayList<MValidator>());
    }
}
