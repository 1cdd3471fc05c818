/*
 * Lays out the splash screen from fractions of width and height. ivlogo covers the middle 60% of
 * width between 25% and 50% of height, ivnatal is stacked on the same bounds, and lbcarregando
 * shares ivlogo's span from 60% to 73% of height.
 */
package br.com.alletia.alaskapps.designerscripts;

public class LS_splash 
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> refs, int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
// ivlogo must be placed before the other views copy its bounds; on a 1080x1920 screen it gets left
// 216, width 648, top 480 and height 480.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(refs);
(refs.get("ivlogo").vw).setLeft((int)(0.2*width));
(refs.get("ivlogo").vw).setWidth((int)(0.8*width-0.2*width));
(refs.get("ivlogo").vw).setTop((int)(0.25*height));
(refs.get("ivlogo").vw).setHeight((int)(0.5*height-0.25*height));
//ivnatal takes the same bounds as ivlogo
(refs.get("ivnatal").vw).setLeft((refs.get("ivlogo").vw).getLeft());
(refs.get("ivnatal").vw).setWidth((refs.get("ivlogo").vw).getWidth());
(refs.get("ivnatal").vw).setTop((refs.get("ivlogo").vw).getTop());
(refs.get("ivnatal").vw).setHeight((refs.get("ivlogo").vw).getHeight());
(refs.get("lbcarregando").vw).setLeft((refs.get("ivlogo").vw).getLeft());
(refs.get("lbcarregando").vw).setWidth((refs.get("ivlogo").vw).getWidth());
(refs.get("lbcarregando").vw).setTop((int)(0.6*height));
(refs.get("lbcarregando").vw).setHeight((int)(0.73*height-0.6*height));
return ;
}
}
