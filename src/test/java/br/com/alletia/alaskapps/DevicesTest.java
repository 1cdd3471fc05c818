/*
 * Tests the devices screen under Robolectric: rows go into lampadas through code._adddevice, a
 * local HTTP server plays the lighting bridge and a server socket on loopback plays a lamp, and
 * the tests then check list items, tags, toasts and table rows. Each test begins as a fresh
 * process with the starter's databases open. Waits poll the looper through App.idleUntil; a fixed
 * sleep followed by one idle gives late background work time to land before a test asserts that
 * nothing more changed.
 */
package br.com.alletia.alaskapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private HttpServer bridge;
    private final List<String> requests = new ArrayList<>();
    /**
     * volatile because the server's handler thread reads it while the test thread sets it.
     */
    private volatile int status = 200;
    private ActivityController<dispositivos> screen;

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        App.startStarter();
    }

    @After
    public void tearDown() {
        // Stops the server at once so its thread does not outlive the test.
        if (bridge != null)
            bridge.stop(0);
    }

    /** A Hue bridge on this machine with lights "1" and "3"; the app is pointed at it, as the bridge set-up would. */
    private void startBridge() throws Exception {
        // Port 0 takes a free port, which is read back into _host_phue.
        bridge = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request under /user/lights/ gets the same two-light body; method, path and body
        // are recorded only after the reply is sent, so tests must poll requestCount.
        bridge.createContext("/user/lights/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = "{\"1\": {\"name\": \"Sala\"}, \"3\": {\"name\": \"Cozinha\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            }
        });
        bridge.start();
        starter._host_phue = "http://127.0.0.1:" + bridge.getAddress().getPort() + "/";
        // With user "user" the screen's bridge requests land under /user/lights/.
        starter._user_phue = "user";
    }

    private int requestCount() {
        synchronized (requests) {
            return requests.size();
        }
    }

    private static void addRow(String marca, int id, String ip, String nome, int tipo) throws Exception {
        // mac and modelo are empty and porta is "80" for every test row.
        code._adddevice(starter.processBA, marca, String.valueOf(id), ip, "", "", nome, "80", tipo);
    }

    private static String name(String where) {
        try (Cursor c = starter._sql_iot.ExecQuery("SELECT nome FROM lampadas WHERE " + where)) {
            // null when no row matches.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static int rowCount() {
        try (Cursor c = starter._sql_iot.ExecQuery("SELECT COUNT(*) FROM lampadas")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private void open() throws Exception {
        screen = Robolectric.buildActivity(dispositivos.class).setup();
        App.idleUntil(() -> dispositivos.afterFirstLayout);
    }

    /** The list's item panels. */
    private static ViewGroup items() {
        ViewGroup base = (ViewGroup) dispositivos.mostCurrent._clv_disp._asview().getObject();
        // The item panels sit two levels below the list's base view.
        return (ViewGroup) ((ViewGroup) base.getChildAt(0)).getChildAt(0);
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    private static View button(String text) {
        // Buttons are TextViews too, so this finds dialog buttons by their exact text.
        for (TextView v : views(dispositivos.mostCurrent.layout, TextView.class))
            if (v.getText().toString().equals(text))
                return v;
        throw new AssertionError("no button " + text);
    }

    /** Clicks the list's item, types the name in the dialog and answers with the button. */
    private static void rename(int item, String newName, String answer) throws Exception {
        items().getChildAt(item).performClick();
        // The dialog is taken as open once an EditText exists and as closed once none is left.
        App.idleUntil(() -> !views(dispositivos.mostCurrent.layout, EditText.class).isEmpty());
        views(dispositivos.mostCurrent.layout, EditText.class).get(0).setText(newName);
        button(answer).performClick();
        App.idleUntil(() -> views(dispositivos.mostCurrent.layout, EditText.class).isEmpty());
    }

    @Test
    public void listsTheLampsWithDividersAndTheirValues() throws Exception {
        addRow("Phillips", 1, "", "Hue bridge", 1);
        addRow("Yeelight", 7, "192.168.0.7", "quarto", 0);
        addRow("WiLight", 3, "192.168.0.3", "interruptor", 2);
        open();
        Toolbar toolbar = dispositivos.mostCurrent._toolbar.getObject();
        assertEquals("Devices", toolbar.getTitle());
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < items().getChildCount(); i++)
            values.add(items().getChildAt(i).getTag());
        // Each lamp item is followed by a divider whose tag is an empty string; the lamp tags join
        // an id or an ip with the brand.
        assertEquals(List.of("1|Phillips", "", "192.168.0.7;Yeelight", "", "3;WiLight", ""), values);
        // Dividers are 2 px high.
        assertEquals(2, items().getChildAt(1).getLayoutParams().height);
        assertFalse(items().getChildAt(0).isEnabled());
        TextView title = views(items().getChildAt(2), TextView.class).get(0);
        assertEquals("quarto", title.getText().toString());
        assertEquals(0xFF1565C0, title.getCurrentTextColor());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Por padrão"));
        // The toolbar's first ImageButton is its navigation button, which finishes the screen.
        views(toolbar, ImageButton.class).get(0).performClick();
        App.idleUntil(() -> screen.get().isFinishing());
    }

    @Test
    public void hueLightsReadFromTheBridgeAreListedOnce() throws Exception {
        startBridge();
        open();
        // Opening the screen reads the bridge and stores its two lights as rows.
        App.idleUntil(() -> rowCount() == 2);
        // Resuming reads the bridge again, making the second request; the list then has two lights
        // and their dividers, and no row is duplicated.
        screen.pause().resume();
        App.idleUntil(() -> requestCount() == 2 && items().getChildCount() == 4);
        Thread.sleep(300);
        App.idleUntil(() -> true);
        assertEquals(2, rowCount());
        assertEquals("1|Phillips", items().getChildAt(0).getTag());
        assertEquals("3|Phillips", items().getChildAt(2).getTag());
        // The bridge's name "Cozinha" is stored lowercase.
        assertEquals("cozinha", name("id = 3"));
    }

    @Test
    public void renamesAYeelightAWiLightAndAHueLight() throws Exception {
        addRow("Yeelight", 7, "127.0.0.1", "quarto", 0);
        addRow("WiLight", 3, "192.168.0.3", "interruptor", 2);
        // The lamp's port is fixed at 55443, because the screen connects there to the row's ip
        // 127.0.0.1.
        try (ServerSocket lamp = new ServerSocket(55443, 5, InetAddress.getByName("127.0.0.1"))) {
            lamp.setSoTimeout(5000);
            open();
            startBridge();
            // The bridge row is added by hand after the screen has opened and the server started.
            addRow("Phillips", 1, "", "sala", 0);
            // The typed name is trimmed, lowercased and stripped of accents before it is sent: "
            // Lâmpada Ação " becomes "lampada acao".
            rename(0, "  Lâmpada Ação ", "OK");
            App.idleUntil(() -> starter._connected);
            try (Socket s = lamp.accept()) {
                s.setSoTimeout(5000);
                String expected = "{\"id\":1, \"method\":\"set_name\", \"params\":[\"lampada acao\"]}\r\n";
                // The command is one JSON line ending in CRLF, read byte for byte.
                assertEquals(expected, new String(s.getInputStream().readNBytes(expected.length()), StandardCharsets.UTF_8));
            }
            // After a rename the list is rebuilt with all three lamps, six items with dividers.
            App.idleUntil(() -> "lampada acao".equals(name("ip = '127.0.0.1'")) && items().getChildCount() == 6);
            rename(2, "Corredor", "OK");
            App.idleUntil(() -> "corredor".equals(name("id = 3 AND marca = 'WiLight'")));
            rename(4, "Varanda", "OK");
            App.idleUntil(() -> "varanda".equals(name("id = 1 AND marca = 'Phillips'")));
            // A bridge light is renamed by a PUT to its light path, not over a socket.
            assertTrue(requests.contains("PUT /user/lights/1 {'name':'varanda'}"));
        }
    }

    @Test
    public void cancelFailedBridgeAndBackChangeNothing() throws Exception {
        // A 500 reply makes the bridge read fail, so no rows are added and a toast follows.
        status = 500;
        startBridge();
        addRow("WiLight", 3, "192.168.0.3", "interruptor", 2);
        open();
        App.idleUntil(() -> requestCount() == 1);
        Thread.sleep(300);
        App.idleUntil(() -> true);
        assertEquals(1, rowCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("É preciso habilitar"));
        // CANCEL leaves the stored name as it was, even after time for late work.
        rename(0, "Corredor", "CANCEL");
        Thread.sleep(600);
        App.idleUntil(() -> true);
        assertEquals("interruptor", name("id = 3"));
        items().getChildAt(0).performClick();
        App.idleUntil(() -> !views(dispositivos.mostCurrent.layout, EditText.class).isEmpty());
        // The first back press closes the dialog and leaves the screen open; the second finishes
        // it.
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idleUntil(() -> views(dispositivos.mostCurrent.layout, EditText.class).isEmpty());
        assertFalse(screen.get().isFinishing());
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idleUntil(() -> screen.get().isFinishing());
        screen.pause();
        assertEquals(1, starter._contaad);
    }
}
