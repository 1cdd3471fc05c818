/*
 * Shows a screen listing stored lights and switches, lets the user rename one, and imports lights
 * from a bridge over HTTP. The first onCreate builds the process-wide processBA. A WaitForLayout
 * poll then waits until the layout has a real size before afterFirstLayout creates activityBA,
 * runs both global initializers and raises activity_create and activity_resume by name. Later
 * resumes go through a posted ResumeMessage. The static handlers reach views and other modules
 * through mostCurrent, and the ResumableSub classes are state machines that return at each WaitFor
 * or Sleep and continue when resume is called again with the result.
 */
package br.com.alletia.alaskapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class dispositivos extends AppCompatActivity implements B4AActivity{
	// Instance in front, set in onCreate and onResume and cleared in onPause unless dontPause is
	// set. The static event handlers read their views through it, so it is null between a real
	// pause and the next resume.
	public static dispositivos mostCurrent;
	// Becomes true once the layout has a nonzero width; onCreate resets it so WaitForLayout polls
	// again for each new layout.
	static boolean afterFirstLayout;
	// True until the first activity_create has been raised; it is passed as that event's
	// first-time argument.
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	// Process-wide event dispatcher, created by the first onCreate and reused by every later
	// instance.
	public static BA processBA;
    // Created lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false.
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    // Weak reference set in onPause only when the activity is not finishing, so the next onCreate
    // can finish that older instance; onDestroy clears it.
    public static WeakReference<Activity> previousOne;
    // When true, onPause still raises activity_pause but leaves mostCurrent set and the process
    // not marked paused.
    public static boolean dontPause;
    // Stays null until afterFirstLayout runs, which lets onResume tell creation apart from a later
    // resume.
    BA activityBA;
    ActivityWrapper _activity;
    // Cached answer to whether activity_keypress exists; null means it has not been checked yet.
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    // Raises activity_permissionresult for each requested permission.
    @Override 
	public void onRequestPermissionsResult(int requestCode, 
	    String[] permissions, int[] grantResults) {
		// Android passes permissions and grantResults as parallel arrays, so index i pairs a name
		// with its result.
		for (int i = 0;i < permissions.length;i++) {
			// The event gets the permission name and true only when granted.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    // Runs the process globals of the main module.
    public static void initializeProcessGlobals() {
    	try {
            // Looks up a class named after the package plus ".main" and calls its static
            // initializeProcessGlobals; a missing class or method, or an exception inside it,
            // comes out as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA, loads the sub table and sets the
		// display scale. Later creations instead finish any other instance still held by
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.dispositivos");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (dispositivos).");
				previous.finish();
			}
		}
        // The process stays marked paused and activityBA is detached until afterFirstLayout has
        // built the new activity context.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		        
        layout = new BALayout(this);
        setContentView(layout);
		  
        // Reset so the poll below does not return at once because of an earlier layout.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted from here only when startFromActivity returns true, after a 5
        // ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	static class WaitForLayout implements Runnable {
		public void run() {
			// Ends quietly if the layout was already handled or no instance is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view is not measured yet, so the check runs again every 5 ms
			// until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any content is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that stopped being current while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.dispositivos");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the ids for this activity's views start over.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "br.com.alletia.alaskapps.dispositivos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first, then _globals creates the view wrappers, and only then can
        // activity_create load a layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dispositivos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances receive false as their first-time
		// flag.
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; a stale
		// instance is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dispositivos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection and only from API 11, so the menu is rebuilt once the
				// activity is ready.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);  
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, and the stored items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are asked to show in the action bar when there is
                    // room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased, so an item named "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is routed to activity_actionbarhomeclick; every other id goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    // Hooks let registered code run at each lifecycle step; onStop does the same below.
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Checked on every focus change; no event is raised when the sub is missing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return dispositivos.class;
	}

    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled after onKeyDown returns: the event is posted and
			// the key is always consumed here. Other keys run at once and fall through to the
			// default handling when not consumed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means the sub consumed the key. If the sub returns false for
			// back, the activity is finished; for any other key false is passed up. For example,
			// back with a false result finishes the screen.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as activity_keypress: null or true consumes the key, false passes it to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so there is nothing to pause yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (dispositivos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (dispositivos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after the current lifecycle
        	// callback has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			dispositivos current = mostCurrent;
			// Skipped if another instance became current, or none is, by the time the message
			// runs.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dispositivos) Resume **");
            // Checked again because setActivityPaused can run code that changes mostCurrent.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result is forwarded to processBA first and only then to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
// Click value of the last tapped row, such as "7|" followed by the marca; an empty value marks a
// divider.
public static String _sip = "";
// Toast texts; activity_create fills them and activity_resume shows one of the first two.
public static String _straviso1 = "";
public static String _straviso2 = "";
public static String _straviso3 = "";
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _toolbarhelper = null;
public br.com.alletia.alaskapps.b4xdialog _dialog = null;
// Bound by the row layout loaded in _createlistitem, so they point at the views of the row built
// most recently.
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenuitem = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenuitem = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example3.customlistview _clv_disp = null;
public b4a.example.dateutils _dateutils = null;
public br.com.alletia.alaskapps.main _main = null;
public br.com.alletia.alaskapps.conteudo _conteudo = null;
public br.com.alletia.alaskapps.config _config = null;
public br.com.alletia.alaskapps.comandos _comandos = null;
public br.com.alletia.alaskapps.starter _starter = null;
public br.com.alletia.alaskapps.sirius _sirius = null;
public br.com.alletia.alaskapps.code _code = null;
public br.com.alletia.alaskapps.evaluate _evaluate = null;
public br.com.alletia.alaskapps.converteletras _converteletras = null;
public br.com.alletia.alaskapps.statemanager _statemanager = null;
public br.com.alletia.alaskapps.httputils2service _httputils2service = null;
public br.com.alletia.alaskapps.xuiviewsutils _xuiviewsutils = null;
// If the bridge host and user are both set, downloads the lights list, parses it as a JSON object
// and collects each light's name and key. Each light is then passed to _adddevice with its name
// lowercased. Started from _addlampadasph with a null parent; parent.mostCurrent and
// parent.processBA still work because both fields are static.
public static class ResumableSub_AddLampadasPH extends BA.ResumableSub {
public ResumableSub_AddLampadasPH(br.com.alletia.alaskapps.dispositivos parent) {
this.parent = parent;
}
br.com.alletia.alaskapps.dispositivos parent;
br.com.alletia.alaskapps.httpjob _j = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _keys = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
int _i = 0;
String _key = "";
anywheresoftware.b4a.objects.collections.Map _m1 = null;
String _name = "";
String _s = "";
/**
 * Loop counters and bounds are fields like the other locals, so they keep their values between
 * steps of the state machine.
 */
int step12;
int limit12;
int step21;
int limit21;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each "if (true) break" leaves the switch and loops to the new state; a return either
    // suspends the sub or, at state -1, ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 19;
// An empty host or user jumps to state 19 and ends the sub without any request.
if ((parent.mostCurrent._starter._host_phue).equals("") == false && (parent.mostCurrent._starter._user_phue).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_j = new br.com.alletia.alaskapps.httpjob();
_j._initialize(parent.processBA,"",dispositivos.getObject());
// Host and user are joined with no separator, so the host value must already end with whatever
// separator the address needs.
_j._download(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.mostCurrent._starter._host_phue)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.mostCurrent._starter._user_phue)+"/lights/");
// Registers this sub for the job's jobdone event and suspends it; resume comes back in state 20
// with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 20;
return;
case 20:
//C
this.state = 4;
_j = (br.com.alletia.alaskapps.httpjob) result[0];
;
if (true) break;

case 4:
//if
this.state = 18;
// A failed job skips parsing and goes to state 18, which only releases it.
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_l = new anywheresoftware.b4a.objects.collections.List();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_root = new anywheresoftware.b4a.objects.collections.Map();
_l.Initialize();
_keys = new anywheresoftware.b4a.objects.collections.List();
_keys.Initialize();
_jp.Initialize(_j._getstring());
_root = _jp.NextObject();
if (true) break;

case 7:
//for
this.state = 14;
step12 = 1;
// Tries the keys "1" through "512" in order, so ids outside that range or not numeric are not
// picked up. For example, a root with keys "3" and "10" gives names [n3, n10] and keys ["3",
// "10"].
limit12 = (int) (512);
_i = (int) (1);
this.state = 21;
if (true) break;

case 21:
//for
this.state = 14;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) {
this.state = 9;
}if (true) break;

case 22:
//C
this.state = 21;
_i = ((int)(0 + _i + step12));
if (true) break;

case 9:
//C
this.state = 10;
_key = BA.NumberToString(_i);
if (true) break;

case 10:
//if
this.state = 13;
if (_root.ContainsKey((Object)(_key))) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_m1 = new anywheresoftware.b4a.objects.collections.Map();
// Each light's entry is read as a map, and only its "name" value is used.
_m1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get((Object)(_key))));
_name = BA.ObjectToString(_m1.Get((Object)("name")));
_l.Add((Object)(_name));
_keys.Add((Object)(_key));
parent.mostCurrent._code._logs(dispositivos.mostCurrent.activityBA,"Nome: "+_name);
if (true) break;

