/*
 * Only scales every view in refs at rate 0.30. No view is repositioned, so each keeps its scaled
 * designer bounds.
 */
package br.com.alletia.alaskapps.designerscripts;

public class LS_searchtemplate 
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> refs, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(refs);
return ;
}
}
