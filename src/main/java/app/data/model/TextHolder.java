/*
 * Mutable holder for one String text, null until setText assigns it.
 */
package app.data.model;

public final class TextHolder {

    public final String getText() { return text; }

    public final void setText(String v) { text = v; }

    public String text;
}
