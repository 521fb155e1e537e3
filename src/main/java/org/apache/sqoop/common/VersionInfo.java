package org.apache.sqoop.common;

/**
 * This class return build information about Sqoop components. <br>
 *
 */
public final class VersionInfo {
    private static Package myPackage;
    private static VersionAnnotation annotation;

    static {
        // Reads the annotation from package-info of org.apache.sqoop.common. getAnnotation returns
        // null when the package carries none.
        myPackage = VersionAnnotation.class.getPackage();
        annotation = myPackage.getAnnotation(VersionAnnotation.class);
    }

    private VersionInfo() {
    }

    /**
     * Get the Sqoop version.
     * @return the Sqoop version string
     */
    public static String getVersion() {
        // Every getter falls back to "Unknown" when the annotation is absent. Annotation members
        // cannot be null, so no getter returns null.
        return annotation != null ? annotation.version() : "Unknown";
    }

    /**
     * Get the Sqoop revision number.
     * @return the revision number
     */
    public static String getRevision() {
        return annotation != null ? annotation.revision() : "Unknown";
    }

    /**
     * The date that Sqoop was compiled.
     * @return the compilation date
     */
    public static String getDate() {
        return annotation != null ? annotation.date() : "Unknown";
    }

    /**
     * Get the user who compiled Sqoop.
     * @return the user name
     */
    public static String getUser() {
        return annotation != null ? annotation.user() : "Unknown";
    }

    /**
     * Get the URL for the sqoop repository.
     * @return the URL of the sqoop repository
     */
    public static String getUrl() {
        return annotation != null ? annotation.url() : "Unknown";
    }
}
