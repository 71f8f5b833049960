/*
 * Boolean toggle; built without an argument it reads false, meaning hide, until setFlag(true) is
 * called.
 */
package app.client.core.module.data.model;

/**
 * EventBus event: show (flag true) or hide the user view in the mine page's top bar.
 */
public final class ShowTopBarUserViewEvent {
    private boolean flag;

    public ShowTopBarUserViewEvent() {
    }

    public ShowTopBarUserViewEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
