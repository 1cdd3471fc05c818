// Stand-in for the AppCompat B4A library's ACActionBar: the activity's action bar.
package de.amberhome.objects.appcompat;

import android.app.ActionBar;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    private ActionBar bar;

    public void Initialize(BA ba) {
        // The platform's ActionBar here; the library wraps the AppCompat support action bar.
        bar = ba.activity.getActionBar();
    }

    public void setShowUpIndicator(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }
}
