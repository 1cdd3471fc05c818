// Stand-in for the AppCompat B4A library's AppCompat object: reads the theme's attributes.
package de.amberhome.objects.appcompat;

import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    /** The value (a colour, for colour attributes) of the theme attribute with that name. */
    public int GetThemeAttribute(BA ba, String name) {
        TypedValue value = new TypedValue();
        ba.context.getTheme().resolveAttribute(ba.context.getResources().getIdentifier(name, "attr", "android"), value, true);
        return value.data;
    }
}
