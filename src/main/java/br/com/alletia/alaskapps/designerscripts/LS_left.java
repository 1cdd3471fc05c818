/*
 * Applies only the library's scaling at rate 0.3 to every view in this layout, with no further
 * placement, so all bounds come from the scaled designer values.
 */
package br.com.alletia.alaskapps.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_left {
public static void LS_general(BA ba, View rootView, LayoutValues ssv, Map perms, Map<String, LayoutBuilder.ViewWrapperAndAnchor> LS_views, int width, int height, float d) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS_views);
}
}
