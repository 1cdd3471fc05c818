/*
 * Wraps Android's SpeechRecognizer so that a parent object gets named speech events. _initialize
 * creates the recognizer and the optional timers. _start builds the recognition intent and
 * registers a listener whose callbacks reach _vozparatexto_event. _startlistening and
 * _stoplistening then run each session. While recognition is active the music stream is muted, and
 * a timer restores it after a quiet period. A second timer can inject a speech-timeout error.
 * Calls must go initialize, then start, then startlistening; each guarded method returns silently
 * when its prerequisite flag is false.
 */
package br.com.alletia.alaskapps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class xvozparatexto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context once per instance. The sub lookup table is loaded once per class and
     * kept in the static htSubs. class_globals then runs directly in shell mode, or through
     * raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.alletia.alaskapps.xvozparatexto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", xvozparatexto.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public JavaObject _vozparatextowrapper = null;
public JavaObject _vozparatexto = null;
public anywheresoftware.b4a.objects.IntentWrapper _vozparatextointent = null;
/**
 * Set only by _initialize and never cleared. _vozparatexto_started is set by _start and cleared by
 * _flush and by the error branch.
 */
public boolean _vozparatexto_initialized = false;
public boolean _vozparatexto_started = false;
public Object _vozparatexto_parent = null;
public String _vozparatexto_event_name = "";
public anywheresoftware.b4a.phone.Phone _obj_phone = null;
public anywheresoftware.b4a.objects.Timer _obj_music_volume_restore_timer = null;
public anywheresoftware.b4a.objects.Timer _obj_force_speech_timeout = null;
/**
 * Music volume saved just before muting, which the restore timer tick writes back.
 */
public int _gen_music_volume = 0;
/**
 * True from a startListening call until a result, an error or _stoplistening.
 */
public boolean _gen_speech_listening = false;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public conteudo _conteudo = null;
public config _config = null;
public dispositivos _dispositivos = null;
public comandos _comandos = null;
public starter _starter = null;
public sirius _sirius = null;
public code _code = null;
public evaluate _evaluate = null;
public converteletras _converteletras = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_vozparatextowrapper = new JavaObject();
_vozparatexto = new JavaObject();
_vozparatextointent = new anywheresoftware.b4a.objects.IntentWrapper();
_vozparatexto_initialized = false;
_vozparatexto_started = false;
_vozparatexto_parent = new Object();
_vozparatexto_event_name = "";
_obj_phone = new anywheresoftware.b4a.phone.Phone();
_obj_music_volume_restore_timer = new anywheresoftware.b4a.objects.Timer();
_obj_force_speech_timeout = new anywheresoftware.b4a.objects.Timer();
_gen_music_volume = 0;
_gen_speech_listening = false;
return "";
}
/**
 * Sends the ERROR_SPEECH_TIMEOUT constant through the same error path a real recognizer callback
 * uses. The parent therefore sees a normal onError, and the recognizer is rebuilt.
 */
public String  _event_obj_force_speech_timeout_tick() throws Exception{
_vozparatexto_event("onError",new Object[]{_vozparatextowrapper.GetField("ERROR_SPEECH_TIMEOUT")});
return "";
}
/**
 * Disables itself first, so each mute window ends in exactly one restore. The false argument sets
 * the saved level without showing the volume UI.
 */
