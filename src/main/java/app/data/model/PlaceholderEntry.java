/*
 * Empty final class that declares no state or behaviour of its own.
 */
package app.data.model;

public final class PlaceholderEntry {
}
