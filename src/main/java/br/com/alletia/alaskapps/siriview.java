/*
 * Draws an animated set of sine-like curves onto a B4XCanvas. All of it works on one shared state
 * object, _siriwave. _initialize must run first, because it creates that state and the attenuation
 * cache. _siriwavefunc then sets sizes, colours and rates and builds one curve per prototype
 * definition. _siriwave_start launches a resumable chain that each cycle clears the canvas, steps
 * amplitude and speed toward the targets from _siriwave_setamplitude and _siriwave_setspeed, draws
 * every curve, advances the phase and sleeps _refresh milliseconds, until _siriwave_stop clears
 * run.
 */
package br.com.alletia.alaskapps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class siriview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of this class and filled only by the first instance that
     * initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA only once per instance and loads the sub table only once per class, then runs
     * _class_globals so the fields below get their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.alletia.alaskapps.siriview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", siriview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One drawn curve: controller points to the shared wave state, and definition holds the
 * attenuation, lineWidth and opacity copied from one prototype entry.
 */
public static class _siriwavecurves{
public boolean IsInitialized;
public _siriwave controller;
public anywheresoftware.b4a.objects.collections.Map definition;
public void Initialize() {
IsInitialized = true;
controller = new _siriwave();
definition = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
 }}
/**
 * amplitude and speed are the values used for drawing; each frame they move toward
 * cache.interpolation by amplitudeInterpolationSpeed and speedInterpolationSpeed.
 */
public static class _siriwave{
public boolean IsInitialized;
public float phase;
public boolean run;
public anywheresoftware.b4a.objects.B4XCanvas container;
public anywheresoftware.b4a.objects.B4XCanvas canvas;
public float width;
public float height;
public float ratio;
public float amplitude;
public float speed;
public float frequency;
public float speedInterpolationSpeed;
public float amplitudeInterpolationSpeed;
public _cache cache;
public anywheresoftware.b4a.objects.collections.List curves;
public int color_r;
public int color_g;
public int color_b;
public void Initialize() {
IsInitialized = true;
phase = 0f;
run = false;
container = new anywheresoftware.b4a.objects.B4XCanvas();
canvas = new anywheresoftware.b4a.objects.B4XCanvas();
width = 0f;
height = 0f;
ratio = 0f;
amplitude = 0f;
speed = 0f;
frequency = 0f;
speedInterpolationSpeed = 0f;
amplitudeInterpolationSpeed = 0f;
cache = new _cache();
curves = new anywheresoftware.b4a.objects.collections.List();
color_r = 0;
color_g = 0;
color_b = 0;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
 }}
/**
 * Sizes derived once in _siriwavefunc from width, height and ratio, so drawing avoids recomputing
 * halves and quarters per segment.
 */
public static class _cache{
public boolean IsInitialized;
public float width;
public float height;
public float width2;
public float height2;
public float width4;
public float heightMax;
public _interpolation interpolation;
public void Initialize() {
IsInitialized = true;
width = 0f;
height = 0f;
width2 = 0f;
height2 = 0f;
width4 = 0f;
heightMax = 0f;
interpolation = new _interpolation();
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
 }}
/**
 * Target amplitude and speed that the drawn values approach frame by frame.
 */
public static class _interpolation{
public boolean IsInitialized;
public float speed;
public float amplitude;
public void Initialize() {
IsInitialized = true;
speed = 0f;
amplitude = 0f;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
 }}
public anywheresoftware.b4a.objects.collections.List _siriwavecurve_prototype_definition = null;
public siriview._siriwave _siriwave = null;
/**
 * Memo of the attenuation curve keyed by x, which repeats the same x values every frame.
 */
public anywheresoftware.b4a.objects.collections.Map _siriwavecurve_prototype_globattenuationequation_cache = null;
/**
 * Milliseconds slept between frames; 20 until _initialize replaces it.
 */
public int _refresh = 0;
// Set while a drawing chain waits for its next cycle.
public boolean _drawing = false;
public b4a.example.dateutils _dateutils = null;
public br.com.alletia.alaskapps.main _main = null;
public br.com.alletia.alaskapps.conteudo _conteudo = null;
public br.com.alletia.alaskapps.config _config = null;
public br.com.alletia.alaskapps.dispositivos _dispositivos = null;
public br.com.alletia.alaskapps.comandos _comandos = null;
public br.com.alletia.alaskapps.starter _starter = null;
public br.com.alletia.alaskapps.sirius _sirius = null;
public br.com.alletia.alaskapps.code _code = null;
public br.com.alletia.alaskapps.evaluate _evaluate = null;
public br.com.alletia.alaskapps.converteletras _converteletras = null;
public br.com.alletia.alaskapps.statemanager _statemanager = null;
public br.com.alletia.alaskapps.httputils2service _httputils2service = null;
public br.com.alletia.alaskapps.xuiviewsutils _xuiviewsutils = null;

