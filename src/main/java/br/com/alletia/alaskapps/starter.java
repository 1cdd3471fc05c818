/*
 * Android service that starts first in the process and holds the state every other module reads
 * through its static fields: databases, permission flags, sockets, ad setup and language. onCreate
 * builds the shared BA runtime once, loads main's process globals by reflection, then raises
 * service_create. That runs _service_create as a resumable state machine: language lookup,
 * localizator setup, database install, permission defaults, then a wait for mobile ads.
 * onStartCommand passes starts to StarterHelper, which can defer them until waiting layouts are
 * ready. Two socket paths report to the conteudo module: _conectaeenvia opens a fresh socket and
 * writes through _astream, while _connect reuses _tcpsck1.
 */
package br.com.alletia.alaskapps;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class starter extends Service{
    /**
     * Turns a broadcast into a start of this service and puts the received intent under the
     * "b4a_internal_intent" extra, so the start handling can reach it.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }
    }

    /**
     * Set in onCreate. Static subs reach the code and conteudo modules through it, so it is null
     * until the service has been created at least once.
     */
    static starter mostCurrent;

    public static Class<?> getObject() {
        return starter.class;
    }

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		// processBA is static, so the runtime, the reflective globals call and the sub loading
		// happen once per process; a recreated service instance reuses them and only rebinds
		// _service and processBA.service.
		if (processBA == null) {
			processBA = new BA(this, null, null, "br.com.alletia.alaskapps", "br.com.alletia.alaskapps.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Looks up the class named package name + ".main" and calls its static
                // initializeProcessGlobals. Any failure is wrapped in a RuntimeException and
                // aborts creation.
                Class<?> mainClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
                Method initializeProcessGlobals = mainClass.getMethod("initializeProcessGlobals");
                initializeProcessGlobals.invoke(null);

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Builds the name-to-Method map of this class's subs that handleStart later searches
			// for "service_start".
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		
		if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.alletia.alaskapps.starter", processBA, _service, Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with flags and startId both
		// 0.
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// When StarterHelper returns true, it runs handleStart itself.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            // the start is postponed until the waiting layouts are ready
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    // The deferred start raises service_create again before handling the intent,
                    // then clears its own wait entry.
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // Runs whether the start was handled now or deferred.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});

		// If the system kills the service, it is not recreated until a new start request arrives.
		return Service.START_NOT_STICKY;
	}

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }

	private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// _service_start declares an IntentWrapper parameter, so for this class the intent is
    		// wrapped and passed. A sub with no parameters would be raised without it.
    		if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
               processBA.raiseEvent(null, "service_start");
            }
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Only logs; _service_destroy is not raised from here.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

public static BA processBA;
private ServiceHelper _service;
/**
 * Stream for the _conectaeenvia socket. Its "astream" prefix routes data, error and termination to
 * the _astream_* subs below.
 */
public static AsyncStreams _astream;
public static String _comando_bulb = "";
/**
 * Written only through _updatestate. _enviacomando writes to _astream only while it is true.
 */
public static boolean _connected;
public static int _contaad;
public static String _db_aux = "";
public static String _db_cer = "";
public static String _db_cus = "";
public static String _db_iot = "";
public static String _dbtarget = "";
public static boolean _debug;
public static String _host_phue = "";
public static localizator _loc;
public static String _meuip = "";
public static AdViewWrapper.MobileAdsWrapper _mobileads;
public static boolean _mostrouad;
public static int _nivelbateria;
public static boolean _noads;
public static boolean _pedindopermissoes;
public static boolean _permiteaudio;
public static boolean _permitecam;
public static boolean _permitegravacao;
public static boolean _permitegravarconfig;
public static int _port;
public static boolean _procurouhuebridge;
public static String _provedorrss = "";
public static Phone _psdk;
public static boolean _release;
public static RuntimePermissions _rp;
public static String _sidioma = "";
public static String _smart_bulbs = "";
public static SQL _sql_aux;
public static SQL _sql_cer;
public static SQL _sql_cus;
public static SQL _sql_iot;
public static String _targetip = "";
public static SocketWrapper _tcpsck1;
public static int _timeout;
public static boolean _todaspermissoes;
public static String _user_phue = "";
public static B4XViewWrapper.XUI _xui;

public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public conteudo _conteudo = null;
public config _config = null;
public dispositivos _dispositivos = null;
public comandos _comandos = null;
public sirius _sirius = null;
public code _code = null;
public evaluate _evaluate = null;
public converteletras _converteletras = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * The resumable sub runs synchronously up to its first WaitFor and then returns. The rest
 * continues when the awaited event fires.
 */
