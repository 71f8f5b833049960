/*
 * Mutable event payload with a tab position and a selected flag, both public fields with setters.
 */
package app.main.event;

/**
 * EventBus event: select the tab at this position of the home page.
 */
public final class TabEvent {

    public int position;
    public boolean selected;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
