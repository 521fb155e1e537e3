/*
 * Starts local JDK HTTP and HTTPS servers that answer every path with a fixed JSON body. It checks
 * that JsonUtil's two fetch methods return that body with a line ending added, and return null for
 * a port with no listener or an unusable URL. The HTTPS test creates a certificate with keytool in
 * a temporary folder and serves with it. It points the JVM-wide trust store properties at a store
 * holding only that certificate, and clears them again in the finally block.
 */
package org.apache.sqoop.json.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class JsonUtilTest {

    /**
     * Every request to either server gets these exact bytes.
     */
    private static final String BODY = "{\"status\":\"ok\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void getJsonReadsTheBodyOverHttp() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new Body());
        server.start();
        try {
            // The plain HTTP result ends with "\n", while the HTTPS check below expects the
            // platform line separator.
            assertEquals(BODY + "\n", JsonUtil.getJSON("http://127.0.0.1:" + server.getAddress().getPort() + "/metrics"));
        } finally {
            server.stop(0);
        }
        // The port was free a moment ago and nothing listens there, so the connection fails and
        // getJSON returns null instead of throwing; text that is not a URL also yields null.
        assertNull(JsonUtil.getJSON("http://127.0.0.1:" + freePort() + "/metrics"));
        assertNull(JsonUtil.getJSON("no url"));
    }

    @Test
    public void getHttpsJsonReadsTheBodyOverHttps() throws Exception {
        char[] password = "changeit".toCharArray();
        File keyStore = new File(folder.getRoot(), "server.p12");
        File cert = new File(folder.getRoot(), "server.cer");
        File trustStore = new File(folder.getRoot(), "trust.p12");
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "2", "-keystore", keyStore.getPath(),
                "-storetype", "PKCS12", "-storepass", "changeit");
        // The public certificate is exported and imported alone into a separate trust store, so
        // the client trusts only this test certificate.
        keytool("-exportcert", "-alias", "server", "-keystore", keyStore.getPath(), "-storepass", "changeit",
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", cert.getPath(), "-keystore",
                trustStore.getPath(), "-storetype", "PKCS12", "-storepass", "changeit");

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        // Null trust managers and random source take the JDK defaults; the server only needs its
        // own key.
        context.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", new Body());
        server.start();
        // The client can find the test certificate only through these JVM-wide properties, which
        // is why the finally block clears them for later tests.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try {
            String json = JsonUtil.getHttpsJSON("https://localhost:" + server.getAddress().getPort() + "/metrics");
            assertEquals(BODY + System.getProperty("line.separator"), json);
        } finally {
            server.stop(0);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
        // The server is stopped by now, so a fresh free port has no listener and the call must
        // return null.
        assertNull(JsonUtil.getHttpsJSON("https://localhost:" + freePort() + "/metrics"));
        assertNull(JsonUtil.getHttpsJSON(""));
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // keytool is run from the running JVM's own home, so no PATH lookup is needed; inheritIO
        // shows its output, and a nonzero exit fails the test.
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertEquals(0, process.waitFor());
    }

    private static int freePort() throws Exception {
        // Binding to port 0 and closing at once yields a port that was free at that moment and has
        // no listener afterwards.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }

    private static class Body implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws java.io.IOException {
            byte[] body = BODY.getBytes(StandardCharsets.UTF_8);
            // The exact content length is sent first, and closing the response body completes the
            // exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
