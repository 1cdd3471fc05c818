/*
 * Shared static helpers: _process_globals fills three string constants, and the other methods give
 * the device's language code, write a log line, strip accents and add a device row to the lampadas
 * table through the starter's open database.
 */
package br.com.alletia.alaskapps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The app's helpers (a code module): the device's language, logs, accents, the ad library's test
 * devices and the devices database.
 */
public class code {
	/**
	 * The one instance whose _starter field gives the static methods access to the starter
	 * module's database.
	 */
	private static code mostCurrent = new code();
	public static String _smt280 = "";
	public static String _j5 = "";
	public static String _eof = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public starter _starter = null;
public static Object getObject() {
		 throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
// placeholder ids of the ad library's test devices
_smt280 = "TEST-DEVICE-SMT280";
_j5 = "TEST-DEVICE-J5";
// a Yeelight command ends with CRLF
_eof = "\r\n";
return "";
}
public static String  _getlang(BA _ba) throws Exception{
return java.util.Locale.getDefault().getLanguage();
}
public static String  _logs(BA _ba,String _texto) throws Exception{
Common.LogImpl("0",_texto,0);
return "";
}
public static String  _removeacentos(BA _ba,String _texto) throws Exception{
// NFD splits each accented letter into a base letter plus combining marks, and \p{M} deletes the
// marks, so "Ação" becomes "Acao"; case and spaces are kept.
return java.text.Normalizer.normalize(_texto,java.text.Normalizer.Form.NFD).replaceAll("\\p{M}","");
}
/**
 * Stores a device in lampadas unless that brand and id are already there.
 */
public static String  _adddevice(BA _ba,String _marca,String _id,String _ip,String _mac,String _modelo,String _nome,String _porta,int _tipo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
// The lookup matches marca and id together, so the same id under two brands makes two rows, while
// a repeat of both adds nothing and keeps the first row's other values.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sql_iot.ExecQuery2("SELECT id FROM lampadas WHERE marca = ? AND id = ?",new String[]{_marca,_id}));
if (_cur.getRowCount()==0) { 
mostCurrent._starter._sql_iot.ExecNonQuery2("INSERT INTO lampadas (marca, id, ip, mac, modelo, nome, porta, tipo) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_marca),(Object)(_id),(Object)(_ip),(Object)(_mac),(Object)(_modelo),(Object)(_nome),(Object)(_porta),(Object)(_tipo)}));
 };
_cur.Close();
return "";
}
}
