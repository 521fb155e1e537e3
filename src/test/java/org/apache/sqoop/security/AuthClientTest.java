/*
 * Starts an in-process Kerberos KDC and a Jetty server in which Hadoop's SPNEGO
 * AuthenticationFilter stands in front of every request. It then logs in the AuthClient from
 * getInstance with a keytab and checks the token the server sent back. The KDC and the server are
 * both stopped in the finally, so a failed assertion does not leave them running. After that, it
 * checks that configuring the client with an empty URL fails with AUTH_0002.
 */
package org.apache.sqoop.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;

import org.apache.hadoop.minikdc.MiniKdc;
import org.apache.hadoop.security.authentication.server.AuthenticationFilter;
import org.apache.sqoop.common.SqoopException;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuthClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logsInWithKerberosAndKeepsTheServersToken() throws Exception {
        MiniKdc kdc = new MiniKdc(MiniKdc.createConf(), folder.newFolder("kdc"));
        kdc.start();
        // Port 0 lets the operating system pick a free port, and the real port is read back from
        // the first connector after start.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        try {
            File keytab = new File(folder.getRoot(), "test.keytab");
            // One keytab holds both the client principal loader and the service principal
            // HTTP/localhost, so the filter and the client use the same file.
            kdc.createPrincipal(keytab, "loader", "HTTP/localhost");
            String realm = kdc.getRealm();
            // the endpoint: hadoop's SPNEGO filter in front of a servlet
            FilterHolder spnego = new FilterHolder(AuthenticationFilter.class);
            spnego.setInitParameter("type", "kerberos");
            spnego.setInitParameter("kerberos.principal", "HTTP/localhost@" + realm);
            spnego.setInitParameter("kerberos.keytab", keytab.getPath());
            ServletContextHandler context = new ServletContextHandler();
            context.addFilter(spnego, "/*", EnumSet.of(DispatcherType.REQUEST));
            context.addServlet(new ServletHolder(new HttpServlet() {
                private static final long serialVersionUID = 1L;
            }), "/*");
            server.setHandler(context);
            server.start();
            int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();

            AuthClient client = AuthClient.getInstance();
            // The host is localhost so that it matches the HTTP/localhost service principal the
            // filter is set up with.
            client.setConfigure("http://localhost:" + port + "/", "loader@" + realm, keytab.getPath());
            client.login();
            assertTrue(client.isLogin());
            // The token must start with a quote, u= with the short name, p= with the full
            // principal and t=kerberos; the rest is not compared. The token itself is the failure
            // message.
            assertTrue(client.getToken(), client.getToken().startsWith("\"u=loader&p=loader@" + realm + "&t=kerberos&"));
        } finally {
            server.stop();
            kdc.stop();
        }
        // This runs after both servers have stopped, so the rejection must come from setConfigure
        // itself.
        try {
            AuthClient.getInstance().setConfigure("", "loader", "keytab");
            fail();
        } catch (SqoopException e) {
            assertEquals(AuthError.AUTH_0002, e.getErrorCode());
        }
    }
}
