// Stand-in for B4A's B4XView wrapper and its XUI object.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends ViewWrapper<View> {
    public static class XUI {
        public final int DialogResponse_Positive = android.content.DialogInterface.BUTTON_POSITIVE;
        public final int DialogResponse_Cancel = android.content.DialogInterface.BUTTON_NEUTRAL;

        public String getDefaultFolder() {
            return BA.applicationContext.getFilesDir().getAbsolutePath();
        }
    }
}
