// Stand-in for B4A's LayoutValues: the screen that a designer script is run for.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
