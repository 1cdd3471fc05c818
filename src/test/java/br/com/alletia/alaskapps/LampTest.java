/*
 * Tests the starter's link to a lamp under Robolectric: a server socket on loopback plays the
 * lamp, _conectaeenvia connects and sends a command, and _connect reports success or failure to
 * the content screen as a toast. Each test begins as a fresh process with the starter ready and a
 * new listening socket on a free port, closed after the test.
 */
package br.com.alletia.alaskapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LampTest {
    private ServerSocket lamp;

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        App.startStarter();
        // Port 0 picks a free port; the 5 s timeout makes accept fail rather than hang.
        lamp = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        lamp.setSoTimeout(5000);
    }

    @After
    public void tearDown() throws Exception {
        lamp.close();
    }

    private Socket connectAndSend(String command) throws Exception {
        starter._conectaeenvia(command, "127.0.0.1", String.valueOf(lamp.getLocalPort()));
        App.idleUntil(() -> starter._connected);
        // The connection already waits in the backlog, so accept returns it.
        Socket s = lamp.accept();
        s.setSoTimeout(5000);
        return s;
    }

    @Test
    public void lampReceivesTheCommandAsUtf8() throws Exception {
        try (Socket s = connectAndSend("ação")) {
            // In UTF-8 "ação" takes 6 bytes, two each for ç and ã, so 6 bytes is the whole
            // command.
            assertArrayEquals("ação".getBytes(StandardCharsets.UTF_8), s.getInputStream().readNBytes(6));
        }
    }

    @Test
    public void connectCallsConnectedOrConnectFailureOnTheContentScreen() throws Exception {
        // The toasts come from the content screen's subs, so it must be open first.
        App.openContent();
        starter._targetip = "127.0.0.1";
        starter._port = lamp.getLocalPort();
        starter._connect();
        // Toast texts are the localized strings for the test's default locale.
        App.idleUntil(() -> "Connected".equals(ShadowToast.getTextOfLatestToast()));
        // a second call while connected, then a retry after a failure, connect again
        ShadowToast.reset();
        starter._connect();
        App.idleUntil(() -> "Connected".equals(ShadowToast.getTextOfLatestToast()));
        // With the listener closed, the next connect is refused.
        lamp.close();
        starter._connect();
        App.idleUntil(() -> "An error occurred".equals(ShadowToast.getTextOfLatestToast()));
        try (ServerSocket other = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            starter._port = other.getLocalPort();
            starter._connect();
            App.idleUntil(() -> "Connected".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void lampReplyIsShownOnTheContentScreen() throws Exception {
        App.openContent();
        try (Socket s = connectAndSend("on")) {
            s.getOutputStream().write("ligada".getBytes(StandardCharsets.UTF_8));
            App.idleUntil(() -> "ligada".equals(conteudo.mostCurrent._lbretorno.getObject().getText().toString()));
        }
    }

    @Test
    public void badPortRefusalAndRemoteCloseLeaveTheLinkDown() throws Exception {
        // "x" is no port number: the call returns with the link down.
        starter._conectaeenvia("on", "127.0.0.1", "x");
        assertFalse(starter._connected);
        int closedPort = lamp.getLocalPort();
        try (Socket s = connectAndSend("on")) {
            // A close from the lamp's side must clear the starter's connected flag.
            s.close();
            App.idleUntil(() -> !starter._connected);
        }
        lamp.close();
        // The closed port refuses the connection.
        starter._conectaeenvia("on", "127.0.0.1", String.valueOf(closedPort));
        App.idleUntil(() -> true);
        Thread.sleep(200);
        App.idleUntil(() -> true);
        assertFalse(starter._connected);
        // no content screen is running: the outcome of _connect goes nowhere
        starter._targetip = "127.0.0.1";
        starter._port = closedPort;
        starter._connect();
        Thread.sleep(200);
        App.idleUntil(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A failed connect leaves the socket initialized.
        assertTrue(starter._tcpsck1.IsInitialized());
    }
}
