// Stand-in for B4A's Msgbox: the modal message boxes; this app's code opens none.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** Closes the open modal message boxes: this app's code opens none, so there is nothing to close. */
    public static void dismiss(boolean closeActivity) {
        isDismissing = true;
    }
}
