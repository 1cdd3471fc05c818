// Stand-in for B4A's LayoutBuilder: loads a layout (here a JSON file in the assets in place of a .bal
// file), binds its views to the module's fields, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;
        /** The distances in pixels kept to the parent's right and bottom edges, -1 when not anchored there. */
        final int right, bottom;

        ViewWrapperAndAnchor(ViewWrapper<View> vw, int right, int bottom) {
            this.vw = vw;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = metrics();
        return Math.hypot(dm.widthPixels, dm.heightPixels) / (160 * dm.density);
    }

    public static boolean isPortrait() {
        return metrics().heightPixels >= metrics().widthPixels;
    }

    /** Scales positions, sizes and texts by 1 + rate x (the screen's diagonal / the 320 x 480 dip design screen's - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = metrics();
        double scale = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            v.vw.setLeft((int) (v.vw.getLeft() * scale));
            v.vw.setTop((int) (v.vw.getTop() * scale));
            v.vw.setWidth(v.right < 0 ? (int) (v.vw.getWidth() * scale) : sizeOf(view.getParent(), true) - v.vw.getLeft() - (int) (v.right * scale));
            v.vw.setHeight(v.bottom < 0 ? (int) (v.vw.getHeight() * scale) : sizeOf(view.getParent(), false) - v.vw.getTop() - (int) (v.bottom * scale));
            if (view instanceof TextView)
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * scale));
        }
    }

    /** The size in pixels of a laid-out view, else the size its layout parameters give it. */
    private static int sizeOf(Object parent, boolean width) {
        View p = (View) parent;
        int laidOut = width ? p.getWidth() : p.getHeight();
        return laidOut > 0 ? laidOut : width ? p.getLayoutParams().width : p.getLayoutParams().height;
    }

    private static View create(BA ba, String type) {
        // Only these seven designer types are built here, and any other type throws. B4A's layouts
        // can also hold many more view types, such as a CheckBox or a ListView.
        switch (type) {
            case "Panel": return new BALayout(ba.context);
            case "Label": return new TextView(ba.context);
            case "Button": return new Button(ba.context);
            case "EditText": return new EditText(ba.context);
            case "ImageView": return new ImageView(ba.context);
            case "ScrollView": return new ScrollView(ba.context);
            case "ACToolbarLight":
                Toolbar toolbar = new Toolbar(ba.context);
                // the first toolbar loaded into an activity is its action bar
                if (ba.activity != null && ba.activity.getActionBar() == null)
                    ba.activity.setActionBar(toolbar);
                return toolbar;
        }
        throw new IllegalArgumentException("Unknown view type: " + type);
    }

    public static void loadLayout(ViewGroup parent, String layout, BA ba) throws Exception {
        String json;
        try (InputStream in = BA.applicationContext.getAssets().open(layout + ".json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray views = new JSONObject(json).getJSONArray("views");
        float d = Common.Density;
        LinkedHashMap<String, ViewWrapperAndAnchor> refs = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String name = v.getString("name");
            ViewGroup p = v.has("parent") ? (ViewGroup) refs.get(v.getString("parent")).vw.getObject() : parent;
            Object bound;
            View view;
            if (v.getString("type").equals("CustomView")) {
                bound = Class.forName(v.getString("class")).getDeclaredConstructor().newInstance();
                bound.getClass().getMethod("_initialize", BA.class, String.class).invoke(bound, ba, name);
                view = new BALayout(ba.context);
            } else {
                view = create(ba, v.getString("type"));
                bound = view;
            }
            int left = (int) (v.optInt("left") * d), top = (int) (v.optInt("top") * d);
            int right = v.has("right") ? (int) (v.getInt("right") * d) : -1, bottom = v.has("bottom") ? (int) (v.getInt("bottom") * d) : -1;
            p.addView(view, new BALayout.LayoutParams(left, top,
                    right < 0 ? (int) (v.optInt("width") * d) : sizeOf(p, true) - left - right,
                    bottom < 0 ? (int) (v.optInt("height") * d) : sizeOf(p, false) - top - bottom));
            if (v.has("color"))
                view.setBackgroundColor(Color.parseColor(v.getString("color")));
            if (view instanceof Toolbar && v.has("textColor"))
                ((Toolbar) view).setTitleTextColor(Color.parseColor(v.getString("textColor")));
            if (view instanceof TextView) {
                ((TextView) view).setText(v.optString("text"));
                if (v.has("textColor"))
                    ((TextView) view).setTextColor(Color.parseColor(v.getString("textColor")));
            }
            if (bound != view)
                bound.getClass().getMethod("_designercreateview", Object.class).invoke(bound, view);
            // Only the Click event is wired here. B4A also raises other view events, such as
            // LongClick, when the module has a matching sub.
            final String event = name + "_click";
            if (ba.subExists(event)) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View clicked) {
                        ba.raiseEventFromUI(clicked, event);
                    }
                });
            }
            ViewWrapper<View> vw = new ViewWrapper<View>();
            vw.setObject(view);
            refs.put(name, new ViewWrapperAndAnchor(vw, right, bottom));
            bind(ba, name, bound);
        }
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + layout)
                    .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, parent, new LayoutValues(), new HashMap<Object, Object>(), refs, sizeOf(parent, true), sizeOf(parent, false), d);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /** Sets the module's (or class instance's) field named _name, if there is one, to the new view. */
    private static void bind(BA ba, String name, Object bound) throws Exception {
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        Field f;
        try {
            f = target.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
            ViewWrapper<?> w = (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(bound);
            w.setEvent(ba, name);
            bound = w;
        }
        f.set(target, bound);
    }
}
