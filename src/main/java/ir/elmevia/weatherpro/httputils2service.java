package ir.elmevia.weatherpro;

/**
 * A module of the app that this part of the program only names as a field type; none of its code is
 * called here.
 */
public class httputils2service {
}
