/*
 * Robolectric tests for three helper modules: the evaluate text calculator, the siriview wave
 * animation and the volume unit conversions. Each calculator check passes an expression string to
 * evaluate._mathtext and compares the text it returns; the module's static fields _erro and
 * _calcresult are read afterwards. The wave test draws through a B4XCanvas onto a plain View,
 * counts opaque pixels in the view's background bitmap, and advances the main looper to watch
 * amplitude and speed move toward new targets. The conversions are plain static calls on volume
 * that return ints.
 */
package br.com.alletia.alaskapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.vallaro.sqft.volume;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {
    private BA ba;

    @Before
    public void setUp() throws Exception {
        // A module-level BA: its processBA argument is null. Building it also sets
        // BA.applicationContext, which BA's error handling reads when it looks up the starter.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "br.com.alletia.alaskapps", "libraries");
        // Runs the calculator module's global setup before every test. _erro and _calcresult are
        // static and are shared by all tests in the JVM, and calculatorFollowsPrecedenceAndSigns
        // expects _erro to be false even if calculatorErrors ran first.
        evaluate._process_globals();
    }

    private void calc(String expected, String expression) throws Exception {
        // The expression is also the assertion message, so a failure names the input that gave the
        // wrong text.
        assertEquals(expression, expected, evaluate._mathtext(ba, expression));
    }

    @Test
    public void calculatorFollowsPrecedenceAndSigns() throws Exception {
        calc("14", "2+3*4");
        // The expected result is 64, not 512, so ^ must group from the left, as (2^3)^2 and not
        // 2^(3^2).
        calc("64", "2^3^2");
        // Subtraction and division also group from the left: (10-4)-3 = 3 and (8/2)/2 = 2.
        calc("3", "10-4-3");
        calc("2", "8/2/2");
        // MOD is accepted in either case. With a negative dividend the result takes the dividend's
        // sign, as Java's % does: -7 = 3*(-2) - 1, so the result is -1.
        calc("1", "7 MOD 3");
        calc("-1", "-7 mod 3");
        // A minus at the start or right after an operator is read as a sign, also in front of a
        // parenthesis.
        calc("-6", "2*-3");
        calc("-5", "-(2+3)");
        calc("9", "(1+2)*3");
        // Exponent notation is accepted: 1.5e3 is 1500. Whole results come back with no decimal
        // part.
        calc("3000", "1.5e3*2");
        // A run of valid expressions leaves the error flag clear.
        assertFalse(evaluate._erro);
    }

    @Test
    public void calculatorFunctionsAndConstants() throws Exception {
        calc("4", "SQRT(16)");
        calc("2", "INT(2.7)");
        calc("3", "ABS(-3)");
        // LOG is base 10 (log 100 = 2) and LN is natural, so LN(EX) = 1 shows that EX is e.
        calc("2", "LOG(100)");
        calc("1", "LN(EX)");
        // SIND and ATAND work in degrees (sin 90° = 1, atan 1 = 45°), while ASIN and cos work in
        // radians (ASIN(1) is π/2). Function names are matched without regard to case.
        calc("1", "SIND(90)");
        calc("45", "ATAND(1)");
        calc("1.5707963267948966", "ASIN(1)");
        calc("1", "cos(0)");
        calc("-3.141592653589793", "-PI");
        // Both constants take a sign placed right after an operator: e·π ≈ 8.5397 and 2π/e ≈
        // 2.3115, each negated.
        calc("-8.539734222673566", "EX*-PI");
        calc("-2.3114546995818435", "2*-PI/EX");
        // Factorial is postfix and binds tighter than +, so 3!+1 is 6+1.
        calc("120", "5!");
        calc("7", "3!+1");
    }

    @Test
    public void calculatorErrors() throws Exception {
        calc("Parentheses error", "(2+3");
        // Two parentheses side by side, or a number before a parenthesis, are rejected instead of
        // being read as multiplication.
        calc("Invalid Input", "(1)(2)");
        calc("Invalid Input", "2(3)");
        calc("Division by zero error", "1/0");
        calc("SQRT error(negative value)", "SQRT(-4)");
        // _calcresult holds the same message text that _mathtext returned.
        assertEquals("SQRT error(negative value)", evaluate._calcresult);
        // Factorial is expected to reject zero as well as non-integers.
        calc("Invalid factorial", "0!");
        calc("Invalid factorial", "2.5!");
        // After an error the static flag stays set until something clears it.
        assertTrue(evaluate._erro);
    }

    /**
     * Counts every non-transparent pixel of the view's background bitmap. The cast throws
     * ClassCastException unless the background is a BitmapDrawable. It scans all width × height
     * pixels, which is 20,000 for the 200 × 100 view below.
     */
    private static int drawnPixels(View view) {
        Bitmap b = ((BitmapDrawable) view.getBackground()).getBitmap();
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                n += b.getPixel(x, y) == Color.TRANSPARENT ? 0 : 1;
        return n;
    }

    /**
     * Native graphics mode makes Robolectric really rasterize canvas calls, so drawnPixels sees
     * actual pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void waveDrawsInterpolatesAndStops() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        // Gives the view a 200 × 100 size, the same width and height later passed to
        // _siriwavefunc, before the canvas is bound to it.
        view.layout(0, 0, 200, 100);
        B4XCanvas canvas = new B4XCanvas();
        canvas.Initialize(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view));
        siriview wave = new siriview();
        wave._initialize(ba, 20);
        wave._siriwavefunc(canvas, 200, 100, 1, 1, 0.1f, 6, 0.05f, 0.1f, 255, 0, 0, true);
        // More than 200 pixels means more than one per column on average across the 200-pixel
        // width.
        assertTrue(drawnPixels(view) > 200);
        // set up again while drawing: still one frame, one step, per refresh
        wave._siriwavefunc(canvas, 200, 100, 1, 1, 0.1f, 6, 0.05f, 0.1f, 255, 0, 0, true);
        wave._siriwave_setamplitude(0.5f);
        wave._siriwave_setspeed(0.3f);
        // Idles 20 ms, the same number passed to _initialize. Each value has moved exactly one
        // step toward its target: amplitude to 0.9 on its way to 0.5, and speed to 0.15 on its way
        // to 0.3. A second timer from the repeated setup would show two steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(0.9f, wave._siriwave.amplitude, 1e-5);
        assertEquals(0.15f, wave._siriwave.speed, 1e-5);
        // After 200 ms more, both values must sit exactly on their targets and not overshoot,
        // while phase has kept advancing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0.5f, wave._siriwave.amplitude, 1e-5);
        assertEquals(0.3f, wave._siriwave.speed, 1e-5);
        assertNotEquals(0f, wave._siriwave.phase);
        wave._siriwave_stop();
        // Snapshot taken just after stop. Idling another 100 ms must neither redraw the view nor
        // move phase off 0.
        int lastFrame = drawnPixels(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0f, wave._siriwave.phase, 0);
        assertEquals(lastFrame, drawnPixels(view));
    }

    @Test
    public void unitConversionsTruncateToInt() {
        // Results are whole numbers: 2 acres is exactly 87,120 sq ft (43,560 each), and 3 cu ft ≈
        // 84.95 L gives 84.
        assertEquals(87120, volume.acresToSqFt(2));
        assertEquals(84, volume.cubicFeetToLiterSec(3));
        assertEquals(1, volume.computeInchestoFeet(12));
        // 13 in ≈ 1.08 ft gives 1, so the fraction is dropped.
        assertEquals(1, volume.computeInchestoFeet(13));
        assertEquals(1, volume.computeFeettoYards(3));
        // 1000 in ≈ 27.8 yd gives 27, and 100 cu ft ≈ 3.7 cu yd gives 3: the fraction is cut off,
        // not rounded.
        assertEquals(27, volume.computeInchestoYards(1000));
        assertEquals(3, volume.cubicFeettocubicYards(100));
        assertEquals(1, volume.ouncesToPounds(16));
    }
}
