/*
 * Runs a foreground Android service that listens for speech in a loop and opens the conteudo
 * activity when a heard phrase matches a wake phrase. The Android callbacks onCreate,
 * onStartCommand and onDestroy set up the static processBA, then call the handlers service_create,
 * service_start and service_destroy by name through it. The _vr object raises vr_onresults and
 * vr_onerror, and each either restarts listening or stops it and starts the activity. The static
 * _n, _nomebot and _vr come from _process_globals and must exist before _service_create uses them.
 * The sirius_BR receiver forwards broadcasts to this service.
 */
package br.com.alletia.alaskapps;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class sirius extends Service {

    public static NotificationWrapper _n;
	public static String _nomebot = "";
    public static xvozparatexto _vr = null;
	
    public static Class<?> getObject() {
		return sirius.class;
	}
	
	/**
	 * Raised when the service is being created.
	 */
    @Override
    public void onCreate() {
        super.onCreate();
        // Static handlers reach this instance's _service and module fields through mostCurrent,
        // which onDestroy clears.
        mostCurrent = this;
        // processBA is static, so this process-wide setup runs only on the first creation in a
        // process, and later re-creations reuse it.
        if (processBA == null) {
            processBA = new BA(this, null, null, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.sirius");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any failure in the reflective call is rethrown unchecked, which aborts service
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // This builds the name-to-method table that handleStart looks up for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.alletia.alaskapps.sirius", processBA, _service, Common.Density);
        }
        // When the starter is not ready, service_create is skipped here and runs later from the
        // deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (sirius) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
        
	@Override
	public void onStart(Intent intent, int startId) {
        // The legacy callback forwards with zero flags and id, so both entry points share one
        // path.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            // The starter service is not ready yet; create and start once it is
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (sirius) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_STICKY asks the system to recreate the service after it is killed, which keeps
        // listening going across restarts.
        return Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (sirius) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The wrapped intent is passed only when the handler declares a parameter;
            // _service_start takes one, so the first branch applies.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper startingIntent = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", startingIntent);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

	
	/**
	 * Raised when the service is being destroyed.
	 */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (sirius) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

	 public static BA processBA;
     static sirius mostCurrent;
	
private ServiceHelper _service;
public Common __c = null;
     public conteudo _conteudo = null;
public main _main = null;
public config _config = null;
public dispositivos _dispositivos = null;
public comandos _comandos = null;
public starter _starter = null;
public code _code = null;
public evaluate _evaluate = null;
public converteletras _converteletras = null;
public dateutils _dateutils = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public static class sirius_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (sirius) OnReceive **");
        // The received intent travels as the "b4a_internal_intent" extra, and a null intent starts
        // the service without it.
        Intent in = new Intent(context, sirius.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }

}

public static String  _process_globals() throws Exception{
sirius._vr = new xvozparatexto();
_n = new NotificationWrapper();
_nomebot = "";
return "";
}
public static String  _service_create() throws Exception{
// The notification title is _nomebot, which _process_globals sets to empty, and tapping the
// notification opens conteudo.
_n.Initialize();
_n.setIcon("icon");
_n.setSound(Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_nomebot),BA.ObjectToCharSequence(""),mostCurrent._conteudo.getObject());
// The "vr" prefix routes recognizer events to _vr_onerror and _vr_onresults.
_vr._initialize(processBA,sirius.getObject(),"vr",(int) (800),(int) (0));
// Keep the service in the foreground so listening continues
mostCurrent._service.StartForeground((int) (1),(Notification)(_n.getObject()));
return "";
}
public static String  _service_destroy() throws Exception{
// _vr is flushed before foreground mode ends.
_vr._flush();
// The id 1 matches the one passed to StartForeground in _service_create.
mostCurrent._service.StopForeground((int) (1));
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// When recognition is unavailable, nothing in this service starts listening, so no result or error
// events follow.
if (_vr._isrecognitionavailable()) { 
_vr._start();
_vr._startlistening();
mostCurrent._code._logs(processBA,"OK");
 }else {
mostCurrent._code._logs(processBA,"Not OK");
 };
return "";
}
public static boolean  _verificanome(String _frase) throws Exception{
// Matching is case-insensitive on the whole phrase, so "Ok Sirius" matches and "ok sirius agora"
// does not; the fixed "sirius" and "assistente" forms still work while _nomebot is empty.
return _frase.equalsIgnoreCase("ok "+_nomebot) || _frase.equalsIgnoreCase("ei "+_nomebot) || _frase.equalsIgnoreCase("olá "+_nomebot) || _frase.equalsIgnoreCase("alô "+_nomebot) || _frase.equalsIgnoreCase("oi sirius") || _frase.equalsIgnoreCase("ok sirius") || _frase.equalsIgnoreCase("olá sirius") || _frase.equalsIgnoreCase("alô sirius") || _frase.equalsIgnoreCase("oi "+_nomebot) || _frase.equalsIgnoreCase("olá assistente") || _frase.equalsIgnoreCase("alô assistente");
}
public static String  _vr_onerror(int _errorcode,String _description) throws Exception{
mostCurrent._code._logs(processBA,"Error "+BA.NumberToString(_errorcode)+" - "+_description);
// Every error code except ERROR_RECOGNIZER_BUSY restarts listening, so the loop continues after
// ordinary failures.
if (_errorcode!=android.speech.SpeechRecognizer.ERROR_RECOGNIZER_BUSY) { 
_vr._startlistening();};
return "";
}
public static String  _vr_onresults(List _results) throws Exception{
// Only the first candidate in the results list is checked.
String _frase = BA.ObjectToString(_results.Get((int) (0)));
try {
if ((_frase).equals("") == false) { 
// Open the content screen when the assistant is called by name
if (BA.ObjectToBoolean(Common.CallSubNew2(processBA,(Object)(sirius.getObject()),"VerificaNome",(Object)(_frase)))) { 
// Listening is not restarted on this branch, so the service stops listening once the activity
// opens.
_vr._stoplistening();
Common.StartActivity(processBA,(Object)(mostCurrent._conteudo.getObject()));
 }else {
_vr._startlistening();
 };
 }else {
// An empty phrase counts as no match and listening resumes.
_vr._startlistening();
 };
 } 
       catch (Exception e16) {
			// The exception is recorded and logged, then swallowed; listening is not restarted on
			// this path.
			processBA.setLastException(e16);
Common.LogImpl("038666256",Common.LastException(processBA).getMessage(),0);
 };
return "";
}
}
