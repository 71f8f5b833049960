/*
 * Empty final class with no fields or methods, holding no state.
 */
package app.data.model;

public final class PlaceholderS0 {

}
