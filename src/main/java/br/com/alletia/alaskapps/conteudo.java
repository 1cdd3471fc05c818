/*
 * Runs the content screen as an activity driven by the B4A runtime. onCreate pauses the shared
 * process BA and waits for the starter; WaitForLayout then polls until the view is measured, and
 * afterFirstLayout builds the activity BA, runs the process globals through main, raises globals
 * and activity_create, and unpauses. The static subs reach the screen through mostCurrent, which
 * onResume sets and onPause clears. _newdata puts a lamp's reply in the label, and _connected and
 * _connectfailure show localized toasts.
 */
package br.com.alletia.alaskapps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/** The content screen: the lamps' replies, and the outcome of a connection. */
public class conteudo extends AppCompatActivity {
	public static conteudo mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    /**
     * Reflection on main's initializer keeps a single once-per-process guard for every screen.
     */
    public static void initializeProcessGlobals() {
    	try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA outlives each activity instance, so only the first creation in a process loads
		// the event subs and sets the display scale.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.conteudo");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // paused until the first layout pass is done
        processBA.setActivityPaused(true);
        // Until afterFirstLayout stores the new one, no activity BA is registered, so events are
        // not routed to a previous screen's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter is ready this returns true and the wait is posted here; otherwise the
        // helper keeps wl and runs it once the starter is up.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
    }
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has run yet, so check again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // The instance may have been paused or replaced while waiting, and then it builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.conteudo");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (conteudo) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first creation in this process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen, pausing this one; then it stays paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return conteudo.class;
	}
    @Override
	public void onPause() {
		super.onPause();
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
public anywheresoftware.b4a.objects.PanelWrapper _pnbotom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbretorno = null;
public br.com.alletia.alaskapps.starter _starter = null;

public static String  _globals() throws Exception{
mostCurrent._pnbotom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbretorno = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading "main" binds pnbotom and the label, so it must come first; the "btn" layout then goes
// inside pnbotom.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._pnbotom.LoadLayout("btn",mostCurrent.activityBA);
return "";
}
// A lamp's reply, from the starter's stream.
public static String  _newdata(byte[] _buffer) throws Exception{
// Each chunk replaces the text, so the label holds only the latest reply, for example "ligada".
mostCurrent._lbretorno.setText(BA.ObjectToCharSequence(new String(_buffer,"UTF8")));
return "";
}
public static String  _connected() throws Exception{
// Success shows a short toast, failure a long one.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("str_conectado")),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _connectfailure() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("str_msg_erro")),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
