package br.com.alletia.alaskapps;

/** A module of the app that the other modules only name as a field. */
public class converteletras {
}
