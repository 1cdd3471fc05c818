/*
 * Puts each Robolectric test in a state like a fresh app process and drives it: newProcess clears
 * the modules' statics by reflection, startStarter and launch create the starter and screens
 * through Robolectric controllers, and idleUntil runs the main looper until a condition holds.
 * newProcess must come first in a test, and the starter must be up before anything touches its
 * databases.
 */
package br.com.alletia.alaskapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part in the tests: a fresh process, the starter created first, and the main looper run. */
final class App {
    private App() {}

    /**
     * Only static fields can be set this way, since the target object is null.
     */
    private static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Module statics outlive a test in Robolectric's sandbox: start each test as a new process. */
    static void newProcess() throws Exception {
        // Every module here keeps processBA and mostCurrent; only the three activities also keep
        // the layout flags.
        for (Class<?> c : new Class<?>[] {main.class, conteudo.class, dispositivos.class, starter.class, sirius.class}) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
        }
        // After the activities' flags, main's processGlobalsRun and the starter helper's state are
        // reset too; without that, main would skip every module's process globals in the next
        // test.
        for (Class<?> c : new Class<?>[] {main.class, conteudo.class, dispositivos.class}) {
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
        set(ServiceHelper.StarterHelper.class, "starterReady", false);
        // Queued WaitForLayout runnables from an earlier test would otherwise run against this
        // test's screens.
        Field queue = ServiceHelper.StarterHelper.class.getDeclaredField("waitForLayout");
        queue.setAccessible(true);
        ((List<?>) queue.get(null)).clear();
    }

    /** Runs the main looper (and lets other threads work) until the condition holds. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 10 ms looper time each, about 5 s of simulated time, before
        // failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // A RuntimeException from the check, such as one from a database or screen that is not
            // ready yet, counts as a failed check.
            try {
                if (condition.call())
                    return;
            } catch (RuntimeException notYet) {
                // not there yet
            }
            // The real sleep lets background socket and HTTP threads progress, which idling the
            // looper does not.
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    /** Creates the starter as Android would, then waits until its databases are open. */
    static void startStarter() throws Exception {
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        // databasePath throws while _sql_iot is not open, which idleUntil treats as not yet.
        idleUntil(() -> databasePath(starter._sql_iot) != null);
    }

    /** Opens the launcher as Android would: the starter service is created first. */
    static main launch() throws Exception {
        main screen = Robolectric.buildActivity(main.class).setup().get();
        if (!nextStartedService().getComponent().getClassName().equals(starter.class.getName()))
            throw new AssertionError("the starter is not started first");
        startStarter();
        idleUntil(() -> main.afterFirstLayout);
        return screen;
    }

    /** Opens the content screen (the starter is ready) and waits for its layout. */
    static conteudo openContent() throws Exception {
        conteudo screen = Robolectric.buildActivity(conteudo.class).setup().get();
        idleUntil(() -> conteudo.afterFirstLayout);
        return screen;
    }

    /** The file that an SQL object has open. */
    static String databasePath(anywheresoftware.b4a.sql.SQL sql) {
        try (android.database.Cursor c = sql.ExecQuery("PRAGMA database_list")) {
            c.moveToFirst();
            return c.getString(2);
        }
    }

    /** The next service that the app asked to start, created and started as Android would. */
    static Intent nextStartedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }
}