public static void  _service_create() throws Exception{
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(br.com.alletia.alaskapps.starter parent) {
this.parent = parent;
}
br.com.alletia.alaskapps.starter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. A return after WaitFor suspends
    // the sub. When an exception is thrown, catchState picks the case to resume at, and 0 rethrows
    // it.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Arms case 5 as the handler, so a failing _getlang lands there instead of propagating.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_sidioma = mostCurrent._code._getlang(processBA);
 if (true) break;

case 5:
// language lookup failed: fall back to Portuguese
this.state = 6;
this.catchState = 0;
_sidioma = "pt";
 if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
// Runs after the language has been settled, because _installdb picks the main database file from
// _sidioma.
_loc._initialize(processBA,Common.File.getDirAssets(),"strings.db");
// Returns after starting the first asynchronous copy, so the databases may not be open yet when
// the permission flags below are set.
_installdb();
_todaspermissoes = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 7:
this.state = 12;
// API level 23 and above require runtime permissions. For example, on SDK 22 the else branch sets
// all four flags to true at once.
if (_psdk.getSdkVersion()>22) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
// runtime permissions must still be requested
this.state = 12;
_permitegravacao = anywheresoftware.b4a.keywords.Common.False;
_permitecam = anywheresoftware.b4a.keywords.Common.False;
_permiteaudio = anywheresoftware.b4a.keywords.Common.False;
_permitegravarconfig = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 11:
this.state = 12;
_permitegravacao = anywheresoftware.b4a.keywords.Common.True;
_permitecam = anywheresoftware.b4a.keywords.Common.True;
_permiteaudio = anywheresoftware.b4a.keywords.Common.True;
_permitegravarconfig = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 12:
this.state = -1;
// Suspends until mobileads_ready fires. State 13 is set after WaitFor so the resume continues
// there.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, _mobileads.Initialize(processBA));
this.state = 13;
return;
case 13:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("037355555","After MobileAds_Ready",android.graphics.Color.MAGENTA);
// The request configuration is built from a list of two values read from the code module.
_mobileads.SetConfiguration(_mobileads.CreateRequestConfigurationBuilder(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._code._smt280),(Object)(mostCurrent._code._j5)})));
 if (true) break;
            }
        }
 catch (Exception e) {
            // A case with catchState 0 has no handler, so the exception leaves the sub. Otherwise
            // it is recorded as LastException and the loop jumps to the handler case.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Its resume has no try block, so an exception from any step propagates to the caller or to the
 * event that resumed it.
 */
public static void  _installdb() throws Exception{
ResumableSub_installDB rsub = new ResumableSub_installDB(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_installDB extends BA.ResumableSub {
public ResumableSub_installDB(br.com.alletia.alaskapps.starter parent) {
this.parent = parent;
}
br.com.alletia.alaskapps.starter parent;
/**
 * One flag per CopyAsync result, in copy order: aux, main, user and iot databases.
 */
boolean _success = false;
boolean _success2 = false;
boolean _success3 = false;
boolean _success4 = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// All four databases are copied into and opened from this folder.
_dbtarget = _xui.getDefaultFolder();
mostCurrent._code._logs(processBA,_dbtarget);
if (true) break;

case 1:
this.state = 6;
// For example, _sidioma "es" selects cerebro_es.db, while "pt" or any other value selects
// cerebro.db.
if ((_sidioma).equals("es")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_db_cer = "cerebro_es.db";
 if (true) break;

case 5:
this.state = 6;
_db_cer = "cerebro.db";
 if (true) break;

case 6:
// the auxiliary and main databases are always copied from the assets
this.state = 7;
// WaitFor resumes at case 42 with the copy's success flag in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_db_aux,_dbtarget,_db_aux));
this.state = 42;
return;
case 42:
this.state = 7;
_success = (Boolean) result[0];
if (true) break;

case 7:
this.state = 12;
// A failed copy leaves _sql_aux uninitialized, and the sequence continues with the next database.
if (_success) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 12;
_sql_aux.Initialize(_dbtarget,_db_aux,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_db_cer,_dbtarget,_db_cer));
this.state = 43;
return;
case 43:
this.state = 13;
_success2 = (Boolean) result[0];
if (true) break;

case 13:
this.state = 18;
if (_success2) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 18;
// Opened without creating a new file; the copy has just put it in place.
_sql_cer.Initialize(_dbtarget,_db_cer,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
// user databases are only copied when missing, so their data is kept
this.state = 30;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbtarget,_db_cus)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}else {
this.state = 29;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_db_cus,_dbtarget,_db_cus));
this.state = 44;
return;
case 44:
this.state = 22;
_success3 = (Boolean) result[0];
if (true) break;

case 22:
this.state = 27;
if (_success3) { 
this.state = 24;
}
if (true) break;

case 24:
this.state = 27;
_sql_cus.Initialize(_dbtarget,_db_cus,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
// The existing file is opened as it is, keeping the user's data.
_sql_cus.Initialize(_dbtarget,_db_cus,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 30:
this.state = 41;
// Same copy-if-missing pattern as the user database, applied to the iot database.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbtarget,_db_iot)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 32;
}else {
this.state = 40;
}if (true) break;

case 32:
this.state = 33;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_db_iot,_dbtarget,_db_iot));
this.state = 45;
return;
case 45:
this.state = 33;
_success4 = (Boolean) result[0];
if (true) break;

case 33:
this.state = 38;
if (_success4) { 
this.state = 35;
}
if (true) break;

case 35:
this.state = 38;
_sql_iot.Initialize(_dbtarget,_db_iot,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 38:
this.state = 41;
 if (true) break;

case 40:
this.state = 41;
_sql_iot.Initialize(_dbtarget,_db_iot,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 41:
this.state = -1;
if (true) break;
            }
        }
}
}
/**
 * Sets the defaults of every static field. _sidioma "pt" and the database file names are what
 * service_create and _installdb later read.
 */
