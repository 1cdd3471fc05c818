/*
 * Checks what the starter service sets up when the process starts: four SQLite databases in the
 * app's files directory, a language code and localized texts chosen from the default Locale, and
 * permission flags that begin false. Every test begins from a fresh process via App.newProcess.
 * The default Locale, saved when JUnit builds the test instance, is restored afterwards so that
 * one test's language does not leak into the next.
 */
package br.com.alletia.alaskapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private final Locale locale = Locale.getDefault();

    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void starterOpensTheDatabasesAndLocalizes() throws Exception {
        App.startStarter();
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's default locale is English, so the language code is en and the database is
        // cerebro.db with no suffix.
        assertEquals("en", starter._sidioma);
        assertEquals(new File(app.getFilesDir(), "iot.db").getPath(), App.databasePath(starter._sql_iot));
        assertEquals(new File(app.getFilesDir(), "custom.db").getPath(), App.databasePath(starter._sql_cus));
        assertEquals(new File(app.getFilesDir(), "cerebro.db").getPath(), App.databasePath(starter._sql_cer));
        assertEquals(new File(app.getFilesDir(), "dbaux.db").getPath(), App.databasePath(starter._sql_aux));
        assertEquals("Devices", starter._loc._localize("str_devices"));
        assertFalse(starter._permitegravacao || starter._permitecam || starter._permiteaudio || starter._permitegravarconfig);
    }

    @Test
    public void spanishPicksItsBrainDatabaseAndTexts() throws Exception {
        // The locale is set before startStarter, and the assertions read the choices the starter
        // made with it.
        Locale.setDefault(new Locale("es", "ES"));
        App.startStarter();
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cerebro_es.db").getPath(), App.databasePath(starter._sql_cer));
        assertEquals("Dispositivos", starter._loc._localize("str_devices"));
        // A key that has no Spanish text comes back unchanged.
        assertEquals("str_nenhum", starter._loc._localize("str_nenhum"));
    }

    @Test
    public void secondStartKeepsTheDevicesAndCopiesTheAuxiliaryDatabaseAgain() throws Exception {
        App.startStarter();
        // Adds a device with id 3 named interruptor to the iot database and a marker table to the
        // auxiliary database, then simulates a process restart.
        code._adddevice(starter.processBA, "WiLight", "3", "192.168.0.3", "", "", "interruptor", "80", 2);
        starter._sql_aux.ExecNonQuery2("CREATE TABLE marca (x INTEGER)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[0]));
        App.newProcess();
        App.startStarter();
        // After the restart the device row is still there, while the marker table is gone because
        // the auxiliary database has been copied in fresh again.
        try (Cursor c = starter._sql_iot.ExecQuery("SELECT nome FROM lampadas WHERE id = 3")) {
            assertTrue(c.moveToFirst());
            assertEquals("interruptor", c.getString(0));
        }
        try (Cursor c = starter._sql_aux.ExecQuery("SELECT name FROM sqlite_master WHERE name = 'marca'")) {
            assertEquals(0, c.getCount());
        }
    }
}
