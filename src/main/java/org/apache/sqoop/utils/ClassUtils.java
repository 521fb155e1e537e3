package org.apache.sqoop.utils;

import org.apache.log4j.Logger;

/**
 * Class loading helpers.
 */
public final class ClassUtils {

    private static final Logger LOG = Logger.getLogger(ClassUtils.class);

    private ClassUtils() {
    }

    /**
     * @return the class of that name, through the thread's context class loader when it has one,
     *         or null where it can't be loaded
     */
    public static Class<?> loadClass(String className) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            return loader == null ? Class.forName(className) : Class.forName(className, true, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            LOG.debug("Can't load class " + className, e);
            return null;
        }
    }
}
