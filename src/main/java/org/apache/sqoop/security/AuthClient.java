/*
 * Holds one process-wide Kerberos login against a server URL. setConfigure stores the URL,
 * principal and keytab; login checks them, runs authenticate as that principal through
 * KerberosUtils.doAsClient, and keeps the resulting token as a quoted string. getToken and isLogin
 * then read that state, giving null and false until a login has succeeded. All of this state lives
 * on the single shared instance, and only login is serialized, on synObject.
 */
package org.apache.sqoop.security;

import java.net.URL;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.security.authentication.client.AuthenticatedURL;
import org.apache.hadoop.security.authentication.client.ConnectionConfigurator;
import org.apache.hadoop.security.authentication.client.KerberosAuthenticator;
import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.utils.Preconditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthClient {
  private static final Logger LOG = LoggerFactory.getLogger(AuthClient.class);
  private String tokenStr;
  private boolean isLogin = false;
  private String url;
  private String principal;
  private String keytab;
  private Object synObject = new Object();
  /**
   * Eagerly built single instance; the private constructor keeps it the only one.
   */
  private static AuthClient authentication = new AuthClient();

  private AuthClient() {
  }

  public static AuthClient getInstance() {
    return authentication;
  }
  
  /**
   * Negotiates Kerberos with the URL using connection settings from SqoopSSLFactory; a failure
   * throws AUTH_0001 before the token and flag are assigned, so an earlier successful login stays
   * in place.
   */
  private void authenticate(String url){
    
    AuthenticatedURL.Token token = new AuthenticatedURL.Token();
    try {
      ConnectionConfigurator connConf = new SqoopSSLFactory();
      KerberosAuthenticator kerberos = new KerberosAuthenticator();
      kerberos.setConnectionConfigurator(connConf);
      kerberos.authenticate(new URL(url), token);
    } catch (Exception e) {
      throw new SqoopException(AuthError.AUTH_0001, e);
    }
    tokenStr = tokenToStr(token);
    isLogin = true;
  }
  
  /**
   * Wraps the token text in double quotes unless it already starts with one, so abc becomes "abc"
   * while "abc" is kept as is; a null text yields null.
   */
  private String tokenToStr(AuthenticatedURL.Token token){
    
    String t = token.toString();
    if (t != null) {
      if (!t.startsWith("\"")) {
        t = "\"" + t + "\"";
      }
      return t;
    }
    return null;
  }

  public void login() {

    // setConfigure must have run first; otherwise these checks throw a PARAMETER_EMPTY
    // SqoopException.
    Preconditions.checkArgument(StringUtils.isNotBlank(url), CommonError.PARAMETER_EMPTY, "The url is empty.");
    Preconditions.checkArgument(StringUtils.isNotBlank(principal), CommonError.PARAMETER_EMPTY, "The principal is empty.");
    Preconditions.checkArgument(StringUtils.isNotBlank(keytab), CommonError.PARAMETER_EMPTY, "The keytab is empty.");

    // One authentication at a time writes tokenStr and isLogin.
    synchronized (synObject) {
      try {
        KerberosUtils.doAsClient(principal, keytab, new Callable<Void>() {
          @Override
          public Void call() {
            authenticate(url);
            return null;
          }
        });
      } catch (Exception e) {
        // An exception escaping doAsClient is rewrapped as AUTH_0003.
        throw new SqoopException(AuthError.AUTH_0003, e);
      }
    }
  }
  
  public String getToken(){
    
    return tokenStr;
  }
  
  public boolean isLogin(){
    return isLogin;
  }
  
  /**
   * Rejects null or empty values with AUTH_0002; whitespace-only values pass here and are caught
   * later by login's isNotBlank checks.
   */
  public void setConfigure(String url, String principal, String keytab){
    
    if(StringUtils.isEmpty(url) || StringUtils.isEmpty(principal) || StringUtils.isEmpty(keytab)){
      throw new SqoopException(AuthError.AUTH_0002, "Parameter can not be null");
    }
    this.url = url;
    this.principal = principal;
    this.keytab = keytab;
  }
}
