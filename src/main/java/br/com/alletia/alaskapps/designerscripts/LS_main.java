/*
 * Lays out the main screen in pixels from the screen width, height and scale, after scaling every
 * view in refs. The toolbar's height depends on screen size and orientation. The toolbar and
 * scvmsg both start right under pnad, pnbotom is pinned full-width to the bottom, and scvmsg fills
 * the gap between them. The two square buttons sit 5dip above scvmsg's top. The order matters
 * because each line reads bounds set by earlier lines.
 */
package br.com.alletia.alaskapps.designerscripts;

public class LS_main 
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> refs, int width,int height,float scale) throws Exception{
// The rate is set before scaleAll, and the explicit bounds below then overwrite whatever scaling
// gave those views.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(refs);
//toolbar height: 64dip on large screens, 56dip in portrait, 48dip in landscape
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
(refs.get("toolbar").vw).setHeight(((int)(64.0*scale)));
 }else {
// Screens of 6.5 or less land here; with scale 2.0 the toolbar gets 112 px in portrait and 96 px
// in landscape.
if ((anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait())) { 
(refs.get("toolbar").vw).setHeight(((int)(56.0*scale)));
 }else {
(refs.get("toolbar").vw).setHeight(((int)(48.0*scale)));
 };
 };
(refs.get("toolbar").vw).setTop((int)((refs.get("pnad").vw).getTop()+(refs.get("pnad").vw).getHeight()));
(refs.get("pnbotom").vw).setLeft((int)(0*width));
(refs.get("pnbotom").vw).setWidth((int)(1*width-(refs.get("pnbotom").vw).getLeft()));
(refs.get("pnbotom").vw).setTop((int)(1*height-(refs.get("pnbotom").vw).getHeight()));
(refs.get("scvmsg").vw).setTop((int)((refs.get("pnad").vw).getTop()+(refs.get("pnad").vw).getHeight()));
(refs.get("scvmsg").vw).setHeight((int)((refs.get("pnbotom").vw).getTop()-((refs.get("pnad").vw).getTop()+(refs.get("pnad").vw).getHeight())));
(refs.get("btnensina").vw).setLeft((int)(0.01*width));
(refs.get("btnensina").vw).setWidth((int)(0.09*width-0.01*width));
(refs.get("btnensina").vw).setHeight((refs.get("btnensina").vw).getWidth());
(refs.get("btnensina").vw).setTop((int)((refs.get("scvmsg").vw).getTop()-(5.0*scale+(refs.get("btnensina").vw).getHeight())));
(refs.get("btnconfig").vw).setLeft((int)(0.91*width));
(refs.get("btnconfig").vw).setWidth((int)(0.99*width-0.91*width));
(refs.get("btnconfig").vw).setHeight((refs.get("btnconfig").vw).getWidth());
(refs.get("btnconfig").vw).setTop((int)((refs.get("scvmsg").vw).getTop()-(5.0*scale+(refs.get("btnconfig").vw).getHeight())));
return ;
}
}
