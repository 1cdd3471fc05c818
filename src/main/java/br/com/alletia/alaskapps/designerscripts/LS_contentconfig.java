/*
 * Scales all views, then places only label2, deriving its left edge from ivicon's scaled bounds.
 */
package br.com.alletia.alaskapps.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_contentconfig {
public static void LS_general(BA ba, View rootView, LayoutValues ssv, Map perms, Map<String, LayoutBuilder.ViewWrapperAndAnchor> LS_views, int width, int height, float d) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS_views);
// label2 starts just right of ivicon and fills the rest of the row
LS_views.get("label2").vw.setLeft((int) ( (LS_views.get("ivicon").vw.getLeft()+LS_views.get("ivicon").vw.getWidth())+2.0 * d));
// The width is measured back from 8 dip short of the parent's right edge: ivicon at left 16 and
// width 48 with d 2 gives left 68 and, for width 1000, width 916.
LS_views.get("label2").vw.setWidth((int) (width * 1.0 - d * 8.0 - ((LS_views.get("ivicon").vw.getLeft()+LS_views.get("ivicon").vw.getWidth())+2.0 * d)));
}
}
