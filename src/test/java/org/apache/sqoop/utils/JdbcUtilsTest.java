/*
 * Checks that JdbcUtils finds a driver jar through jdbc.properties in the server/jdbc folder under
 * sqoop.home, registers a driver and connects with it. An unknown database type or driver class
 * gives CORE_0012. The H2 jar from the test class path is copied into that folder so the lookup
 * has a real jar. sqoop.home is cleared after each test, so the other test runs without it.
 */
package org.apache.sqoop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Collections;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.error.code.CoreError;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JdbcUtilsTest {

    private static final String H2_DRIVER = "org.h2.Driver";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearHomeProperty() {
        System.clearProperty("sqoop.home");
    }

    @Test
    public void loadsTheDriverFromTheJdbcFolderAndConnects() throws Exception {
        File jdbc = folder.newFolder("server", "jdbc");
        // This locates the jar file that holds the H2 driver class on the test class path.
        File h2Jar = new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Files.copy(h2Jar.toPath(), new File(jdbc, "h2.jar").toPath());
        try (Writer writer = new FileWriter(new File(jdbc, "jdbc.properties"))) {
            // Maps the database type h2 to a jar name, which is resolved inside the jdbc folder.
            writer.write("h2=h2.jar\n");
        }
        System.setProperty("sqoop.home", folder.getRoot().getPath());

        assertEquals(new File(jdbc, "h2.jar").getPath(), JdbcUtils.getJDBCDriverJarFile("h2"));
        JdbcUtils.registerDriver("h2", H2_DRIVER);
        try (Connection connection = JdbcUtils.getConnection("h2", H2_DRIVER, "jdbc:h2:mem:test", "sa", "");
                ResultSet result = connection.createStatement().executeQuery("SELECT 40 + 2")) {
            result.next();
            assertEquals(42, result.getInt(1));
        }
        // Counting the registered drivers before and after a second getConnection shows that a
        // further call does not register another driver.
        int drivers = Collections.list(DriverManager.getDrivers()).size();
        JdbcUtils.getConnection("h2", H2_DRIVER, "jdbc:h2:mem:test", "sa", "").close();
        assertEquals(drivers, Collections.list(DriverManager.getDrivers()).size());
        // oracle has no entry in jdbc.properties.
        expectCore0012("oracle");
    }

    @Test
    public void withoutTheHomePropertyTheDriverComesFromTheClassPath() {
        JdbcUtils.registerDriver("h2", H2_DRIVER);
        try {
            // An unknown class name fails even after h2 has been registered.
            JdbcUtils.registerDriver("h2", "no.such.Driver");
            fail();
        } catch (SqoopException e) {
            assertEquals(CoreError.CORE_0012, e.getErrorCode());
        }
        // Without sqoop.home there is no jdbc folder to search, so h2 fails here with CORE_0012.
        expectCore0012("h2");
    }

    private static void expectCore0012(String databaseType) {
        try {
            JdbcUtils.getJDBCDriverJarFile(databaseType);
            fail();
        } catch (SqoopException e) {
            assertEquals(CoreError.CORE_0012, e.getErrorCode());
        }
    }
}
