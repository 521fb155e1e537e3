/*
 * Finds JDBC driver jars listed in server/jdbc/jdbc.properties under the sqoop.home system
 * property, loads driver classes from them with a per-jar class loader and registers them with
 * DriverManager. getJDBCDriverJarFile maps a database type to a jar path; registerDriver and
 * getConnection both key the shared LOADED_DRIVERS map by that path plus the class name under the
 * class lock, so each pair is loaded and registered once per process. Without sqoop.home,
 * registerDriver loads the class through ClassUtils instead, while getConnection with a non-empty
 * type fails with CORE_0012. Otherwise an empty database type makes registerDriver do nothing and
 * getConnection return null.
 */
package org.apache.sqoop.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.error.code.CoreError;

public class JdbcUtils {

    private static final Logger LOG = Logger.getLogger(JdbcUtils.class);

    /**
     * The drivers loaded from a jar, by jar and class name: each is loaded and registered once
     */
    private static final Map<String, Driver> LOADED_DRIVERS = new HashMap<String, Driver>();

    /**
     * Get the relative jdbc driver jar file
     */
    public static String getJDBCDriverJarFile(String databaseType) {
        // sqoop.home must be set and non-empty, because every path below is built beneath its
        // server/jdbc directory.
        String sqoopHome = System.getProperty("sqoop.home");
        if (StringUtils.isEmpty(sqoopHome)){
            LOG.warn("Java property:sqoop.home is not defined.");
            //if sqoop server can't find jdbc jar
            throw new SqoopException(CoreError.CORE_0012, "jdbc jar file not found");
        }
        // With sqoop.home /s and a Unix separator this is /s/server/jdbc/jdbc.properties; it is
        // reread on every call.
        String propertiesFile = sqoopHome + File.separator +
                "server" + File.separator + "jdbc" + File.separator + "jdbc.properties";

        Properties jdbcProperties = new Properties();
        //read the jdbc.properties
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(propertiesFile);
            jdbcProperties.load(fis);
            // The database type is the property key and its value is a jar name relative to the
            // jdbc directory, so a value d.jar yields /s/server/jdbc/d.jar.
            String jdbcDriveJar = jdbcProperties.getProperty(databaseType);
            LOG.info("databaseType=" + databaseType);
            // A missing or blank entry fails with CORE_0012; as a SqoopException it is not caught
            // by the IOException handler below and reaches the caller unchanged.
            if (jdbcDriveJar == null || jdbcDriveJar.trim().equals("")) {
                //if sqoop server can't find jdbc jar
                throw new SqoopException(CoreError.CORE_0012, "jdbc jar file not found");
            }
            //get jdbc driver full path
            return sqoopHome + File.separator +
                    "server" + File.separator + "jdbc" + File.separator + jdbcDriveJar;
        } catch (IOException e) {
            LOG.error("Read jdbc.properties error.",e);
            // An absent or unreadable jdbc.properties is also reported as CORE_0012, here with the
            // cause attached.
            throw new SqoopException(CoreError.CORE_0012,e);
        } finally {
            // The stream is closed whether loading succeeded or threw; a close failure is only
            // logged, so it does not replace the result or the exception in flight.
            if (null != fis){
                try {
                    fis.close();
                } catch (IOException e) {
                    LOG.error("Close file input stream falied.");
                }
            }
        }
    }

    /**
     * Register the specific driver
     */
    public static void registerDriver(String databaseType, String jdbcDriverClassName) {
        //get sqoop.home;
        String sqoopHome = System.getProperty("sqoop.home") ;
        // With no sqoop.home there is no jdbc directory, so the class is looked up through
        // ClassUtils; a null result becomes CORE_0012, and nothing is put into LOADED_DRIVERS.
        if (sqoopHome==null) {
            synchronized (JdbcUtils.class){
                Class driverClass = ClassUtils.loadClass(jdbcDriverClassName);
                if (driverClass == null) {
                    throw new SqoopException(CoreError.CORE_0012, jdbcDriverClassName);
                }
            }
            return;
        }
        // With sqoop.home set, an empty database type makes the call a no-op.
        if(!StringUtils.isEmpty(databaseType)) {
            String jdbcDriverJarFile = getJDBCDriverJarFile(databaseType);
            try {
                //load the specific driver by custom loader
                synchronized (JdbcUtils.class){
                    // The key joins jar path and class name with !/, e.g.
                    // /s/server/jdbc/d.jar!/a.B, so one class name from two jars is loaded
                    // separately; check and insert share one lock so two threads cannot both
                    // register it.
                    if (!LOADED_DRIVERS.containsKey(jdbcDriverJarFile + "!/" + jdbcDriverClassName)) {
                        URL url = new URL("jar:file:"
                                + jdbcDriverJarFile + "!/");
                        // The URL jar:file:/s/server/jdbc/d.jar!/ points the loader at the jar
                        // root; forName with true runs static initialization before newInstance.
                        URLClassLoader ucl = new URLClassLoader(new URL[] {url});
                        Driver driver = (Driver) Class.forName(jdbcDriverClassName,
                                true, ucl).newInstance();
                        // The map entry is written only after registration succeeds, so a failed
                        // attempt is retried on the next call; the map keeps the unwrapped driver.
                        DriverManager.registerDriver(new DriverShim(driver));
                        LOADED_DRIVERS.put(jdbcDriverJarFile + "!/" + jdbcDriverClassName, driver);
                    }
                }
            } catch (Exception e) {
                LOG.error("Register JDBC driver error.", e);
                // Any failure in building the URL, loading, instantiating or registering becomes
                // CORE_0013 with the cause.
                throw new SqoopException(CoreError.CORE_0013,e);
            }
        }
    }
    /**
     * @param databaseType database type
     * @param jdbcDriverClassName the jdbc driver class name
     * @param connectionString the connection url
     * @param username database connection username
     * @param password database connection password
     */
    public static Connection getConnection(String databaseType, String jdbcDriverClassName,
                                           String connectionString,String username,String password)
                                            throws SQLException{
        // This repeats the lazy loading of registerDriver, so a connection can be requested
        // without registering first.
        if(!StringUtils.isEmpty(databaseType)) {
            String jdbcDriverJarFile = getJDBCDriverJarFile(databaseType);
            Driver driver = null;
            try {
                //prevent two threads from loading the driver at the same time
                synchronized (JdbcUtils.class){
                    // Same key and lock as registerDriver, so a driver loaded there is reused
                    // here.
                    driver = LOADED_DRIVERS.get(jdbcDriverJarFile + "!/" + jdbcDriverClassName);
                    if (driver == null) {
                        URL url = new URL("jar:file:"
                                + jdbcDriverJarFile + "!/");
                        URLClassLoader ucl = new URLClassLoader(new URL[] {url});
                        driver = (Driver) Class.forName(jdbcDriverClassName,
                                true, ucl).newInstance();
                        DriverManager.registerDriver(new DriverShim(driver));
                        LOADED_DRIVERS.put(jdbcDriverJarFile + "!/" + jdbcDriverClassName, driver);
                    }
                }
            }catch (Exception e) {
                // Loading failures surface as SQLException carrying the class name, matching the
                // declared throws clause.
                throw new SQLException("Loader jdbc class error.class name="
                        +jdbcDriverClassName);
            }
            if(driver == null){
                return null;
            }
            // DriverManager tries all registered drivers for one that accepts connectionString, so
            // the connection may come from any driver registered earlier.
            return DriverManager.getConnection(connectionString,
                    username, password);
        }
        return null;
    }
}
