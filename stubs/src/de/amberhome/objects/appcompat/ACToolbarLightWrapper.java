// Stand-in for the AppCompat B4A library's ACToolbarLight, on android.widget.Toolbar.
package de.amberhome.objects.appcompat;

import android.view.View;
import android.widget.Toolbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    /** A click on the navigation (up) icon raises <event>_navigationitemclick. */
    public void InitMenuListener() {
        // Only the navigation click here; the library's InitMenuListener also raises
        // <event>_menuitemclick.
        getObject().setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEventFromUI(ACToolbarLightWrapper.this, eventName + "_navigationitemclick");
            }
        });
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    public void setSubTitle(CharSequence subtitle) {
        getObject().setSubtitle(subtitle);
    }
}
