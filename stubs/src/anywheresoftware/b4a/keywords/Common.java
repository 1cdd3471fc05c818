// Stand-in for B4A's Common: the language's keywords, rebuilt from what the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Density stays 1 here unless something sets it, unlike B4A, where it is the device's display
     * scale (1 at 160 dpi, 2 at 320 dpi), so DipToCurrent and layout sizes come out unscaled.
     */
    public static float Density = 1f;
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        return text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    /**
     * The format argument is ignored and the value is only turned into text, unlike B4A, which
     * first applies the format given in the smart string, such as a number of decimal places.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static double Abs(double n) { return Math.abs(n); }
    public static double Floor(double n) { return Math.floor(n); }
    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
    public static double Sqrt(double n) { return Math.sqrt(n); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Logarithm(double n, double base) { return Math.log(n) / Math.log(base); }
    public static double Sin(double radians) { return Math.sin(radians); }
    public static double Cos(double radians) { return Math.cos(radians); }
    public static double Tan(double radians) { return Math.tan(radians); }
    public static double ASin(double value) { return Math.asin(value); }
    public static double ACos(double value) { return Math.acos(value); }
    public static double ATan(double value) { return Math.atan(value); }
    public static double SinD(double degrees) { return Math.sin(Math.toRadians(degrees)); }
    public static double CosD(double degrees) { return Math.cos(Math.toRadians(degrees)); }
    public static double TanD(double degrees) { return Math.tan(Math.toRadians(degrees)); }
    public static double ASinD(double value) { return Math.toDegrees(Math.asin(value)); }
    public static double ACosD(double value) { return Math.toDegrees(Math.acos(value)); }
    public static double ATanD(double value) { return Math.toDegrees(Math.atan(value)); }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", String.valueOf(message));
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /** Suspends the resumable sub until the event is raised (by sender, when one is given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                ba.resumeSub(rs, null);
            }
        }, milliseconds);
    }

    public static boolean SubExists(BA ba, Object target, String sub) {
        BA t = BA.targetBA(target);
        return t != null && t.subExists(sub);
    }

    /** Calls a sub of a module or class instance; an activity that is not running gets nothing. */
    private static Object callSub(BA ba, Object target, String sub, Object... args) {
        BA t = BA.targetBA(target);
        if (t == null)
            return null;
        boolean isActivity = target instanceof Class && Activity.class.isAssignableFrom((Class<?>) target);
        return t.raiseEvent2(ba.eventsTarget, !isActivity, sub, false, args);
    }

    public static Object CallSubNew(BA ba, Object target, String sub) {
        return callSub(ba, target, sub);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg) {
        return callSub(ba, target, sub, arg);
    }

    private static void callSubDelayed(final BA ba, final Object target, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(ba, target, sub, args);
            }
        });
    }

    /**
     * Unlike B4A, where CallSubDelayed starts a target activity that is not running and then calls
     * the sub, this stub only posts callSub to the main thread, so an activity that is not running
     * never gets the call.
     */
    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        callSubDelayed(ba, target, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, target, sub, arg1, arg2);
    }

    private static Intent intentFor(BA ba, Object module) {
        Intent intent = new Intent(ba.context, (Class<?>) module);
        if (!(ba.context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void StartActivity(BA ba, Object activity) {
        ba.context.startActivity(intentFor(ba, activity));
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(intentFor(ba, service));
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
        Bitmap b;
        try (InputStream in = File.openInput(dir, fileName)) {
            b = BitmapFactory.decodeStream(in);
        }
        if (keepAspectRatio) {
            float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
            width = Math.max(1, Math.round(b.getWidth() * scale));
            height = Math.max(1, Math.round(b.getHeight() * scale));
        }
        BitmapWrapper w = new BitmapWrapper();
        w.setObject(Bitmap.createScaledBitmap(b, width, height, true));
        return w;
    }

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }

        static InputStream openInput(String dir, String fileName) throws IOException {
            if (dir.equals(getDirAssets()))
                return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        }

        public static boolean Exists(String dir, String fileName) {
            try {
                openInput(dir, fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
            try (InputStream in = openInput(dirSource, fileSource);
                 OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0;)
                    out.write(buffer, 0, n);
            }
        }

        /** Copies on another thread, then raises "complete" (success) on the main thread, sent by the returned object. */
        public static Object CopyAsync(final BA ba, final String dirSource, final String fileSource, final String dirTarget, final String fileTarget) {
            final Object sender = new Object();
            new Thread(new Runnable() {
                public void run() {
                    boolean success = true;
                    try {
                        Copy(dirSource, fileSource, dirTarget, fileTarget);
                    } catch (IOException e) {
                        ba.setLastException(e);
                        success = false;
                    }
                    ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[] {success});
                }
            }).start();
            return sender;
        }
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return java.util.regex.Pattern.compile(pattern).split(text);
        }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
    }

    public static class Application {
        public static String getLabelName() {
            return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
        }

        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }
}