// Redraws the wave every _refresh milliseconds while _siriwave.run is set.
public static class ResumableSub_siriwave_startDrawingCycle extends BA.ResumableSub {
public ResumableSub_siriwave_startDrawingCycle(br.com.alletia.alaskapps.siriview parent) {
this.parent = parent;
}
br.com.alletia.alaskapps.siriview parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
// State 1 checks run, state 3 ends the chain and frees _drawing, state 6 draws one frame and
// sleeps, and state 7 runs after the sleep.
switch (state) {
case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (!parent._siriwave.run) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._drawing = false;
return;

case 6:
this.state = -1;
parent._siriwave_clear();
parent._siriwave_interpolate((int) (0));
parent._siriwave_interpolate((int) (1));
parent._siriwave_draw();
// Example: speed 0.2 adds 0.2π ≈ 0.628 per frame, so the phase wraps modulo 2π every 10 frames.
parent._siriwave.phase = (float) ((parent._siriwave.phase+parent._siriwave.speed*Math.PI)%(2*Math.PI));
parent._drawing = true;
// Control returns to the message loop here, and resume is called again later with state 7.
Common.Sleep(parent.getActivityBA(),this,(int) (parent._refresh));
this.state = 7;
return;

case 7:
this.state = -1;
// Each cycle starts a new ResumableSub instead of looping, and that new one re-checks run before
// drawing.
parent._siriwave_startdrawingcycle();
break;
}
}
}
}
public String _class_globals() throws Exception{
_siriwavecurve_prototype_definition = new anywheresoftware.b4a.objects.collections.List();
// Five prototypes. In ypos the amplitude is divided by attenuation, so -2 gives half height
// inverted and 1 gives full height. opacity is the alpha of the line colour.
_siriwavecurve_prototype_definition = __c.ArrayToList(new Object[]{__c.createMap(new Object[]{(Object)("attenuation"),(Object)(-2),(Object)("lineWidth"),(Object)(1),(Object)("opacity"),(Object)(25)}).getObject(), __c.createMap(new Object[]{(Object)("attenuation"),(Object)(-6),(Object)("lineWidth"),(Object)(1),(Object)("opacity"),(Object)(51)}).getObject(), __c.createMap(new Object[]{(Object)("attenuation"),(Object)(4),(Object)("lineWidth"),(Object)(1),(Object)("opacity"),(Object)(102)}).getObject(), __c.createMap(new Object[]{(Object)("attenuation"),(Object)(2),(Object)("lineWidth"),(Object)(1),(Object)("opacity"),(Object)(153)}).getObject(), __c.createMap(new Object[]{(Object)("attenuation"),(Object)(1),(Object)("lineWidth"),(Object)(1.5),(Object)("opacity"),(Object)(255)}).getObject()});
_siriwave = new siriview._siriwave();
_siriwavecurve_prototype_globattenuationequation_cache = new anywheresoftware.b4a.objects.collections.Map();
_refresh = 20;
return "";
}
/**
 * innerInitialize must come first, since it creates _siriwave and the cache map that the next
 * lines initialize.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _refresh) throws Exception{
innerInitialize(_ba);
_siriwave.Initialize();
_siriwavecurve_prototype_globattenuationequation_cache.Initialize();
this._refresh = _refresh;
return "";
}
public String  _siriwave_clear() throws Exception{
_siriwave.canvas.ClearRect(_siriwave.canvas.getTargetRect());
_siriwave.canvas.Invalidate();
return "";
}
/**
 * Curves are drawn in list order, so later prototypes are painted over earlier ones.
 */
public String  _siriwave_draw() throws Exception{
int _i = 0;
siriview._siriwavecurves _c = null;
int limit1 = 0;
limit1 = _siriwave.curves.getSize()-1;
for (_i = 0; _i <= limit1; _i++) {
_c = (siriview._siriwavecurves)(_siriwave.curves.Get(_i));
_siriwavecurve_prototype_draw(_c);
}
return "";
}
/**
 * Type 0 steps amplitude, type 1 steps speed, and any other value changes nothing. Example:
 * amplitude 0.2, target 1, step 0.3 gives 0.5, then 0.8, then snaps to 1 once the gap is no more
 * than the step. A step of 0 leaves the value unchanged unless it already equals the target.
 */
