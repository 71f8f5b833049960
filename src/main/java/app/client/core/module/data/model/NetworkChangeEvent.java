/*
 * Wraps one int state; the no-argument constructor leaves it at 0, so only an event built or set
 * with 1 reads as no network.
 */
package app.client.core.module.data.model;

/**
 * EventBus event: the network state changed; value 1 means no network.
 */
public final class NetworkChangeEvent {
    private int value;

    public NetworkChangeEvent() {
    }

    public NetworkChangeEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
