/*
 * Evaluates an arithmetic expression given as text and returns the result as text, or an error
 * message. _mathtext repeatedly takes the innermost parenthesised group and reduces it one binary
 * operator at a time in the fixed order ^, MOD, /, *, -, +. It then applies any function name
 * written before the group and splices the result back, until only a number is left. For each
 * operator it fills the shared fields _lnums and _rnums with operand text; _forcheck turns them
 * into _lnum and _rnum, and _changegrop writes _nnums back over the operand pair using the offsets
 * _lki and _rki. _process_globals must run first, since it creates the lists that _mathtext fills
 * with the names PI and EX.
 */
package br.com.alletia.alaskapps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.util.Arrays;

public class evaluate {
	private static evaluate mostCurrent = new evaluate();
	/**
	 * Operand text of the current binary operation; _mathtext writes it, and _forcheck normalises
	 * and reads it.
	 */
	public static String _lnums = "";
	public static String _rnums = "";
	/**
	 * _lki is the index where the left operand starts in _grops; _rki is how many characters
	 * follow the right operand. For "2+3*4" at the "*" they are 2 and 0.
	 */
	public static int _lki = 0;
	public static int _rki = 0;
	/**
	 * _nnums holds the result of the last operator; _lnum and _rnum hold the parsed operands.
	 */
	public static double _nnums = 0;
	public static double _lnum = 0;
	public static double _rnum = 0;
	/**
	 * The group being reduced, with signs marked as ~ and p while operators are applied.
	 */
	public static String _grops = "";
	/**
	 * Final text or error message; every error path sets it and sets _erro to true before
	 * returning.
	 */
	public static String _calcresult = "";
	public static boolean _erro = false;
	/**
	 * Parallel lists: the name at index i in _variablel pairs with the value at index i in
	 * _valuel, and likewise for the right-hand pair.
	 */
	public static anywheresoftware.b4a.objects.collections.List _variablel = null;
	public static anywheresoftware.b4a.objects.collections.List _variabler = null;
	public static anywheresoftware.b4a.objects.collections.List _valuel = null;
	public static anywheresoftware.b4a.objects.collections.List _valuer = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public conteudo _conteudo = null;
	public config _config = null;
	public dispositivos _dispositivos = null;
	public comandos _comandos = null;
	public starter _starter = null;
	public sirius _sirius = null;
	public code _code = null;
	public converteletras _converteletras = null;
	public statemanager _statemanager = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
		 throw new RuntimeException("Code module does not support this method.");
}
/**
 * Keeps the text before _lki, then the text of _nnums, then the last _rki characters. For "2+3*4"
 * with _lki 2, _rki 0 and _nnums 12, this leaves "2+" followed by the text of 12.
 */
public static String  _changegrop(BA _ba) throws Exception{
String _temp1 = "";
String _temp2 = "";
// replace the operand pair around the current operator with its result
_temp1 = _grops.substring((int) (0),_lki);
_temp2 = BA.NumberToString(_nnums)+_grops.substring((int) (_grops.length()-_rki),_grops.length());
_grops = _temp1+_temp2;
return "";
}
/**
 * Returns an empty string on success, or an error message after setting _calcresult and _erro. It
 * undoes sign marks, strips spaces, detects a trailing "!", resolves the names PI and EX with an
 * optional leading minus, and computes factorials.
 */
