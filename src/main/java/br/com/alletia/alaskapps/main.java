/*
 * Runs the launcher activity on the B4A runtime with the same create, layout-wait and pause steps
 * as the other screens, and owns the initializer that runs every module's process globals once per
 * process. Its create loads the menu layout, titles the toolbar with the app's label and hides the
 * commands button. The start button starts the sirius service and opens the content screen; the
 * config button opens the devices screen.
 */
package br.com.alletia.alaskapps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/** The launcher: its menu starts the assistant or opens the devices screen. */
public class main extends AppCompatActivity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    // Runs every module's process globals, once per process.
    public static void initializeProcessGlobals() {
        // The flag is static, so every later screen in the process skips the modules; it is set
        // before the calls, so if one of them throws, the rest are never run in this process.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                starter._process_globals();
                dispositivos._process_globals();
                sirius._process_globals();
                code._process_globals();
                evaluate._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first launcher instance in a process creates processBA and loads the subs; a
		// recreated one reuses them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.main");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // paused until the first layout pass is done
        processBA.setActivityPaused(true);
        // Drops the old activity BA, so no event goes to a previous screen before afterFirstLayout
        // registers this one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // True means the starter is ready and the wait starts after 5 ms; false means the helper
        // holds wl until the starter has been created.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
    }
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root's layout params to its measured pixel size before any layout is loaded
			// into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A pause or a newer instance during the wait makes this one give up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst reaches the create sub as FirstTime, then turns false for later creations.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout, or by a replaced instance, must not pause the newer
        // screen's BA.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // On the first resume, afterFirstLayout ends the pause.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncomandos = null;
public br.com.alletia.alaskapps.conteudo _conteudo = null;
public br.com.alletia.alaskapps.dispositivos _dispositivos = null;
public br.com.alletia.alaskapps.sirius _sirius = null;

public static String  _globals() throws Exception{
// The start and config buttons have no fields: their clicks reach btncomecar_click and
// btnconfig_click by event name.
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._btncomandos = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lt_menu",mostCurrent.activityBA);
// The title comes from the application label, "Sirius" in the tests.
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
// there is no commands screen to open
mostCurrent._btncomandos.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btncomecar_click() throws Exception{
// the assistant starts listening for its name
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._sirius.getObject()));
// One click makes both requests, service first; neither waits for the other to finish.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._conteudo.getObject()));
return "";
}
public static String  _btnconfig_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._dispositivos.getObject()));
return "";
}
}
