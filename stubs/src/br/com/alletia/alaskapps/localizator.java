// Stand-in for the B4X Localizator class: texts by key from a strings database (table strings:
// key, lang, value), in the language of starter._sidioma.
package br.com.alletia.alaskapps;

import android.database.Cursor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class localizator {
    private final SQL sql = new SQL();

    /** Opens a copy of the database (the assets' cannot be opened in place). */
    public String _initialize(BA ba, String dir, String fileName) throws Exception {
        String target = ba.context.getCacheDir().getAbsolutePath();
        Common.File.Copy(dir, fileName, target, fileName);
        sql.Initialize(target, fileName, false);
        return "";
    }

    /** The text for the key in the current language, or the key itself when there is none. */
    public String _localize(String key) {
        // The language comes from starter._sidioma here; B4X's Localizator takes the device's
        // language instead.
        try (Cursor c = sql.ExecQuery2("SELECT value FROM strings WHERE key = ? AND lang = ?", new String[] {key, starter._sidioma})) {
            return c.moveToFirst() ? c.getString(0) : key;
        }
    }
}
