package app.home.item;

/**
 * A game of a BT section shown as a plain list row.
 */
public class NormalGameItem extends TagData {
}
