/*
 * Scales a menu item row, then fits lblmenuitem into the space imgmenuitem leaves, reading the
 * image's bounds only after scaling.
 */
package br.com.alletia.alaskapps.designerscripts;

public class LS_pnlitemmenu 
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> refs, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
// With width 400, scale 2, and the image at left 0 and width 80, the label gets left 84 and width
// 400-4-84 = 312.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(refs);
//label starts 2dip right of the image and ends 2dip before the right edge
(refs.get("lblmenuitem").vw).setLeft((int)((refs.get("imgmenuitem").vw).getLeft()+(refs.get("imgmenuitem").vw).getWidth()+2.0*scale));
(refs.get("lblmenuitem").vw).setWidth((int)(1*width-2.0*scale-((refs.get("imgmenuitem").vw).getLeft()+(refs.get("imgmenuitem").vw).getWidth()+2.0*scale)));
return ;
}
}
