// Stand-in for the B4X Dialogs library's B4XInputTemplate: a title label and a text field; Text
// takes the field's text when the dialog is closed with the positive answer.
package br.com.alletia.alaskapps;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xinputtemplate {
    public LabelWrapper _lbltitle = new LabelWrapper();
    public String _text = "";
    BALayout base;
    private EditText field;

    public String _initialize(BA ba) {
        base = new BALayout(ba.context);
        _lbltitle.setObject(new TextView(ba.context));
        base.addView(_lbltitle.getObject(), new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30)));
        field = new EditText(ba.context);
        base.addView(field, new BALayout.LayoutParams(0, Common.DipToCurrent(30), BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(50)));
        return "";
    }

    void _dialogclosed(int result) {
        if (result == DialogInterface.BUTTON_POSITIVE)
            _text = field.getText().toString();
    }
}