case 13:
//for
this.state = 22;
;
if (true) break;

case 14:
//for
this.state = 17;
step21 = 1;
// The limit is size minus 1, so an empty list gives -1 and the loop body never runs.
limit21 = (int) (_l.getSize()-1);
_i = (int) (0);
this.state = 23;
if (true) break;

case 23:
//for
this.state = 17;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) {
this.state = 16;
}if (true) break;

case 24:
//C
this.state = 23;
_i = ((int)(0 + _i + step21));
if (true) break;

case 16:
//C
this.state = 24;
;
_s = "";
_s = BA.ObjectToString(_l.Get(_i));
_s = _s.toLowerCase();
parent.mostCurrent._code._logs(dispositivos.mostCurrent.activityBA,_s);
// The id passed is the bridge's key that the name was read from, kept in _keys beside _l.
parent.mostCurrent._code._adddevice(dispositivos.mostCurrent.activityBA,"Phillips",BA.ObjectToString(_keys.Get(_i)),"","","",_s,"80",(int) (0));
if (true) break;

case 17:
//C
this.state = 18;
;
if (true) break;

case 18:
//C
this.state = 19;
// Reached on both success and failure, but only after a request was made.
_j._release();
;
if (true) break;

case 19:
//C
this.state = -1;
;
if (true) break;
}
} 
}
}
// Stores the tapped row's value in _sip and, unless it is empty, shows a name input dialog and
// waits for its result. On OK the text is trimmed, lowercased and stripped of accents, then passed
// to the rename routine chosen by the brand in _sip. After a 500 ms sleep the list is rebuilt.
public static class ResumableSub_clv_disp_ItemClick extends BA.ResumableSub {
public ResumableSub_clv_disp_ItemClick(br.com.alletia.alaskapps.dispositivos parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
br.com.alletia.alaskapps.dispositivos parent;
int _index;
Object _value;
br.com.alletia.alaskapps.b4xinputtemplate _input = null;
int _result = 0;
String _esent = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
mostCurrent._sip = BA.ObjectToString(_value);
if (true) break;

case 1:
//if
this.state = 16;
// Divider rows carry an empty value, so tapping them does nothing.
if ((mostCurrent._sip).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_input = new br.com.alletia.alaskapps.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("str_insere_nome_disp")));
// Waits for the dialog's complete event; result[0] then holds the dialog response as an Integer.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 17;
return;
case 17:
//C
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 15;
// Any response other than positive goes to state 15 and ends the sub without renaming or
// relisting.
if (_result==_xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_esent = "";
_esent = _input._text.trim().toLowerCase();
_esent = mostCurrent._code._removeacentos(mostCurrent.activityBA,_esent);
if (true) break;

case 7:
//if
this.state = 14;
// The first brand found as a substring of the value wins. A value matching none goes to state 14,
// so it still sleeps and relists.
if (mostCurrent._sip.contains("Yeelight")) { 
this.state = 9;
}else if(mostCurrent._sip.contains("WiLight")) { 
this.state = 11;
}else if(mostCurrent._sip.contains("Phillips")) { 
this.state = 13;
}if (true) break;

case 9:
//C
this.state = 14;
_mudanomelampada(mostCurrent._sip,_esent);
 if (true) break;

case 11:
//C
this.state = 14;
_mudanomelampada2(mostCurrent._sip,_esent);
 if (true) break;

case 13:
//C
this.state = 14;
// "|" is escaped because Split takes a regex; the first part is parsed as a double and truncated,
// so "7|..." gives id 7.
_mudanomeph((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",mostCurrent._sip)[(int) (0)])),_esent.trim());
 if (true) break;

case 14:
//C
this.state = 15;
;
// Suspends for 500 ms and comes back in state 18, which reloads the list.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 18;
return;
case 18:
//C
this.state = 15;
;
_listalampadas();
 if (true) break;

case 15:
//C
this.state = 16;
;
if (true) break;

case 16:
//C
this.state = -1;
;
if (true) break;
}
} 
}
}
// If host and user are set, sends a PUT to the light's address built from host, user and id, with
// a name body, and waits for jobdone. Only on success is the response logged and the lampadas row
// with that id renamed. With an empty host or user nothing happens.
public static class ResumableSub_MudaNomePH extends BA.ResumableSub {
public ResumableSub_MudaNomePH(br.com.alletia.alaskapps.dispositivos parent,int _id,String _n) {
this.parent = parent;
this._id = _id;
this._n = _n;
}
br.com.alletia.alaskapps.dispositivos parent;
int _id;
String _n;
br.com.alletia.alaskapps.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 8;
if ((mostCurrent._starter._host_phue).equals("") == false && (mostCurrent._starter._user_phue).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_j = new br.com.alletia.alaskapps.httpjob();
_j._initialize(parent.processBA,"",dispositivos.getObject());
_j._putstring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._starter._host_phue)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._starter._user_phue)+"/lights/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_id),"{'name':'"+_n+"'}");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 9;
return;
case 9:
//C
this.state = 4;
_j = (br.com.alletia.alaskapps.httpjob) result[0];
;
if (true) break;

