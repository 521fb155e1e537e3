/*
 * Fetches a response body as text over HTTP or HTTPS. getJSON parses the URL and reads it through
 * HttpURLConnection. getHttpsJSON builds a fresh Apache HttpClient per call, with a TLS context
 * registered for https on port 443, and shuts it down afterwards. Both read the body line by line
 * and rejoin it with a separator after every line, so a trailing separator is always added. On
 * failure they log and return null, but they treat an empty body differently.
 */
package org.apache.sqoop.json.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.LineIterator;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonUtil {

  private static final Logger LOG = LoggerFactory.getLogger(JsonUtil.class);
  
  /**
   * Only this scheme is registered with the HTTPS client below. 443 is the port used when a URL
   * names none.
   */
  private static final String SCHEME = "https";

  private static final int HTTPS_DEFALUT_PORT = 443;
  
  /**
   * 1. 发送HTTP请求获取 metrics 数据 2. 返回metrics 数据String
   */
  private static String getRestResponse(URL url) {
    // Returning "" here lets getJSON fold a null URL into the same null result as a failed read.
    if (null == url) {
      LOG.error("Get rest msg error. null == url");
      return "";
    }
    HttpURLConnection con = null;
    InputStream in = null;
    BufferedReader br = null;
    try {
      // For a status of 400 or above, HttpURLConnection's getInputStream throws IOException, so
      // error responses end up in the catch block and yield "".
      con = (HttpURLConnection) url.openConnection();
      in = con.getInputStream();
      br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
      StringBuffer rspBuffer = new StringBuffer();
      
      LineIterator lineItr = new LineIterator(br);
      String strLine;
      while ((lineItr.hasNext()) && ((strLine = lineItr.next()) != null)) {
        // Every line gets "\n" whatever its original ending. For example, a body "a\r\nb" becomes
        // "a\nb\n".
        rspBuffer.append(strLine).append("\n");
      }
      return rspBuffer.toString();
    } catch (IOException e) {
      LOG.error("Get rest msg error. connect Failed, url: " + url.toString(), e);
      return "";
    } finally {
      try {
        if (null != br) {
          br.close();
          br = null;
        }
      } catch (IOException e) {
        LOG.error("closed Failed, url: " + url.toString(), e);
      }
      try {
        if (null != in) {
          in.close();
          in = null;
        }
      } catch (IOException e) {
        LOG.error("closed Failed, url: " + url.toString(), e);
      }
      if (null != con) {
        con.disconnect();
      }
    }
  }

  /**
   * 根据URL String，返回Rest 数据 metrics。
   */
  public static String getJSON(String urlStr) {
    URL url = null;
    try {
      url = new URL(urlStr);
    } catch (MalformedURLException e) {
      // A malformed URL is logged at info level and returns null, without any request being made.
      LOG.info("Get metrics error. usr format is error", e);
      return null;
    }
    String responseMsg = getRestResponse(url);
    // An empty body and a failed request both come back as null, so callers cannot tell them
    // apart.
    if ("".equals(responseMsg)) {
      return null;
    }
    return responseMsg;
  }
  
  
  /**
   * 根据httpsUrlStr，获取json数据。
   * @return 返回获得的响应JSON串
   */
  public static String getHttpsJSON(String httpsUrlStr) {
    // 1. 校验参数，如果httpUrlStr为空，返回null
    if (StringUtils.isEmpty(httpsUrlStr)) {
      LOG.error("getHttpsJSON error. httpsUrlStr is empty");
      return null;
    }
    
    String responseMsg = getHttpsResponse(httpsUrlStr);
    // 2. 如果responseMsg为null，返回null
    if (null == responseMsg) {
      LOG.error("getHttpsResponse error. responseMsg is null");
      return null;
    } else if ("".equals(responseMsg)) {
      // 3. 如果responseMsg为空，返回""。
      LOG.warn("getHttpsResponse responseMsg is empty");
      return responseMsg;
    }
    
    // 4. 返回获得的响应JSON串
    return responseMsg;
  }
  
  /**
   * 根据httpsConnector，获取响应信息
   * @return 返回获得的响应信息
   */
  @SuppressWarnings("deprecation")
  private static String getHttpsResponse(String httpsConnector) {
    
    // 1. 校验参数的正确性，如果httpsConnector为空，返回null
    if (StringUtils.isEmpty(httpsConnector)) {
      return null;
    }
    
    // 2. 定义返回的数据
    String rsp = null;
    // This client supplies only its default parameters to the client built at the call below.
    // Requests go through the other client.
    HttpClient client = new DefaultHttpClient();
    SSLContext ctx;      
    // 3. 获取一个使用TLS协议的ssl进行安全认证的上下文
    try {
      ctx = SSLContext.getInstance("TLS");
    } catch (NoSuchAlgorithmException e) {
      LOG.error("No Provider supports a TrustManagerFactorySpi implementation for the specified protocol.", e);
      return null;
    }

    LOG.debug("The ctx is " + ctx);
    try {
      // 4. 初始化SSL上下文，使用默认的信任证书
      ctx.init(null, null, null);
    } catch (KeyManagementException e) {
      LOG.error("This operation fails", e);
      return null;
    }
    
    LOG.debug("The trustManager init successfully.");

    SSLSocketFactory ssf = new SSLSocketFactory(ctx, SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
    SchemeRegistry registry = new SchemeRegistry();
    registry.register(new Scheme(SCHEME, HTTPS_DEFALUT_PORT, ssf));
    // This manager holds a single connection. Each call builds its own manager and client, so
    // nothing is shared between calls.
    BasicClientConnectionManager mgr = new BasicClientConnectionManager(registry);
    HttpClient httpClient = new DefaultHttpClient(mgr, client.getParams());
    HttpGet httpGet = null;

    // 5. new一个HttpGet实例。
    httpGet = new HttpGet(httpsConnector);

    HttpResponse response = null;
    InputStream in = null;
    BufferedReader br = null;
    try {
      // 6. 发送请求，并获取响应。
      response = httpClient.execute(httpGet);
      in = response.getEntity().getContent();
      br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
      StringBuilder rspBuffer = new StringBuilder();

      // 7. 读取响应信息，并拼接，构造HTTP响应串。
      LineIterator lineItr = new LineIterator(br);
      String strLine;
      while ((lineItr.hasNext()) && ((strLine = lineItr.next()) != null)) {
        // Lines are rejoined with the platform line separator, so the result differs by platform,
        // unlike the fixed "\n" in getRestResponse.
        rspBuffer.append(strLine).append(System.getProperty("line.separator"));
      }
      
      // 8. 获得的响应值赋值给rsp，返回它。
      rsp = rspBuffer.toString();
    } catch (ClientProtocolException e) {
      LOG.error("The specified client protocal is invalid", e);
      return null;
    } catch (IOException e) {
      LOG.error("The specified client protocal is invalid", e);
      return null;
    } finally {
      // closeQuietly ignores nulls and close errors. Shutting down the connection manager releases
      // the connection on both the success and the failure paths.
      IOUtils.closeQuietly(br);
      IOUtils.closeQuietly(in);
      httpClient.getConnectionManager().shutdown();
    }

    return rsp;
  }
}
