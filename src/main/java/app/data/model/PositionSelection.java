/*
 * Mutable pair of an int position and an int selected index, each with a getter and setter.
 */
package app.data.model;

public final class PositionSelection {
    public int position;
    /**
     * Starts at -1 rather than 0, so a fresh instance can be told apart from one where index 0 was
     * selected.
     */
    public int selectedIndex = -1;

    public final int getPosition() {
        return this.position;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
