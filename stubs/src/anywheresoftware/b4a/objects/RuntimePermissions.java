// Stand-in for B4A's RuntimePermissions; the starter only keeps one.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
