// Stand-in for the B4X DateUtils library; modules only name it as a field.
package b4a.example;

/**
 * Empty here; B4X's DateUtils is a module with subs.
 */
public class dateutils {
}
