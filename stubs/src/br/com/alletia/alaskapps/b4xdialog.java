// Stand-in for the B4X Dialogs library's B4XDialog: shows a template over the parent view, with a
// title and its buttons; closing it raises "complete" (the answer), sent by the dialog.
package br.com.alletia.alaskapps;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
    public String _title = "";
    private BA ba;
    private BALayout parent, overlay;
    private b4xinputtemplate template;

    public String _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        this.parent = (BALayout) parent.getObject();
        return "";
    }

    /** Shows the template with the buttons whose texts are not empty; Wait For its "complete". */
    public Object _showtemplate(b4xinputtemplate template, Object yes, Object no, Object cancel) {
        this.template = template;
        int d = Common.DipToCurrent(1), width = parent.getWidth() - 40 * d;
        overlay = new BALayout(parent.getContext());
        overlay.setBackgroundColor(0x80000000);
        overlay.setClickable(true);
        parent.addView(overlay, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
        BALayout panel = new BALayout(parent.getContext());
        panel.setBackgroundColor(Color.WHITE);
        // Fixed place and size here; B4XDialog sizes the panel from the template's panel and
        // centres it unless PutAtTop is set.
        overlay.addView(panel, new BALayout.LayoutParams(20 * d, 60 * d, width, 170 * d));
        TextView title = new TextView(parent.getContext());
        title.setText(_title);
        panel.addView(title, new BALayout.LayoutParams(10 * d, 10 * d, width - 20 * d, 30 * d));
        panel.addView(template.base, new BALayout.LayoutParams(10 * d, 40 * d, width - 20 * d, 80 * d));
        Object[] texts = {yes, no, cancel};
        int[] results = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int i = 0, right = width - 10 * d; i < texts.length; i++) {
            if (String.valueOf(texts[i]).equals(""))
                continue;
            final int result = results[i];
            Button b = new Button(parent.getContext());
            b.setText(String.valueOf(texts[i]));
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    _close(result);
                }
            });
            right -= 90 * d;
            panel.addView(b, new BALayout.LayoutParams(right, 120 * d, 80 * d, 40 * d));
        }
        return this;
    }

    /** Closes the dialog with the answer; false when it was not showing. */
    public boolean _close(int result) {
        if (overlay == null)
            return false;
        template._dialogclosed(result);
        parent.removeView(overlay);
        overlay = null;
        ba.raiseEventFromDifferentThread(this, null, 0, "complete", false, new Object[] {result});
        return true;
    }
}
