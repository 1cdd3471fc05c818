// Stand-in for the B4X XUI Views utilities module; modules only name it as a field.
package br.com.alletia.alaskapps;

/**
 * Empty here; B4X's XUIViewsUtils is a module with subs.
 */
public class xuiviewsutils {
}
