/*
 * Mutable pair of an int level and a boolean enabled flag, starting at zero and false.
 */
package app.data.model;

public final class ToggleState {

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int v) {
        level = v;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean v) {
        enabled = v;
    }

    public int level;

    public boolean enabled;
}