public String  _siriwave_interpolate(int _type) throws Exception{
float _speed = 0f;
float _amplitude = 0f;
if (_type==0) { 
_amplitude = _siriwave.amplitudeInterpolationSpeed;
if ((__c.Abs(_siriwave.cache.interpolation.amplitude-_siriwave.amplitude)<=_amplitude)) { 
_siriwave.amplitude = _siriwave.cache.interpolation.amplitude;
}else if(_siriwave.cache.interpolation.amplitude>_siriwave.amplitude) { 
_siriwave.amplitude = (float) (_siriwave.amplitude+_amplitude);
}else {
_siriwave.amplitude = (float) (_siriwave.amplitude-_amplitude);
}}else if(_type==1) { 
_speed = _siriwave.speedInterpolationSpeed;
if ((__c.Abs(_siriwave.cache.interpolation.speed-_siriwave.speed)<=_speed)) { 
_siriwave.speed = _siriwave.cache.interpolation.speed;
}else if(_siriwave.cache.interpolation.speed>_siriwave.speed) { 
_siriwave.speed = (float) (_siriwave.speed+_speed);
}else {
_siriwave.speed = (float) (_siriwave.speed-_speed);
}}
return "";
}
/**
 * Only the target is set, clamped to 0..1 (1.5 becomes 1, -0.3 becomes 0); the drawn amplitude
 * reaches it over later frames.
 */
public String  _siriwave_setamplitude(float _amplitude) throws Exception{
_siriwave.cache.interpolation.amplitude = (float) (__c.Max(__c.Min(_amplitude,1),0));
return "";
}
/**
 * Unlike amplitude, the speed target is not clamped.
 */
public String  _siriwave_setspeed(float _speed) throws Exception{
_siriwave.cache.interpolation.speed = _speed;
return "";
}
public String  _siriwave_start() throws Exception{
_siriwave.phase = 0f;
// A chain that is already waiting draws the next frame, so only one chain runs at a time.
_siriwave.run = true;
if (!_drawing) _siriwave_startdrawingcycle();
return "";
}
public void  _siriwave_startdrawingcycle() throws Exception{
new ResumableSub_siriwave_startDrawingCycle(this).resume(ba, null);
}
/**
 * The chain stops only when it next checks run after its sleep. No clear follows, so the last
 * frame stays on the canvas.
 */
public String  _siriwave_stop() throws Exception{
_siriwave.phase = 0f;
_siriwave.run = false;
return "";
}
public String  _siriwavecurve_prototype_draw(siriview._siriwavecurves _c) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _ctx = null;
float _x = 0f;
float _y = 0f;
int _i = 0;
float _xpos = 0f;
float _ypos = 0f;
// start point of the next segment
float _left = 0f;
_ctx = _c.controller.canvas;
// The first segment starts at (0, cache.height2) and each later segment starts where the previous
// one ended.
_y = _c.controller.cache.height2;
_x = (float) (-2);
// 400 segments with x stepping 0.01 from -2, so x ends near 1.99.
for (_i = 0; _i <= 399; _i++) {
_ypos = _siriwavecurve_prototype_ypos(_x,_c);
// Near both ends the point is pinned to the midline, so every curve starts and ends on the
// baseline. The test uses 1.9 because x is built by repeated float addition and is not exact.
if (__c.Abs(_x)>=1.9) { 
_ypos = _c.controller.cache.height2;
}
_xpos = _siriwavecurve_prototype_xpos(_x,_c);
// Colour alpha comes from the curve's opacity and stroke width from its lineWidth; the RGB is
// shared by all curves.
_ctx.DrawLine(_left,_y,_xpos,_ypos,__c.Colors.ARGB((int) (BA.ObjectToNumber(_c.definition.Get((Object)("opacity")))),_siriwave.color_r,_siriwave.color_g,_siriwave.color_b),(float) (BA.ObjectToNumber(_c.definition.Get((Object)("lineWidth")))));
_ctx.Invalidate();
_x = (float) (_x+0.01);
_y = _ypos;
_left = _xpos;
}
return "";
}
/**
 * Resets the shared state and rebuilds the curve list, so calling it again discards earlier curves
 * and stops run until the next start.
 */
