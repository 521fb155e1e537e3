package org.apache.sqoop.security;

import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;

/**
 * Kerberos helpers on top of hadoop's UserGroupInformation.
 */
public final class KerberosUtils {

  private KerberosUtils() {
  }

  /**
   * Log in from the keytab and run the callable as that user.
   */
  public static <T> T doAsClient(String principal, String keytab, final Callable<T> callable)
      throws Exception {
    Configuration conf = new Configuration();
    conf.set("hadoop.security.authentication", "kerberos");
    UserGroupInformation.setConfiguration(conf);
    UserGroupInformation ugi = UserGroupInformation.loginUserFromKeytabAndReturnUGI(principal, keytab);
    return ugi.doAs(new PrivilegedExceptionAction<T>() {
      @Override
      public T run() throws Exception {
        return callable.call();
      }
    });
  }
}