public static String  _process_globals() throws Exception{
_release = anywheresoftware.b4a.keywords.Common.True;
_debug = anywheresoftware.b4a.keywords.Common.False;
_noads = anywheresoftware.b4a.keywords.Common.False;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_meuip = "";
_targetip = "";
_user_phue = "";
_host_phue = "";
_provedorrss = "";
_tcpsck1 = new anywheresoftware.b4a.objects.SocketWrapper();
_port = 0;
// Connect timeout in milliseconds for _connect.
_timeout = (int) (500);
_sql_cer = new anywheresoftware.b4a.sql.SQL();
_sql_cus = new anywheresoftware.b4a.sql.SQL();
_sql_aux = new anywheresoftware.b4a.sql.SQL();
_sql_iot = new anywheresoftware.b4a.sql.SQL();
_dbtarget = "";
_db_cer = "cerebro.db";
_db_cus = "custom.db";
_db_iot = "iot.db";
_db_aux = "dbaux.db";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_sidioma = "pt";
_comando_bulb = "";
_smart_bulbs = "Phillips Hue, WiLight e Yeelight";
_loc = new localizator();
_permitegravacao = anywheresoftware.b4a.keywords.Common.False;
_permitecam = anywheresoftware.b4a.keywords.Common.False;
_permiteaudio = anywheresoftware.b4a.keywords.Common.False;
_permitegravarconfig = anywheresoftware.b4a.keywords.Common.False;
_pedindopermissoes = anywheresoftware.b4a.keywords.Common.False;
_todaspermissoes = anywheresoftware.b4a.keywords.Common.False;
_procurouhuebridge = anywheresoftware.b4a.keywords.Common.False;
_mostrouad = anywheresoftware.b4a.keywords.Common.False;
_connected = false;
_contaad = (int) (0);
_nivelbateria = 0;
_psdk = new anywheresoftware.b4a.phone.Phone();
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_mobileads = new AdViewWrapper.MobileAdsWrapper();
return "";
}
/**
 * Passes each received byte block unchanged to the conteudo module's NewData sub.
 */
public static String  _astream_newdata(byte[] _buffer) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._conteudo.getObject()),"NewData",(Object)(_buffer));
return "";
}
/**
 * Error and termination both mark the link down, so later _enviacomando calls write nothing.
 */