public String  _event_obj_music_restore_timer_tick() throws Exception{
_obj_music_volume_restore_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_obj_phone.SetVolume(_obj_phone.VOLUME_MUSIC,_gen_music_volume,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Tears the recognizer down and does nothing if _start never ran. Errors from destroy are logged,
 * not thrown, so the timer and flag cleanup below always runs.
 */
public String  _flush() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_vozparatexto_started)) { 
if (true) return "";};
_stoplistening();
try { 
_vozparatexto.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e) {
			ba.setLastException(e);
code._logs(getActivityBA(),anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
if (_obj_music_volume_restore_timer.IsInitialized()) { 
// Calling the tick directly restores the volume now instead of after the restore interval that
// _stoplistening just restarted.
_event_obj_music_restore_timer_tick();};
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vozparatexto_started = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _get_error_msg(int _error_code) throws Exception{
// switchObjectToInt returns the position of the first constant equal to the code. The constants
// are read at runtime from the SpeechRecognizer class, so case 0 is ERROR_AUDIO and case 8 is
// ERROR_SPEECH_TIMEOUT. This needs the static wrapper set up by _initialize. An unmatched code
// such as 42 yields "Desconhecido (código 42)".
switch (BA.switchObjectToInt(_error_code,(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_AUDIO"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_CLIENT"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_INSUFFICIENT_PERMISSIONS"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_NETWORK"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_NETWORK_TIMEOUT"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_NO_MATCH"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_RECOGNIZER_BUSY"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_SERVER"))),(int)(BA.ObjectToNumber(_vozparatextowrapper.GetField("ERROR_SPEECH_TIMEOUT"))))) {
case 0:
return "Erro de áudio";
case 1:
return "Erro no cliente";
case 2:
return "Permissões insuficientes";
case 3:
return "Erro de rede";
case 4:
return "Tempo esgotado";
case 5:
return "Nenhum resultado";
case 6:
return "Serviço ocupado";
case 7:
return "Erro de servidor";
case 8:
return "Tempo de fala esgotado";
default:
return "Desconhecido (código "+BA.NumberToString(_error_code)+")";
}
}
/**
 * A second call returns early and keeps the first parent and event name. A timeout of zero or less
 * leaves its timer uninitialized. With music_restore_timeout 0, _music_suppress returns at once
 * and music is never muted; with speech_timeout_milis 0, no forced timeout fires.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,String _event_name,int _music_restore_timeout,int _speech_timeout_milis) throws Exception{
innerInitialize(_ba);
if (_vozparatexto_initialized) { 
if (true) return "";};
_vozparatexto_parent = _parent;
_vozparatexto_event_name = _event_name;
_vozparatextowrapper.InitializeStatic("android.speech.SpeechRecognizer");
// InitializeContext on the empty wrapper is used only to obtain the context for the static
// createSpeechRecognizer call. The returned recognizer then replaces that wrapper.
_vozparatexto = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _vozparatextowrapper.RunMethod("createSpeechRecognizer",new Object[]{_vozparatexto.InitializeContext(ba).getObject()}));
if (_music_restore_timeout>0) { 
_obj_music_volume_restore_timer.Initialize(ba,"Event_obj_music_restore_timer",(long)(_music_restore_timeout));
 };
if (_speech_timeout_milis>0) { 
_obj_force_speech_timeout.Initialize(ba,"Event_obj_force_speech_timeout",(long)(_speech_timeout_milis));
 };
_vozparatexto_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Returns false before _initialize; otherwise it asks the platform whether a recognition service
 * exists for this context.
 */
public boolean  _isrecognitionavailable() throws Exception{
JavaObject _context = null;
if (anywheresoftware.b4a.keywords.Common.Not(_vozparatexto_initialized)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_context = new JavaObject();
_context.InitializeContext(ba);
return BA.ObjectToBoolean(_vozparatexto.RunMethod("isRecognitionAvailable",new Object[]{_context.getObject()}));
}
/**
 * Volume is saved only when the timer is idle, so repeated calls in one window keep the original
 * level rather than the muted 0. For example, at volume 7 the first call saves 7 and mutes, a
 * later call skips saving, and the tick restores 7. Toggling the timer off and on restarts its
 * countdown from the latest call.
 */
public String  _music_suppress() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_obj_music_volume_restore_timer.IsInitialized())) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_obj_music_volume_restore_timer.getEnabled())) { 
_gen_music_volume = (int)(_obj_phone.GetVolume(_obj_phone.VOLUME_MUSIC));
 };
_obj_phone.SetVolume(_obj_phone.VOLUME_MUSIC,(int) (0),anywheresoftware.b4a.keywords.Common.False);
_obj_music_volume_restore_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_obj_music_volume_restore_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _start() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_vozparatexto_initialized)) { 
if (true) return "";};
if (_vozparatexto_started) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_isrecognitionavailable())) { 
if (true) return "";};
// Same idle-timer check as _music_suppress, so a pending mute window's saved level is not
// overwritten by 0.
if (anywheresoftware.b4a.keywords.Common.Not(_obj_music_volume_restore_timer.getEnabled())) { 
_gen_music_volume = (int)(_obj_phone.GetVolume(_obj_phone.VOLUME_MUSIC));
 };
