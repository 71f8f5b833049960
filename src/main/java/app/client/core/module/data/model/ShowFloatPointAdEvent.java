/*
 * Single int payload for the floating ad request; value is 0 unless setValue is called.
 */
package app.client.core.module.data.model;

/**
 * EventBus event: show the main screen's floating banner ad; value is the state reported with it.
 */
public final class ShowFloatPointAdEvent {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
