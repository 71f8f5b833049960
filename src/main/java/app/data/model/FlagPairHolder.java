/*
 * Two boolean flags, visible and selected, both false by default; only selected has a setter.
 */
package app.data.model;

public final class FlagPairHolder {

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean v) {
        selected = v;
    }

    public boolean visible;
    public boolean selected;
}