public static String  _forcheck(BA _ba) throws Exception{
try {
// Undo the sign marks that _mathtext puts in, so that Double.parseDouble can read the text.
_lnums = _lnums.replace("~","-");
_rnums = _rnums.replace("~","-");
_rnums = _rnums.replace("Ep","E+");
_lnums = _lnums.replace("Ep","E+");
_rnums = _rnums.replace(" ","");
_lnums = _lnums.replace(" ","");
boolean _factor_left = false;
boolean _factor_right = false;
// A trailing "!" on an operand of two or more characters requests a factorial; every "!" in the
// text is removed.
if (_lnums.length()>1 && _lnums.substring((int) (_lnums.length()-1),_lnums.length()).equals("!")) { 
_lnums = _lnums.replace("!","");
_factor_left = true;
}else {
_factor_left = false;
}
if (_rnums.length()>1 && _rnums.substring((int) (_rnums.length()-1),_rnums.length()).equals("!")) { 
_rnums = _rnums.replace("!","");
_factor_right = true;
}else {
_factor_right = false;
}
int _ul = 0;
int _sign = 0;
// A leading minus is stripped only when the text is not itself a number, as in "-PI"; _ul then
// negates the looked-up value.
if (_lnums.length()>1 && _lnums.substring((int) (0),(int) (1)).equals("-") && !Common.IsNumber(_lnums)) { 
_lnums = _lnums.replace("-","");
_ul = -1;
}else {
_ul = 1;
}
// a negated right operand makes the right sign negative, otherwise it is positive
if (_rnums.length()>1 && _rnums.substring((int) (0),(int) (1)).equals("-") && !Common.IsNumber(_rnums)) { 
_rnums = _rnums.replace("-","");
_sign = -1;
}else {
_sign = 1;
}
if (Common.IsNumber(_lnums)) { 
_lnum = (double)(Double.parseDouble(_lnums));
}
if (Common.IsNumber(_rnums)) { 
_rnum = (double)(Double.parseDouble(_rnums));
}
if ((_lnums).equals("")) { 
_lnums = "0";
}
if ((_rnums).equals("")) { 
_rnums = "0";
}
// A match in the name list sets the value and skips parsing.
int _loop1_limit = _variablel.getSize()-1;
boolean _variable_lnums = false;
for (int _i = 0; _i <= _loop1_limit; _i++) {
if ((_lnums).equals(BA.ObjectToString(_variablel.Get(_i)))) { 
// A listed name takes its value times _ul. For example "-PI" gives -3.141592653589793.
_lnum = BA.ObjectToNumber(_valuel.Get(_i))*_ul;
_variable_lnums = true;
}
}
String _lerror = "";
if (!_variable_lnums) { 
// Text that is not a listed name goes to Double.parseDouble, which throws on text it cannot read,
// so control reaches the catch block and returns "unhandled error".
_lnum = (double)(Double.parseDouble(_lnums));
if (!Common.IsNumber(_lnums)) { 
_lnum = 0.000000000000000000001;
}
// A left value of zero is flagged unless the text is exactly "0"; a flag only fails the call when
// the right side is flagged too.
if ((_lnums).equals("") || _lnum==0.0) { 
_lnum = 0;
_lerror = "error";
}else {
_lerror = "";
}
}else {
_lerror = "";
}
if ((_lnums).equals("0")) { 
_lerror = "";
}
int _loop2_limit = _variabler.getSize()-1;
boolean _variable_rnums = false;
for (int _i = 0; _i <= _loop2_limit; _i++) {
if ((_rnums).equals(BA.ObjectToString(_variabler.Get(_i)))) { 
_rnum = BA.ObjectToNumber(_valuer.Get(_i))*_sign;
_variable_rnums = true;
}
}
String _rerror = "";
if (!_variable_rnums) { 
_rnum = (double)(Double.parseDouble(_rnums));
if (!Common.IsNumber(_rnums)) { 
_rnum = 0.000000000000000000001;
}
// The right side is flagged when its value equals the marker set just above.
if ((_rnums).equals("") || _rnum==0.000000000000000000001) { 
_rnum = 0;
_rerror = "error";
}else {
_rerror = "";
}
}else {
_rerror = "";
}
if (_factor_left) { 
double _fact = 0;
// factorial only for positive whole numbers
if (Common.IsNumber(_lnums) && _lnum>0.0 && Common.Floor(_lnum)==_lnum) { 
// Multiplies 1 through n, so "4!" gives 24.
int _n = (int) Common.Abs(_lnum);
_fact = 1;
for (int _k = 1; _k <= _n; _k++) {
_fact *= _k;
}
if (_lnum<0.0) { 
_lnum = _fact*-1.0;
}else {
_lnum = _fact;
}
}
// _fact stays 0 when the operand was not a positive whole number, so both "0!" and "-3!" end here.
if (_fact==0.0) { 
_calcresult = "Invalid factorial";
_erro = true;
return "Invalid factorial";
}
}
if (_factor_right) { 
double _fact = 0;
if (Common.IsNumber(_rnums) && _rnum>0.0 && Common.Floor(_rnum)==_rnum) { 
int _n = (int) Common.Abs(_rnum);
_fact = 1;
for (int _k = 1; _k <= _n; _k++) {
_fact *= _k;
}
if (_rnum<0.0) { 
_rnum = -1.0*_fact;
}else {
_rnum = _fact;
}
}
if (_fact==0.0) { 
_calcresult = "Invalid factorial";
_erro = true;
return "Invalid factorial";
}
}
// One flagged side alone still returns success.
if ((_lerror).equals("error") && (_rerror).equals("error")) { 
_calcresult = "Invalid Input";
_erro = true;
return "Invalid Input";
}
return "";
} catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_calcresult = "unhandled error";
_erro = true;
return "unhandled error";
}
}
/**
 * Evaluates _var and returns the result or an error message; the same text is left in _calcresult,
 * and _erro tells which it is. It checks the input, rewrites it, then loops over the parenthesised
 * groups from the innermost outwards.
 */