// The intent asks for hands-free recognition in the language held by starter._sidioma, with a
// single result and no partial results.
_vozparatextointent.Initialize("android.speech.action.VOICE_SEARCH_HANDS_FREE",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_vozparatextointent.PutExtra("android.speech.extra.LANGUAGE_PREFERENCE",(Object)(starter._sidioma));
_vozparatextointent.PutExtra("calling_package",(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
_vozparatextointent.PutExtra("android.speech.extra.MAX_RESULTS",(Object)(1));
_vozparatextointent.PutExtra("android.speech.extra.PREFER_OFFLINE",(Object)(anywheresoftware.b4a.keywords.Common.False));
_vozparatextointent.PutExtra("android.speech.extra.PARTIAL_RESULTS",(Object)(anywheresoftware.b4a.keywords.Common.False));
// CreateEvent builds a RecognitionListener proxy under the prefix VozParaTexto, so every listener
// callback arrives at _vozparatexto_event with its method name and arguments.
Object _obj = _vozparatexto.CreateEvent(ba,"android.speech.RecognitionListener","VozParaTexto","");
_vozparatexto.RunMethod("setRecognitionListener",new Object[]{_obj});
_vozparatexto_started = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Returns if _start has not run or a session is already open. Mutes music before the recognizer
 * starts capturing.
 */
public String  _startlistening() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_vozparatexto_started)) { 
if (true) return "";};
if (_gen_speech_listening) { 
if (true) return "";};
_music_suppress();
try { 
_vozparatexto.RunMethod("startListening",new Object[]{_vozparatextointent.getObject()});
 } 
       catch (Exception e) {
			ba.setLastException(e);
code._logs(getActivityBA(),anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
// Set after the try block whatever its outcome, so a logged failure still counts as an open
// session.
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.True;
// Restarts the forced timeout countdown from this call, if the timer was configured.
if (_obj_force_speech_timeout.IsInitialized()) { 
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _stoplistening() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_vozparatexto_started)) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_gen_speech_listening)) { 
if (true) return "";};
// Re-muting here restarts the restore window, so music returns one restore interval after
// listening stops.
_music_suppress();
try { 
_vozparatexto.RunMethod("stopListening",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e) {
			ba.setLastException(e);
code._logs(getActivityBA(),anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _vozparatexto_event(String _method_name,Object[] _data) throws Exception{
JavaObject _objparse = null;
anywheresoftware.b4a.objects.collections.List _listapalavras = null;
int _errocodigo = 0;
float _taxanivel = 0f;
// Every callback except the frequent onRmsChanged extends the mute window, including callbacks
// that no case below forwards.
if ((_method_name).equals("onRmsChanged") == false) { 
_music_suppress();};
// Each case forwards to the parent sub named event name plus "_" plus the callback, such as
// "Voz_onResults" for event name "Voz". CallSubDelayed queues it rather than calling inline, and a
// parent without that sub gets nothing.
switch (BA.switchObjectToInt(_method_name,"onBeginningOfSpeech","onEndOfSpeech","onError","onResults","onRmsChanged")) {
case 0:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onBeginningOfSpeech")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onBeginningOfSpeech");
 };
 break;
case 1:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onEndOfSpeech")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onEndOfSpeech");
 };
 break;
case 2:
// Clearing the flag lets _startlistening be called again after an error. Listening has ended, so
// the forced timeout stops too and fires once.
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try { 
_vozparatexto.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e) {
			ba.setLastException(e);
code._logs(getActivityBA(),anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
// Clearing started is what lets the _start call below pass its guard and build a fresh listener.
_vozparatexto_started = anywheresoftware.b4a.keywords.Common.False;
// re-registers the listener so recognition can continue after an error
_start();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onError")) { 
// The first callback argument is the integer error code, sent along with its readable message.
_errocodigo = (int)(BA.ObjectToNumber(_data[(int) (0)]));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onError",(Object)(_errocodigo),(Object)(_get_error_msg(_errocodigo)));
 };
 break;
case 3:
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onResults")) { 
// the event data is an android.os.Bundle holding the recognized phrases
_objparse = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _data[(int) (0)]);
// Reads the phrase list stored under the "results_recognition" key and wraps it as a B4A List for
// the parent.
_listapalavras = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _objparse.RunMethod("getStringArrayList",new Object[]{(Object)("results_recognition")}));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onResults",(Object)(_listapalavras));
 };
 break;
case 4:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onRmsChanged")) { 
// The first argument is the input sound level as a float.
_taxanivel = (float)(BA.ObjectToNumber(_data[(int) (0)]));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_vozparatexto_parent,_vozparatexto_event_name+"_onRmsChanged",(Object)(_taxanivel));
 };
 break;
}
;
return "";
}
/**
 * Stores the sender and then reports every sub as not found here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
