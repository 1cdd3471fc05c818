package br.com.alletia.alaskapps;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    @Test
    public void starterOpensTheDatabasesAndLocalizes() throws Exception {
        App.startStarter();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("en", starter._sidioma);
        assertEquals(new File(app.getFilesDir(), "iot.db").getPath(), App.databasePath(starter._sql_iot));
        assertEquals(new File(app.getFilesDir(), "custom.db").getPath(), App.databasePath(starter._sql_cus));
        assertEquals(new File(app.getFilesDir(), "cerebro.db").getPath(), App.databasePath(starter._sql_cer));
        assertEquals(new File(app.getFilesDir(), "dbaux.db").getPath(), App.databasePath(starter._sql_aux));
        assertEquals("Devices", starter._loc._localize("str_devices"));
    }
}
