/*
 * Lays out a menu screen: a toolbar, two images sharing one area below it, and three buttons
 * stacked under the images. After library scaling, one of three branches runs, each with its own
 * toolbar height, gap size, image bottom edge and horizontal margins. Every top is derived from
 * the view placed just before it, so each branch must set the toolbar, then ivlogo, then
 * btncomecar, btnconfig and btncomandos in that order. Button heights are never set here and keep
 * their scaled values.
 */
package br.com.alletia.alaskapps.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lt_menu {
public static void LS_general(BA ba, View rootView, LayoutValues ssv, Map perms, Map<String, LayoutBuilder.ViewWrapperAndAnchor> LS_views, int width, int height, float d) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS_views);
// large screens, then portrait, then landscape
if (LayoutBuilder.getScreenSize()>6.5) { 
// Large screens use 8 dip gaps; ivlogo and ivnatal get identical bounds, 0.2 to 0.8 of the width,
// from 8 dip under the toolbar down to 45% of the height, so one is drawn over the other.
LS_views.get("toolbar").vw.setHeight((int) (d * 64.0));
 LS_views.get("ivlogo").vw.setLeft((int) (0.2 * width));
 LS_views.get("ivlogo").vw.setWidth((int) (0.8 * width - 0.2 * width));
 LS_views.get("ivlogo").vw.setTop((int) ( (LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 8.0));
 LS_views.get("ivlogo").vw.setHeight((int) (height * 0.45 - (((LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 8.0))));
 LS_views.get("ivnatal").vw.setLeft((int) (0.2 * width));
 LS_views.get("ivnatal").vw.setWidth((int) (0.8 * width - 0.2 * width));
 LS_views.get("ivnatal").vw.setTop((int) (LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight()+d * 8.0));
 LS_views.get("ivnatal").vw.setHeight((int) (height * 0.45 - (((LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 8.0))));
 // Buttons span 0.15 to 0.85 of the width; with width 1000 each is 700 wide from left 150.
 LS_views.get("btncomecar").vw.setLeft((int) (0.15 * width));
 LS_views.get("btncomecar").vw.setWidth((int) (0.85 * width - 0.15 * width));
 // Only ivlogo positions the button column; ivnatal's bounds are never read.
 LS_views.get("btncomecar").vw.setTop((int) (LS_views.get("ivlogo").vw.getTop()+LS_views.get("ivlogo").vw.getHeight()+d * 8.0));
 LS_views.get("btnconfig").vw.setLeft((int) (0.15 * width));
 LS_views.get("btnconfig").vw.setWidth((int) (0.85 * width - 0.15 * width));
 LS_views.get("btnconfig").vw.setTop((int) ( (LS_views.get("btncomecar").vw.getTop()+LS_views.get("btncomecar").vw.getHeight())+d * 8.0));
 LS_views.get("btncomandos").vw.setLeft((int) (0.15 * width));
 LS_views.get("btncomandos").vw.setWidth((int) (0.85 * width - 0.15 * width));
 LS_views.get("btncomandos").vw.setTop((int) ( (LS_views.get("btnconfig").vw.getTop()+LS_views.get("btnconfig").vw.getHeight())+d * 8.0));
 }else if(LayoutBuilder.isPortrait()){ 
// Portrait uses 4 dip gaps and ends the images at 35% of the height: with width 1080, height 1920,
// d 3 and toolbar top 0, the toolbar is 168 tall, ivlogo runs from 180 to 672 and btncomecar
// starts at 684.
LS_views.get("toolbar").vw.setHeight((int) (56.0 * d));
 LS_views.get("ivlogo").vw.setLeft((int) (0.2 * width));
 LS_views.get("ivlogo").vw.setWidth((int) (0.8 * width - 0.2 * width));
 LS_views.get("ivlogo").vw.setTop((int) ( (LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 4.0));
 LS_views.get("ivlogo").vw.setHeight((int) (height * 0.35 - (((LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 4.0))));
 LS_views.get("ivnatal").vw.setLeft((int) (0.2 * width));
 // Unlike the other branches, ivnatal here covers only 0.2 to 0.4 of the width, the left third of
 // ivlogo's span.
 LS_views.get("ivnatal").vw.setWidth((int) (0.4 * width - 0.2 * width));
 LS_views.get("ivnatal").vw.setTop((int) (LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight()+d * 4.0));
 LS_views.get("ivnatal").vw.setHeight((int) (height * 0.35 - (((LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 4.0))));
 LS_views.get("btncomecar").vw.setLeft((int) (width * 0.15));
 LS_views.get("btncomecar").vw.setWidth((int) (width * 0.85 - width * 0.15));
 LS_views.get("btncomecar").vw.setTop((int) (LS_views.get("ivlogo").vw.getTop()+LS_views.get("ivlogo").vw.getHeight()+d * 4.0));
 LS_views.get("btnconfig").vw.setLeft((int) (width * 0.15));
 LS_views.get("btnconfig").vw.setWidth((int) (width * 0.85 - width * 0.15));
 LS_views.get("btnconfig").vw.setTop((int) ( (LS_views.get("btncomecar").vw.getTop()+LS_views.get("btncomecar").vw.getHeight())+d * 4.0));
 LS_views.get("btncomandos").vw.setLeft((int) (width * 0.15));
 LS_views.get("btncomandos").vw.setWidth((int) (width * 0.85 - width * 0.15));
 LS_views.get("btncomandos").vw.setTop((int) ( (LS_views.get("btnconfig").vw.getTop()+LS_views.get("btnconfig").vw.getHeight())+d * 4.0));
 }else { 
// Landscape uses 2 dip gaps, narrows the images to 0.35 to 0.65 of the width and ends them at 30%
// of the height; the buttons span 0.25 to 0.75.
LS_views.get("toolbar").vw.setHeight((int) (48.0 * d));
 LS_views.get("ivlogo").vw.setLeft((int) (width * 0.35));
 LS_views.get("ivlogo").vw.setWidth((int) (0.65 * width - width * 0.35));
 LS_views.get("ivlogo").vw.setTop((int) ( (LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 2.0));
 // With height 600, d 2 and toolbar top 0, the toolbar ends at 96, so ivlogo spans 100 to 180.
 LS_views.get("ivlogo").vw.setHeight((int) (height * 0.3 - (((LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 2.0))));
 LS_views.get("ivnatal").vw.setLeft((int) (width * 0.35));
 LS_views.get("ivnatal").vw.setWidth((int) (0.65 * width - width * 0.35));
 LS_views.get("ivnatal").vw.setTop((int) (LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight()+d * 2.0));
 LS_views.get("ivnatal").vw.setHeight((int) (height * 0.3 - (((LS_views.get("toolbar").vw.getTop()+LS_views.get("toolbar").vw.getHeight())+d * 2.0))));
 LS_views.get("btncomecar").vw.setLeft((int) (width * 0.25));
 LS_views.get("btncomecar").vw.setWidth((int) (0.75 * width - width * 0.25));
 LS_views.get("btncomecar").vw.setTop((int) (LS_views.get("ivlogo").vw.getTop()+LS_views.get("ivlogo").vw.getHeight()+d * 2.0));
 LS_views.get("btnconfig").vw.setLeft((int) (width * 0.25));
 LS_views.get("btnconfig").vw.setWidth((int) (0.75 * width - width * 0.25));
 LS_views.get("btnconfig").vw.setTop((int) ( (LS_views.get("btncomecar").vw.getTop()+LS_views.get("btncomecar").vw.getHeight())+d * 2.0));
 LS_views.get("btncomandos").vw.setLeft((int) (width * 0.25));
 LS_views.get("btncomandos").vw.setWidth((int) (0.75 * width - width * 0.25));
 LS_views.get("btncomandos").vw.setTop((int) ( (LS_views.get("btnconfig").vw.getTop()+LS_views.get("btnconfig").vw.getHeight())+d * 2.0));
 }
}
}
