/*
 * After library scaling, sets the toolbar height, testing screen size before orientation so that
 * screens over 6.5 get 64 dip either way, then fills the space below the toolbar with pcontent.
 */
package br.com.alletia.alaskapps.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_config {
public static void LS_general(BA ba, View rootView, LayoutValues ssv, Map perms, Map<String, LayoutBuilder.ViewWrapperAndAnchor> LS_views, int width, int height, float d) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS_views);
// toolbar height depends on screen size and orientation
if (LayoutBuilder.getScreenSize()>6.5) { 
LS_views.get("toolbar").vw.setHeight((int) (d * 64.0));
 }else if(LayoutBuilder.isPortrait()){ 
LS_views.get("toolbar").vw.setHeight((int) (d * 56.0));
 }else { 
LS_views.get("toolbar").vw.setHeight((int) (d * 48.0));
 }
// This runs after the height branch because it reads the new toolbar height; with d 2 in portrait
// and toolbar top 0, pcontent starts at 112 and runs to the bottom edge.
LS_views.get("pcontent").vw.setTop(LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight());
LS_views.get("pcontent").vw.setHeight((int) (height * 1.0 - (LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())));
}
}
