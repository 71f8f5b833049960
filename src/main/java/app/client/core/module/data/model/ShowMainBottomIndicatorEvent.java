/*
 * Boolean toggle; the no-argument constructor leaves flag false, so an event posted that way hides
 * the tab bar unless setFlag(true) is called.
 */
package app.client.core.module.data.model;

/**
 * EventBus event: show (flag true) or hide the main screen's bottom tab bar.
 */
public final class ShowMainBottomIndicatorEvent {
    private boolean flag;

    public ShowMainBottomIndicatorEvent() {
    }

    public ShowMainBottomIndicatorEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
