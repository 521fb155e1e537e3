/*
 * Starts an embedded SSHD server on a free local port that accepts one fixed password and runs
 * commands as local processes. It connects to that server with JSch and checks that execShellCmd
 * on a session returns true for a command that exits 0 and false for one that fails. The session
 * and the server are closed in the finally.
 */
package org.apache.sqoop.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

public class ShellExecutorSshTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runsACommandOnARemoteServer() throws Exception {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        // A host key is generated into the temporary folder for this run.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(Paths.get(folder.getRoot().getPath(), "host.ser")));
        server.setPasswordAuthenticator((user, password, session) -> "secret".equals(password));
        server.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        server.start();
        Session session = new JSch().getSession("loader", "127.0.0.1", server.getPort());
        try {
            session.setPassword("secret");
            // Host key checking is turned off because the freshly generated key is in no
            // known_hosts file.
            session.setConfig("StrictHostKeyChecking", "no");
            session.connect(10000);
            assertTrue(ShellExecutor.execShellCmd(session, "true", 10));
            // ls on a missing directory exits with a non-zero code.
            assertFalse(ShellExecutor.execShellCmd(session, "ls /no/such/dir", 10));
        } finally {
            session.disconnect();
            server.stop(true);
        }
    }
}