public String  _siriwavefunc(anywheresoftware.b4a.objects.B4XCanvas _container,float _width,float _height,float _ratio,float _amplitude,float _speed,float _frequency,float _speedinterpolationspeed,float _amplitudeinterpolationspeed,int _r,int _g,int _b,boolean _autostart) throws Exception{
int _i = 0;
siriview._siriwavecurves _curve = null;
anywheresoftware.b4a.objects.collections.Map _definitionobj = null;
_siriwave.phase = 0f;
_siriwave.run = false;
_siriwave.cache.Initialize();
_siriwave.canvas = _container;
_siriwave.width = _width;
_siriwave.height = _height;
_siriwave.ratio = _ratio;
// Example: width 400, height 100, ratio 1 gives width2 200, width4 100, height2 50 and heightMax
// 46.
_siriwave.cache.width = (float) (_siriwave.ratio*_siriwave.width);
_siriwave.cache.height = (float) (_siriwave.ratio*_siriwave.height);
_siriwave.cache.height2 = (float) ((_siriwave.cache.height)/(double)2);
_siriwave.cache.width2 = (float) ((_siriwave.cache.width)/(double)2);
_siriwave.cache.width4 = (float) ((_siriwave.cache.width)/(double)4);
_siriwave.cache.heightMax = (float) (_siriwave.cache.height2-4);
_siriwave.amplitude = _amplitude;
_siriwave.speed = _speed;
_siriwave.frequency = _frequency;
_siriwave.color_r = _r;
_siriwave.color_g = _g;
_siriwave.color_b = _b;
_siriwave.speedInterpolationSpeed = _speedinterpolationspeed;
_siriwave.amplitudeInterpolationSpeed = _amplitudeinterpolationspeed;
_siriwave.cache.interpolation.Initialize();
// Targets start equal to the current values, so no interpolation happens until a setter changes
// them.
_siriwave.cache.interpolation.speed = _siriwave.speed;
_siriwave.cache.interpolation.amplitude = _siriwave.amplitude;
_siriwave.curves.Initialize();
int limit10 = 0;
limit10 = _siriwavecurve_prototype_definition.getSize()-1;
for (_i = 0; _i <= limit10; _i++) {
_curve = new siriview._siriwavecurves();
_curve.Initialize();
_curve.controller = _siriwave;
_definitionobj = new anywheresoftware.b4a.objects.collections.Map();
// Each curve gets its own map copied from the prototype, so later edits to one curve's definition
// do not touch the prototypes.
_definitionobj = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _siriwavecurve_prototype_definition.Get(_i));
_curve.definition.Initialize();
_curve.definition.Put((Object)("attenuation"),_definitionobj.Get((Object)("attenuation")));
_curve.definition.Put((Object)("lineWidth"),_definitionobj.Get((Object)("lineWidth")));
_curve.definition.Put((Object)("opacity"),_definitionobj.Get((Object)("opacity")));
_siriwave.curves.Add((Object)(_curve));
}
if (_autostart) { 
_siriwave_start();
}
return "";
}
/**
 * Computes (4/(x⁴+4))⁴: 1 at x=0, about 0.41 at x=±1, 0.0016 at x=±2, so waves fade toward both
 * edges. Each distinct x is computed once and then served from the cache map.
 */
public float  _siriwavecurve_prototype_globattenuationequation(float _x) throws Exception{
if (__c.Not(_siriwavecurve_prototype_globattenuationequation_cache.ContainsKey((Object)(_x)))) { 
double _y = 0;
double _x4 = 0;
_x4 = __c.Power(_x,4);
_y = __c.Power(4/(double)(_x4+4),4);
_siriwavecurve_prototype_globattenuationequation_cache.Put((Object)(_x),(Object)(_y));
}
return (float) (BA.ObjectToNumber(_siriwavecurve_prototype_globattenuationequation_cache.Get((Object)(_x))));
}
/**
 * Maps x in -2..2 onto 0..cache.width: x=-2 gives 0, x=0 gives width2, x=2 gives width.
 */
public float  _siriwavecurve_prototype_xpos(float _x,siriview._siriwavecurves _c) throws Exception{
float _left = 0f;
_left = _c.controller.cache.width2;
return (float) (_left+_x*_c.controller.cache.width4);
}
/**
 * Result is height2 + (heightMax·amplitude/attenuation)·attenuation(x)·sin(frequency·x − phase).
 * Example: heightMax 46, amplitude 1, attenuation 2 gives a peak of 23 around the midline 50 at
 * x=0.
 */
public float  _siriwavecurve_prototype_ypos(float _x,siriview._siriwavecurves _c) throws Exception{
double _y = 0;
_y = _c.controller.cache.heightMax*_c.controller.amplitude;
_y = (float) ((_y)/(double)(BA.ObjectToNumber(_c.definition.Get((Object)("attenuation")))));
return (float) (_c.controller.cache.height2+(float) _y*_siriwavecurve_prototype_globattenuationequation(_x)*__c.Sin(_c.controller.frequency*_x-_c.controller.phase));
}
/**
 * Records the sender and returns SubNotFound for every name, so no sub is run through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
