// Stand-in for the B4X StateManager module; modules only name it as a field.
package br.com.alletia.alaskapps;

/**
 * Empty here; B4X's StateManager is a module with subs.
 */
public class statemanager {
}