case 4:
//if
this.state = 7;
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
mostCurrent._code._logs(mostCurrent.activityBA,_j._getstring());
// The local name changes only after the request succeeds, so a failed request leaves the stored
// name as it was.
mostCurrent._starter._sql_iot.ExecNonQuery2("UPDATE lampadas SET nome=? WHERE id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_n),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_id)}));
 if (true) break;

case 7:
//C
this.state = 8;
// Released whether the job succeeded or failed.
_j._release();
 if (true) break;

case 8:
//C
this.state = -1;
if (true) break;
}
} 
}
}

public static String  _process_globals() throws Exception{
// Creates the shared XUI once per process; _activity_keypress and the item click compare dialog
// responses against it.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout binds the toolbar, list and other designer views to the fields created in
// _globals.
mostCurrent._activity.LoadLayout("lt_dispositivos",mostCurrent.activityBA);
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._toolbarhelper.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.setColor(mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("str_devices")));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(""));
// The dialog is attached to the activity's root view, so it shows over the whole screen.
mostCurrent._dialog._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))));
mostCurrent._dialog._title = mostCurrent._starter._loc._localize("str_device_name");
_straviso2 = "Por padrão não é possível controlar algumas lâmpadas pelo nome armazenado no aplicativo. Para isso é preciso clicar na lâmpada e dar um nome à ela.";
_straviso1 = "É preciso habilitar o 'Lan Control' no app oficial para que a "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.Application.getLabelName())+" possa encontrar e controlar lâmpadas Yeelight.";
_straviso3 = "É preciso habilitar o controle externo no app oficial para que a "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.Application.getLabelName())+" possa encontrar e controlar interruptores inteligentes Wilight.";
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key first closes an open dialog.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._dialog._close(mostCurrent._xui.DialogResponse_Cancel)) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Closes any open dialog as cancelled, so its WaitFor resumes with a non-positive result.
mostCurrent._dialog._close(mostCurrent._xui.DialogResponse_Cancel);
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
// Counts pauses caused by the user closing the screen in a counter kept by the starter module.
mostCurrent._starter._contaad = (int) (mostCurrent._starter._contaad+1);
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Rebuilds the list on every resume. The toast shown depends on whether any row has the marca
// tested by _temlampadasyl.
_listalampadas();
if (_temlampadasyl()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_straviso2),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_straviso1),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static void  _addlampadasph() throws Exception{
// Runs the state machine up to its first WaitFor and returns; the bridge results arrive later
// through _adddevice.
new ResumableSub_AddLampadasPH(null).resume(processBA, null);
}
public static void  _clv_disp_itemclick(int _index,Object _value) throws Exception{
new ResumableSub_clv_disp_ItemClick(null,_index,_value).resume(processBA, null);
}
// Builds one list row. With divider false, it loads the row layout sized width by height, with an
// icon from "img/" plus iconname that is hidden when iconname is empty. With divider true, it is a
// 2 dip dark gray strip and the height argument is ignored. Enabled is applied in both cases.
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _iconname,String _title,int _titlecolor,boolean _divider,int _width,int _height,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
if (_divider==anywheresoftware.b4a.keywords.Common.False) { 
_p.SetLayout((int) (0),(int) (0),_width,_height);
_p.LoadLayout("pnlitemmenu",mostCurrent.activityBA);
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if ((_iconname).equals("") == false) { 
// The bitmap is loaded from assets and resized to the row's width and height, keeping its aspect
// ratio.
mostCurrent._imgmenuitem.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img/"+_iconname,_width,_height,anywheresoftware.b4a.keywords.Common.True).getObject()).setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imgmenuitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imgmenuitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lblmenuitem.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lblmenuitem.setTextColor(_titlecolor);
 }else {
_p.SetLayout((int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
_p.setEnabled(_enabled);
return _p;
}
public static String  _globals() throws Exception{
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._sip = "";
mostCurrent._dialog = new br.com.alletia.alaskapps.b4xdialog();
mostCurrent._straviso1 = "";
mostCurrent._straviso2 = "";
mostCurrent._straviso3 = "";
mostCurrent._imgmenuitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblmenuitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clv_disp = new b4a.example3.customlistview();
return "";
}
// Clears the list, starts the bridge import, then adds one row for each stored device with a known
// marca, followed by a 32 dip divider. Any exception is recorded and shown as the localized error
// toast.
public static String  _listalampadas() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _curlamp = null;
int _i = 0;
String _nl = "";
String _esconde = "";
String _iconfile = "";
try {
mostCurrent._clv_disp._clear();
_addlampadasph();
_curlamp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads every row of lampadas; the loop below visits them by position from 0 to count minus 1.
_curlamp = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sql_iot.ExecQuery("SELECT * FROM lampadas"));
if (_curlamp.getRowCount()>0) { 
{
final int step13 = 1;
final int limit13 = (int) (_curlamp.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_curlamp.setPosition(_i);
_nl = "";
_esconde = "";
_nl = _curlamp.GetString("nome");
// Bridges are listed but disabled.
if (_curlamp.GetString("nome").contains("bridge") || _curlamp.GetString("nome").contains("Bridge")) { 
_esconde = "bridge";
}else {
_esconde = "";
};
_iconfile = "";
// A tipo other than 0, 1 or 2 leaves the icon name empty, so the row is shown without an icon.
if (_curlamp.GetInt("tipo")==0) { 
_iconfile = "bulb.png";
 }else if(_curlamp.GetInt("tipo")==1) { 
_iconfile = "bridge.png";
 }else if(_curlamp.GetInt("tipo")==2) { 
_iconfile = "uxpin-icon-set_lightning.png";
 };
// Each brand stores a different click value: "id|marca", "ip;marca" or "id;marca". Rows with any
// other marca are not listed.
if ((_curlamp.GetString("marca")).equals("Phillips")) { 
mostCurrent._clv_disp._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_createlistitem(_iconfile,_nl,mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"),anywheresoftware.b4a.keywords.Common.False,(int) (mostCurrent._clv_disp._asview().getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.Not(_esconde.contains("bridge"))).getObject()))),(Object)(BA.NumberToString(_curlamp.GetInt("id"))+"|"+_curlamp.GetString("marca")));
 }else if((_curlamp.GetString("marca")).equals("Yeelight")) { 
mostCurrent._clv_disp._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_createlistitem(_iconfile,_nl,mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"),anywheresoftware.b4a.keywords.Common.False,(int) (mostCurrent._clv_disp._asview().getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.Not(_esconde.contains("bridge"))).getObject()))),(Object)(_curlamp.GetString("ip")+";"+_curlamp.GetString("marca")));
 }else if((_curlamp.GetString("marca")).equals("WiLight")) { 
mostCurrent._clv_disp._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_createlistitem(_iconfile,_nl,mostCurrent._ac.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"),anywheresoftware.b4a.keywords.Common.False,(int) (mostCurrent._clv_disp._asview().getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.Not(_esconde.contains("bridge"))).getObject()))),(Object)(BA.NumberToString(_curlamp.GetInt("id"))+";"+_curlamp.GetString("marca")));
 };
// Checked after each stored row, so once any row exists a divider follows each later stored row,
// even one with an unknown marca. For example, a known row then an unknown one gives row, divider,
// divider.
if (mostCurrent._clv_disp._getsize()>0) { 
mostCurrent._clv_disp._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_createlistitem("","",(int) (0),anywheresoftware.b4a.keywords.Common.True,(int) (mostCurrent._clv_disp._asview().getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.False).getObject()))),(Object)(""));
 };
 }
};
 };
_curlamp.Close();
 } 
       catch (Exception e70) {
			processBA.setLastException(e70);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("str_msg_erro")),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
// Takes a value of the form "ip;marca" and uses the part before ";". It sends a set_name command,
// followed by the end marker from the code module, through _conectaeenvia to that address on port
// 55443, then renames the lampadas row with that ip. An exception is recorded and logged.
public static String  _mudanomelampada(String _ip,String _newname) throws Exception{
String[] _arrmac = null;
_arrmac = new String[(int) (0)];
java.util.Arrays.fill(_arrmac,"");
// The split result replaces the empty array created above.
_arrmac = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_ip);
try {
mostCurrent._starter._comando_bulb = ("{\"id\":1, \"method\":\"set_name\", \"params\":[\""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_newname)+"\"]}"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._code._eof)+"");
mostCurrent._starter._conectaeenvia(mostCurrent._starter._comando_bulb,_arrmac[(int) (0)],"55443");
mostCurrent._starter._sql_iot.ExecNonQuery2("UPDATE lampadas SET nome=? WHERE ip=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_newname),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_arrmac[(int) (0)])}));
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
mostCurrent._code._logs(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
// Takes a value of the form "id;marca" and only renames the local lampadas row whose id is the
// part before ";"; no command is sent to the device.
public static String  _mudanomelampada2(String _ip,String _newname) throws Exception{
String[] _arrmac = null;
_arrmac = new String[(int) (0)];
java.util.Arrays.fill(_arrmac,"");
_arrmac = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_ip);
try {
mostCurrent._starter._sql_iot.ExecNonQuery2("UPDATE lampadas SET nome=? WHERE id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_newname),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_arrmac[(int) (0)])}));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
mostCurrent._code._logs(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
public static void  _mudanomeph(int _id,String _n) throws Exception{
new ResumableSub_MudaNomePH(null,_id,_n).resume(processBA, null);
}
// True when any lampadas row has the marca given in the query. On an exception it records the
// error and returns false.
public static boolean  _temlampadaswl() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _text = null;
boolean _res = false;
try {
_text = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_text = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sql_iot.ExecQuery("SELECT * FROM lampadas WHERE marca ='WiLight'"));
if (_text.getRowCount()>0) { 
_res = anywheresoftware.b4a.keywords.Common.True;
 }else {
_res = anywheresoftware.b4a.keywords.Common.False;
 };
_text.Close();
return _res;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
// Same check for its own marca; activity_resume uses it to choose which toast to show.
public static boolean  _temlampadasyl() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _text = null;
boolean _res = false;
try {
_text = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_text = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sql_iot.ExecQuery("SELECT * FROM lampadas WHERE marca ='Yeelight'"));
if (_text.getRowCount()>0) { 
_res = anywheresoftware.b4a.keywords.Common.True;
 }else {
_res = anywheresoftware.b4a.keywords.Common.False;
 };
_text.Close();
return _res;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _toolbar_navigationitemclick() throws Exception{
// The toolbar's up arrow, enabled in activity_create, closes the screen.
mostCurrent._activity.Finish();
return "";
}
// Event targets for Wait For; intentionally empty.
public static void  _complete(int _result) throws Exception{
}
public static void  _jobdone(br.com.alletia.alaskapps.httpjob _job) throws Exception{
}
}