public static String  _astream_error() throws Exception{
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _astream_terminated() throws Exception{
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _updatestate(boolean _state) throws Exception{
_connected = _state;
return "";
}
/**
 * _porta arrives as text and is parsed as a double, then truncated: "8080" gives 8080 and "80.9"
 * gives 80. A non-numeric value throws and is caught by case 11.
 */
public static void  _conectaeenvia(String _c,String _host,String _porta) throws Exception{
ResumableSub_ConectaEEnvia rsub = new ResumableSub_ConectaEEnvia(null,_c,_host,_porta);
rsub.resume(processBA, null);
}
public static class ResumableSub_ConectaEEnvia extends BA.ResumableSub {
public ResumableSub_ConectaEEnvia(br.com.alletia.alaskapps.starter parent,String _c,String _host,String _porta) {
this.parent = parent;
this._c = _c;
this._host = _host;
this._porta = _porta;
}
br.com.alletia.alaskapps.starter parent;
String _c;
String _host;
String _porta;
anywheresoftware.b4a.objects.SocketWrapper _client = null;
boolean _successful = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._code._logs(processBA,"Tentando conectar com: "+_host);
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// The old stream is closed before the socket is replaced, so its events stop reaching the
// _astream_* subs.
_closeexistingconnection();
_client = new anywheresoftware.b4a.objects.SocketWrapper();
// The "client" prefix makes the connect result fire client_connected, which the WaitFor below
// waits for.
_client.Initialize("client");
// 10000 ms connect timeout.
_client.Connect(processBA,_host,(int)(Double.parseDouble(_porta)),(int) (10000));
anywheresoftware.b4a.keywords.Common.WaitFor("client_connected", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 4;
_successful = (Boolean) result[0];
if (true) break;

case 4:
this.state = 9;
if (_successful) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
// connected: open the stream and send the command
this.state = 9;
// The state is set before the stream opens, because _enviacomando checks _connected before
// writing.
_updatestate(anywheresoftware.b4a.keywords.Common.True);
_astream.Initialize(processBA,(java.io.InputStream)(_client.getInputStream()),(java.io.OutputStream)(_client.getOutputStream()),"astream");
_enviacomando(_c);
 if (true) break;

case 8:
this.state = 9;
// A failed connect, such as a timeout or refusal, is only logged. _connected stays false from
// _closeexistingconnection.
mostCurrent._code._logs(processBA,"Erro ao conectar: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 if (true) break;

case 9:
this.state = 12;
if (true) break;

// Reached when a step in case 3 throws, for example on an unparsable port; the exception is logged
// and the sub ends.
case 11:
this.state = 12;
this.catchState = 0;
mostCurrent._code._logs(processBA,"Erro conexão: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
 catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * The command is sent as UTF-8 bytes, so "ON" becomes 2 bytes. When not connected, nothing is
 * written and no error is raised.
 */
public static String  _enviacomando(String _c) throws Exception{
ByteConverter _bc = null;
byte[] _b = null;
_bc = new ByteConverter();
_b = _bc.StringToBytes(_c,"UTF8");
if (_connected) { 
_astream.Write(_b);
};
return "";
}
/**
 * Calls the conteudo sub whose name is given, passing no arguments.
 */
public static String  _dispatch(String _sub) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._conteudo.getObject()),_sub);
return "";
}
public static String  _closeexistingconnection() throws Exception{
// Closes the stream only if it was set up, but always clears _connected, so calling it with no
// connection is harmless.
if (_astream.IsInitialized()) { 
_astream.Close();};
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _connect() throws Exception{
// Initialized with the "TCPSck1" prefix, so the connect result arrives in _tcpsck1_connected.
if (_tcpsck1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tcpsck1.Initialize("TCPSck1");};
// An open socket is closed before reconnecting, so a repeated call replaces the connection. A
// closed socket, or one whose connect failed, can't connect again, so each call starts a new one.
if (_tcpsck1.getConnected()) { 
_tcpsck1.Close();
 };
_tcpsck1.Initialize("TCPSck1");
// Uses _targetip, _port and _timeout as they are at call time. The result arrives in
// _tcpsck1_connected.
_tcpsck1.Connect(processBA,_targetip,_port,_timeout);
anywheresoftware.b4a.keywords.Common.LogImpl("038010888","Conectando com "+_targetip+", "+BA.NumberToString(_port),0);
return "";
}
public static String  _disconnect() throws Exception{
_closeexistingconnection();
return "";
}
/**
 * Reports the outcome to the conteudo module as a call to its Connected or ConnectFailure sub.
 */
public static String  _tcpsck1_connected(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
_dispatch("Connected");
 }else {
_dispatch("ConnectFailure");
 };
return "";
}
/**
 * Returns true for every uncaught error without inspecting it.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * These empty subs are named after the events awaited with WaitFor. The results reach the waiting
 * resumable subs through result[0].
 */
public static void  _mobileads_ready() throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
public static void  _client_connected(boolean _successful) throws Exception{
}
}
