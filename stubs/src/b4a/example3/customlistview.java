// Stand-in for the B4X CustomListView library: a scrolling column of panels, each with a value; a
// click on an enabled item raises <event>_itemclick (index, value).
package b4a.example3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
    private BA ba;
    private String eventName;
    private BALayout base, items;

    public String _initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return "";
    }

    /** Builds the list in the base panel that the layout made for it. */
    public void _designercreateview(Object base) {
        this.base = (BALayout) base;
        ScrollView scroll = new ScrollView(ba.context);
        items = new BALayout(ba.context);
        scroll.addView(items, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.base.addView(scroll, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
    }

    /** Adds the panel below the last item; its value is kept as the panel's tag. */
    public String _add(B4XViewWrapper panel, final Object value) {
        View item = panel.getObject();
        final int index = items.getChildCount();
        int top = index == 0 ? 0 : ((BALayout.LayoutParams) items.getChildAt(index - 1).getLayoutParams()).top + items.getChildAt(index - 1).getLayoutParams().height;
        items.addView(item, new BALayout.LayoutParams(0, top, panel.getWidth(), panel.getHeight()));
        item.setTag(value);
        item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (v.isEnabled())
                    ba.raiseEventFromUI(customlistview.this, eventName + "_itemclick", index, value);
            }
        });
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        return "";
    }

    public int _getsize() {
        return items.getChildCount();
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }
}
