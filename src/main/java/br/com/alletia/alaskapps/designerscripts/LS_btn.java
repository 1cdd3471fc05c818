/*
 * Arranges three buttons side by side across the top 55% of the parent, then a full-width label
 * below them, with lbc in the strip left at the bottom. After library scaling, later views read
 * back bounds set earlier, so the statements must keep this order.
 */
package br.com.alletia.alaskapps.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_btn {
public static void LS_general(BA ba, View rootView, LayoutValues ssv, Map perms, Map<String, LayoutBuilder.ViewWrapperAndAnchor> LS_views, int width, int height, float d) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS_views);
// positions are fractions of the parent size; fixed offsets are dip values scaled by d
LS_views.get("btnvoz").vw.setLeft((int) (0.3 * width));
// With width 1000, btnvoz gets left 300 and width 400, centred between side buttons at 40 and 740,
// each 220 wide.
LS_views.get("btnvoz").vw.setWidth((int) (0.7 * width - 0.3 * width));
LS_views.get("btnvoz").vw.setTop((int) (6.0 * d));
LS_views.get("btnvoz").vw.setHeight((int) (0.55 * height - 6.0 * d));
LS_views.get("btnretorno").vw.setLeft((int) (0.04 * width));
LS_views.get("btnretorno").vw.setWidth((int) (0.26 * width - 0.04 * width));
LS_views.get("btnretorno").vw.setTop((int) (6.0 * d));
// The side buttons end 5 dip above btnvoz: with height 800 and d 2, btnvoz spans 12 to 440 and
// these span 12 to 430.
LS_views.get("btnretorno").vw.setHeight((int) (0.55 * height - 5.0 * d - 6.0 * d));
LS_views.get("btnkeyb").vw.setLeft((int) (0.74 * width));
LS_views.get("btnkeyb").vw.setWidth((int) (0.96 * width - 0.74 * width));
LS_views.get("btnkeyb").vw.setTop((int) (6.0 * d));
LS_views.get("btnkeyb").vw.setHeight((int) (0.55 * height - 5.0 * d - 6.0 * d));
LS_views.get("lbretorno").vw.setTop((int) (LS_views.get("btnvoz").vw.getTop()+LS_views.get("btnvoz").vw.getHeight()+4.0 * d));
// Continuing that example, lbretorno starts 8 px under btnvoz at 448 and gets height 800 - 96 -
// 448 = 256, leaving 48 dip at the bottom for lbc.
LS_views.get("lbretorno").vw.setHeight((int) (height * 1.0 - d * 48.0 - (LS_views.get("btnvoz").vw.getTop()+LS_views.get("btnvoz").vw.getHeight()+4.0 * d)));
LS_views.get("lbretorno").vw.setLeft((int) (5.0 * d));
LS_views.get("lbretorno").vw.setWidth((int) (width * 1.0 - 5.0 * d - 5.0 * d));
LS_views.get("lbc").vw.setTop(LS_views.get("lbretorno").vw.getTop()+LS_views.get("lbretorno").vw.getHeight());
LS_views.get("lbc").vw.setHeight((int) (height * 1.0 - (LS_views.get("lbretorno").vw.getTop()+LS_views.get("lbretorno").vw.getHeight())));
}
}
