/*
 * Tests the launcher and every layout file under Robolectric. One test launches main and checks
 * the toolbar title, the stacking of its buttons and which service and screen each button starts;
 * the other loads each layout into a 320 by 470 px panel and checks positions set by its script.
 */
package br.com.alletia.alaskapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    @Test
    public void menuStartsTheAssistantAndOpensTheDevices() throws Exception {
        main screen = App.launch();
        assertEquals("Sirius", main.mostCurrent._toolbar.getObject().getTitle());
        // The root's child 1 is taken as the logo; the buttons below it are stacked with 4 px
        // gaps.
        View logo = screen.layout.getChildAt(1);
        Button start = find(screen, "Começar"), devices = find(screen, "Dispositivos");
        assertEquals(logo.getBottom() + 4, start.getTop());
        assertEquals(start.getBottom() + 4, devices.getTop());
        // GONE, not INVISIBLE, so the hidden commands button takes no space.
        assertEquals(View.GONE, main.mostCurrent._btncomandos.getObject().getVisibility());
        start.performClick();
        // Idling runs the click's event sub; the started service and activity are only recorded,
        // not created.
        App.idleUntil(() -> true);
        assertEquals(sirius.class.getName(), App.nextStartedService().getComponent().getClassName());
        assertEquals(conteudo.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        devices.performClick();
        App.idleUntil(() -> true);
        assertEquals(dispositivos.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Set by the layout test before any load.
     */
    private BA ba;

    /** The layout loaded into a panel of 320 x 470 px (density 1); its script has placed its views. */
    private ViewGroup load(String layout) throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        // At density 1, dips and pixels are equal, so script values read as pixels.
        panel.SetLayout(0, 0, 320, 470);
        panel.LoadLayout(layout, ba);
        return panel.getObject();
    }

    private static BALayout.LayoutParams lp(ViewGroup panel, int index) {
        return (BALayout.LayoutParams) panel.getChildAt(index).getLayoutParams();
    }

    @Test
    public void everyLayoutLoadsAndItsScriptPlacesItsViews() throws Exception {
        // A plain Activity serves as context; "layouts" is only the BA's class name.
        ba = new BA(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null, null, "br.com.alletia.alaskapps", "layouts");
        // A 56 px toolbar plus a 4 px gap.
        assertEquals(56 + 4, lp(load("lt_menu"), 1).top);
        assertEquals(64, lp(load("splash"), 0).left);
        assertEquals(56, lp(load("config"), 1).top);
        ViewGroup row = load("contentconfig");
        // The second view sits 2 px right of the first.
        assertEquals(lp(row, 0).left + lp(row, 0).width + 2, lp(row, 1).left);
        assertEquals(0, load("left").getChildCount());
        assertEquals(56, lp(load("lt_comandos"), 1).top);
        assertEquals(0, load("searchtemplate").getChildCount());
        // The list fills the panel below a 56 px toolbar: 470 - 56 = 414.
        assertEquals(470 - 56, lp(load("lt_dispositivos"), 1).height);
        ViewGroup item = load("pnlitemmenu");
        assertEquals(lp(item, 0).left + lp(item, 0).width + 2, lp(item, 1).left);
        ViewGroup content = load("main");
        // View 3 ends exactly at the panel's bottom.
        assertEquals(470, lp(content, 3).top + lp(content, 3).height);
        assertEquals(96, lp(load("btn"), 0).left);
    }

    static Button find(main screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, and
        // the first match is taken.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }
}
