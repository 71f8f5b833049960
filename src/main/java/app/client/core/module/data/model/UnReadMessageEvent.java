/*
 * Immutable event: the count is fixed by the constructor and has no setter.
 */
package app.client.core.module.data.model;

/**
 * EventBus event: the number of the user's messages not yet read.
 */
public final class UnReadMessageEvent {
    private final int count;

    public UnReadMessageEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
