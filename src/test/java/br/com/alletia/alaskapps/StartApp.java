/*
 * Prints the visible view tree of the launched main screen, one line per view with its text,
 * window position and size, and each level of children indented two spaces further.
 */
package br.com.alletia.alaskapps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (Robolectric) as Android would, the starter service first, and prints
 * what the main screen shows. Not a test: run it with
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        main screen = App.launch();
        System.out.println("Screen " + screen.getClass().getSimpleName() + " (" + screen.layout.getWidth() + " x " + screen.layout.getHeight() + " px)");
        print(screen.layout, "");
    }

    /**
     * A hidden view is skipped together with all of its children. A Toolbar prints its title and
     * is not descended into, because its title is also shown by child views that would print it
     * again.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        int[] at = new int[2];
        // Coordinates are relative to the window, not to the parent, so views at different depths
        // can be compared directly.
        view.getLocationInWindow(at);
        // A view that is neither a Toolbar nor a TextView prints empty quotes.
        CharSequence text = view instanceof Toolbar ? ((Toolbar) view).getTitle() : view instanceof TextView ? ((TextView) view).getText() : "";
        System.out.println(indent + view.getClass().getSimpleName() + " \"" + text + "\" at " + at[0] + "," + at[1] + " size " + view.getWidth() + " x " + view.getHeight());
        if (view instanceof ViewGroup && !(view instanceof Toolbar))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
