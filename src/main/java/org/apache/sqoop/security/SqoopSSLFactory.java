package org.apache.sqoop.security;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.ssl.SSLFactory;

/**
 * Client-side SSL for the authenticator: hadoop's SSLFactory in client mode, set up from the
 * hadoop configuration (ssl-client.xml), so that an https URL can be reached.
 */
public class SqoopSSLFactory extends SSLFactory {

  public SqoopSSLFactory() throws GeneralSecurityException, IOException {
    super(Mode.CLIENT, new Configuration());
    init();
  }
}