public static String  _mathtext(BA _ba,String _var) throws Exception{
_erro = false;
try {
// The name lists are rebuilt on each call, so repeated calls do not pile up entries.
_variablel.Initialize();
_valuel.Initialize();
_variabler.Initialize();
_valuer.Initialize();
_variablel.Add((Object)("PI"));
_valuel.Add((Object)(3.141592653589793));
_variablel.Add((Object)("EX"));
_valuel.Add((Object)(2.718281828459045));
_variabler.Add((Object)("PI"));
_valuer.Add((Object)(3.141592653589793));
_variabler.Add((Object)("EX"));
_valuer.Add((Object)(2.718281828459045));
// Rejects ")(" and a digit right before the first "(", such as "2(3)".
if (_var.indexOf(")(",0)!=-1) { 
_calcresult = "Invalid Input";
_erro = true;
return "Invalid Input";
}
if (_var.indexOf("(",0)>0 && Common.IsNumber(_var.substring(_var.indexOf("(",0)-1,_var.indexOf("(",0)))) { 
_calcresult = "Invalid Input";
_erro = true;
return "Invalid Input";
}
// Only the totals of "(" and ")" are compared, not their order; "((1)" fails here.
int _count_open = 0;
int _count_close = 0;
int _balance = 0;
for (int _i = 0; _i <= _var.length()-1; _i++) {
if (_var.substring(_i,_i+1).equals("(")) { 
_count_open++;
}
if (_var.substring(_i,_i+1).equals(")")) { 
_count_close++;
}
_balance = _count_open-_count_close;
}
if (Common.Abs(_balance)!=0) { 
_calcresult = "Parentheses error";
_erro = true;
return "Parentheses error";
}
// Wraps the input in "(0+ ... +0)" so there is always an outer group, turns a minus before "("
// into a product by -1, uppercases names and writes MOD as "@". For "-(2+3)" this gives
// "(0+-1*1*(2+3)+0)".
String _expr = ("(0+"+_var.replace(" ","")+"+0)").replace("-(","-1*(").replace("--","--1*")
		.replace("+-","+-1*").toUpperCase().replace("MOD","@").replace("/+","/").replace("(-","(0-");
_grops = "";
_lnums = "";
_rnums = "";
StringBuilderWrapper _tempvar = null;
String _state = "";
String _function = "";
int _open_index = 0;
// Each pass reduces one group; the loop ends when the expression is a plain number or when one of
// the returns below is taken.
while (!(_state).equals("compend")) {
// The first ")" always closes an innermost group, because no "(" can sit between it and its
// partner.
int _close_index = _expr.indexOf(")",0);
if (_close_index!=-1) { 
// The walk stops right after the "(" is found, because finding it sets _open_index to that index
// and the loop test then fails.
_open_index = 0;
// walk back from the first ")" to the "(" that opens it
for (int _i2 = _close_index; _i2 != _open_index-1; _i2--) {
if (_expr.substring(_i2,_i2+1).equals("(")) { 
_tempvar = new StringBuilderWrapper();
_tempvar.Initialize();
_tempvar.Append(_expr);
// blank out a function name in front of the "(" and remember it
if (_i2>=3 && _expr.substring(_i2-3,_i2).equals("INT")) { 
// Names are blanked with the same number of spaces, so every index found so far, including
// _close_index, stays valid.
_tempvar.Remove(_i2-3,_i2);
_tempvar.Insert(_i2-3,"   ");
_expr = _tempvar.ToString();
_function = "INT";
}
// SIN, COS, TAN and their D forms are skipped when an "A" precedes them, so that ASIN, ACOS, ATAN,
// ASIND, ACOSD and ATAND are matched by their own tests.
if (_i2>=3 && _expr.substring(_i2-3,_i2).equals("SIN") && !_expr.substring(_i2-4,_i2-3).equals("A")) { 
_tempvar.Remove(_i2-3,_i2);
_tempvar.Insert(_i2-3,"   ");
_expr = _tempvar.ToString();
_function = "SIN";
}
if (_i2>=3 && _expr.substring(_i2-3,_i2).equals("COS") && !_expr.substring(_i2-4,_i2-3).equals("A")) { 
_tempvar.Remove(_i2-3,_i2);
_tempvar.Insert(_i2-3,"   ");
_expr = _tempvar.ToString();
_function = "COS";
}
if (_i2>=3 && _expr.substring(_i2-3,_i2).equals("TAN") && !_expr.substring(_i2-4,_i2-3).equals("A")) { 
_tempvar.Remove(_i2-3,_i2);
_tempvar.Insert(_i2-3,"   ");
_expr = _tempvar.ToString();
_function = "TAN";
}
if (_i2>=4 && _expr.substring(_i2-4,_i2).equals("ASIN")) { 
_tempvar.Remove(_i2-4,_i2);
_tempvar.Insert(_i2-4,"    ");
_expr = _tempvar.ToString();
_function = "ASIN";
}
if (_i2>=4 && _expr.substring(_i2-4,_i2).equals("ACOS")) { 
_tempvar.Remove(_i2-4,_i2);
_tempvar.Insert(_i2-4,"    ");
_expr = _tempvar.ToString();
_function = "ACOS";
}
if (_i2>=4 && _expr.substring(_i2-4,_i2).equals("ATAN")) { 
_tempvar.Remove(_i2-4,_i2);
_tempvar.Insert(_i2-4,"    ");
_expr = _tempvar.ToString();
_function = "ATAN";
}
if (_i2>=4 && _expr.substring(_i2-4,_i2).equals("SIND") && !_expr.substring(_i2-5,_i2-4).equals("A")) { 
_tempvar.Remove(_i2-4,_i2);
_tempvar.Insert(_i2-4,"    ");
_expr = _tempvar.ToString();
_function = "SIND";
}
if (_i2>=4 && _expr.substring(_i2-4,_i2).equals("COSD") && !_expr.substring(_i2-5,_i2-4).equals("A")) { 
_tempvar.Remove(_i2-4,_i2);
_tempvar.Insert(_i2-4,"    ");
_expr = _tempvar.ToString();
_function = "COSD";
}
if (_i2>=4 && _expr.substring(_i2-4,_i2).equals("TAND") && !_expr.substring(_i2-5,_i2-4).equals("A")) { 
_tempvar.Remove(_i2-4,_i2);
_tempvar.Insert(_i2-4,"    ");
_expr = _tempvar.ToString();
_function = "TAND";
}
if (_i2>=5 && _expr.substring(_i2-5,_i2).equals("ASIND")) { 
_tempvar.Remove(_i2-5,_i2);
_tempvar.Insert(_i2-5,"     ");
_expr = _tempvar.ToString();
_function = "ASIND";
}
if (_i2>=5 && _expr.substring(_i2-5,_i2).equals("ACOSD")) { 
_tempvar.Remove(_i2-5,_i2);
_tempvar.Insert(_i2-5,"     ");
_expr = _tempvar.ToString();
_function = "ACOSD";
}
if (_i2>=5 && _expr.substring(_i2-5,_i2).equals("ATAND")) { 
_tempvar.Remove(_i2-5,_i2);
_tempvar.Insert(_i2-5,"     ");
_expr = _tempvar.ToString();
_function = "ATAND";
}
if (_i2>=4 && _expr.substring(_i2-4,_i2).equals("SQRT")) { 
_tempvar.Remove(_i2-4,_i2);
_tempvar.Insert(_i2-4,"    ");
_expr = _tempvar.ToString();
_function = "SQRT";
}
if (_i2>=3 && _expr.substring(_i2-3,_i2).equals("ABS")) { 
_tempvar.Remove(_i2-3,_i2);
_tempvar.Insert(_i2-3,"   ");
_expr = _tempvar.ToString();
_function = "ABS";
}
if (_i2>=3 && _expr.substring(_i2-3,_i2).equals("LOG")) { 
_tempvar.Remove(_i2-3,_i2);
_tempvar.Insert(_i2-3,"   ");
_expr = _tempvar.ToString();
_function = "LOG";
}
if (_i2>=2 && _expr.substring(_i2-2,_i2).equals("LN")) { 
_tempvar.Remove(_i2-2,_i2);
_tempvar.Insert(_i2-2,"  ");
_expr = _tempvar.ToString();
_function = "LN";
}
// blank out both parentheses and take the group between them
_tempvar.Initialize();
_tempvar.Append(_expr);
_tempvar.Remove(_i2,_i2+1);
_tempvar.Insert(_i2," ");
_tempvar.Remove(_close_index,_close_index+1);
_tempvar.Insert(_close_index," ");
_expr = _tempvar.ToString();
_grops = _expr.substring(_i2+1,_close_index);
_open_index = _i2;
}
}
_grops = _grops.replace(" ","");
// When the group just closed ends at the final character and no "(" is left after the first
// character, the whole expression except that character becomes the group.
if (_close_index==_expr.length()-1 && _expr.indexOf("(",1)==-1) { 
_grops = _expr.substring(0,_expr.length()-1);
}
}else {
// Without any ")", the whole expression is treated as one group.
_grops = _expr;
}
// operators in order of evaluation
String[] _operators = new String[10];
Arrays.fill(_operators,"");
_operators[0] = "^";
_operators[1] = "@";
_operators[2] = "/";
_operators[3] = "*";
_operators[4] = "-";
_operators[5] = "+";
// Each operator is applied left to right until none is left, before moving to the next one, so "-"
// comes before "+" and "/" before "*". For "8/2*4" the division gives "4*4", then 16.
for (int _k = 0; _k <= 5; _k++) {
int _pos = _grops.indexOf(_operators[_k],0);
while (_pos>-1) {
// mark signs as "~" (minus) and "p" (plus) so they are not read as operators
_grops = _grops.replace("--","-~").replace("+-","+~").replace("-+","-p").replace("- -","-~")
		.replace("+ -","+~").replace("- +","-p").replace("-(-","-(~").replace("+(-","+(~").replace("-(+","-(p");
// A minus at the very start is a sign, not an operator.
if (_grops.substring(0,1).equals("-")) { 
_tempvar.Initialize();
_tempvar.Append(_grops);
_tempvar.Remove(0,1);
_tempvar.Insert(0,"~");
_grops = _tempvar.ToString();
}
// Signs after E, /, *, and ^ are marked as well, so "1E-5" and "2*-3" keep their signed operand.
_grops = _grops.replace("E-","E~").replace("E+","Ep").replace("/-","/~").replace("/+","/p")
		.replace("*-","*~").replace("*+","*p").replace("^-","^~").replace("^+","^p");
if (_grops.substring(0,1).equals("+")) { 
_tempvar.Initialize();
_tempvar.Append(_grops);
_tempvar.Remove(0,1);
_grops = _tempvar.ToString();
}
_pos = _grops.indexOf(_operators[_k],0);
if (_pos==-1 || _pos==0) { 
continue;
}
_lnums = "";
_rnums = "";
// Scans left to the previous operator; the text after it is the left operand.
for (int _j = _pos-1; _j != -1 && _lnums.equals(""); _j--) {
String _ch = _grops.substring(_j,_j+1);
if (_ch.equals("^") || _ch.equals("@") || _ch.equals("*") || _ch.equals("/") || _ch.equals("+") || _ch.equals("-")) { 
_lnums = _grops.substring(_j+1,_pos);
_lki = _j+1;
}
}
if (_lnums.equals("")) { 
_lnums = _grops.substring(0,_pos);
_lki = 0;
}
int _start = _pos+1;
// Scans right to the next operator; the text before it is the right operand.
for (int _j = _start; _j < _grops.length() && _rnums.equals(""); _j++) {
String _ch = _grops.substring(_j,_j+1);
if (_ch.equals("^") || _ch.equals("@") || _ch.equals("*") || _ch.equals("/") || _ch.equals("+") || _ch.equals("-")) { 
_rnums = _grops.substring(_start,_j);
_rki = _grops.length()-_j;
}
}
if (_rnums.equals("")) { 
_rnums = _grops.substring(_start,_grops.length());
_rki = 0;
}
code._logs(_ba,"Calc="+_lnums+_operators[_k]+_rnums);
if (_k==0) { 
if (!_forcheck(_ba).equals("")) return _calcresult;
_nnums = Common.Power(_lnum,_rnum);
_changegrop(_ba);
}
if (_k==1) { 
if (!_forcheck(_ba).equals("")) return _calcresult;
// Java % on doubles keeps the sign of the left operand, so -7 MOD 3 gives -1.
_nnums = _lnum%_rnum;
_changegrop(_ba);
}
if (_k==2) { 
if (!_forcheck(_ba).equals("")) return _calcresult;
if (_rnum==0.0) { 
_calcresult = "Division by zero error";
_erro = true;
return "Division by zero error";
}
_nnums = _lnum/_rnum;
_changegrop(_ba);
}
if (_k==3) { 
if (!_forcheck(_ba).equals("")) return _calcresult;
_nnums = _lnum*_rnum;
_changegrop(_ba);
}
if (_k==4) { 
if (!_forcheck(_ba).equals("")) return _calcresult;
_nnums = _lnum-_rnum;
_changegrop(_ba);
}
if (_k==5) { 
if (!_forcheck(_ba).equals("")) return _calcresult;
_nnums = _lnum+_rnum;
_changegrop(_ba);
}
}
}
// Turns the sign marks back into real signs before the group is parsed or spliced back.
_grops = _grops.replace("~","-").replace("Ep","E+").replace("p","+");
// A function name found before the group applies to its value. LOG uses base 10 and LN uses base
// e, and the names ending in D work in degrees.
if (!_function.equals("")) { 
_lnums = _grops;
if (!_forcheck(_ba).equals("")) return _calcresult;
_grops = BA.NumberToString(_lnum);
if (_function.equals("INT")) { 
_grops = BA.NumberToString(Common.Floor(Double.parseDouble(_grops)));
}
if (_function.equals("SIN")) { 
_grops = BA.NumberToString(Common.Sin(Double.parseDouble(_grops)));
}
if (_function.equals("COS")) { 
_grops = BA.NumberToString(Common.Cos(Double.parseDouble(_grops)));
}
if (_function.equals("TAN")) { 
_grops = BA.NumberToString(Common.Tan(Double.parseDouble(_grops)));
}
if (_function.equals("ASIN")) { 
_grops = BA.NumberToString(Common.ASin(Double.parseDouble(_grops)));
}
if (_function.equals("ACOS")) { 
_grops = BA.NumberToString(Common.ACos(Double.parseDouble(_grops)));
}
if (_function.equals("ATAN")) { 
_grops = BA.NumberToString(Common.ATan(Double.parseDouble(_grops)));
}
if (_function.equals("SQRT")) { 
// The negated test also rejects NaN.
if (!(Double.parseDouble(_grops)>=0.0)) { 
_calcresult = "SQRT error(negative value)";
_erro = true;
return "SQRT error(negative value)";
}
_grops = BA.NumberToString(Common.Sqrt(Double.parseDouble(_grops)));
}
if (_function.equals("SIND")) { 
_grops = BA.NumberToString(Common.SinD(Double.parseDouble(_grops)));
}
if (_function.equals("COSD")) { 
_grops = BA.NumberToString(Common.CosD(Double.parseDouble(_grops)));
}
if (_function.equals("TAND")) { 
_grops = BA.NumberToString(Common.TanD(Double.parseDouble(_grops)));
}
if (_function.equals("ASIND")) { 
_grops = BA.NumberToString(Common.ASinD(Double.parseDouble(_grops)));
}
if (_function.equals("ACOSD")) { 
_grops = BA.NumberToString(Common.ACosD(Double.parseDouble(_grops)));
}
if (_function.equals("ATAND")) { 
_grops = BA.NumberToString(Common.ATanD(Double.parseDouble(_grops)));
}
if (_function.equals("ABS")) { 
_grops = BA.NumberToString(Common.Abs(Double.parseDouble(_grops)));
}
if (_function.equals("LOG")) { 
_grops = BA.NumberToString(Common.Logarithm(Double.parseDouble(_grops),10.0));
}
if (_function.equals("LN")) { 
_grops = BA.NumberToString(Common.Logarithm(Double.parseDouble(_grops),2.718281828459045));
}
// Cleared so that the next group does not reuse it.
_function = "";
}
// put the group result back into the expression
if (_close_index!=-1) { 
// The result replaces the text from the blanked "(" up to the blanked ")", which stays as a space
// and is removed below.
_expr = _expr.substring(0,_open_index)+_grops+_expr.substring(_close_index,_expr.length());
}
// When the whole expression is now one number, the loop ends after this pass.
if (_grops.equals(_expr) && Common.IsNumber(_expr)) { 
_calcresult = _expr;
_state = "compend";
}
// Marks signs in a copy without spaces, so that only real operators are found by the test below.
String _temp = _expr.replace(" ","").replace("--","-~").replace("+-","+~").replace("-+","-p")
		.replace("(-","(~").replace("(+","(p");
String _has_operator = BA.NumberToString(0);
if (_temp.indexOf("(-",0)==0) { 
_temp = _temp.replace("(-","(~");
}
for (int _k = 0; _k <= 5; _k++) {
if (_temp.indexOf(_operators[_k],0)>-1) { 
_has_operator = BA.NumberToString(1);
}
}
_expr = _temp.replace("~","-").replace("p","+");
// With no operator left, parentheses are dropped and the remaining value, which may be a name such
// as PI, is read by _forcheck.
if (_has_operator.equals(BA.NumberToString(0))) { 
_lnums = _expr.replace("(","").replace(")","");
if (!_forcheck(_ba).equals("")) return _calcresult;
_expr = BA.NumberToString(_lnum);
}
// With no parentheses and no operator left, the text is final.
if (_expr.indexOf("(",0)==-1 && _has_operator.equals(BA.NumberToString(0))) { 
if (!Common.IsNumber(_expr)) { 
_lnums = _expr;
if (!_forcheck(_ba).equals("")) return _calcresult;
_expr = BA.NumberToString(_lnum);
}
_calcresult = _expr;
return _expr;
}
}
_calcresult = _expr;
return _expr;
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_calcresult = "process error";
_erro = true;
return "process error";
}
}
/**
 * Resets every shared field and creates the four name lists, which _mathtext needs before it can
 * call Initialize on them.
 */
public static String  _process_globals() throws Exception{
_lnums = "";
_rnums = "";
_lki = 0;
_rki = 0;
_nnums = 0;
_lnum = 0;
_rnum = 0;
_grops = "";
_calcresult = "";
_erro = false;
_variablel = new anywheresoftware.b4a.objects.collections.List();
_variabler = new anywheresoftware.b4a.objects.collections.List();
_valuel = new anywheresoftware.b4a.objects.collections.List();
_valuer = new anywheresoftware.b4a.objects.collections.List();
return "";
}
}
