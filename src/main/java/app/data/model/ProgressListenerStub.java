/*
 * Two callbacks, one for an index and one for a time, whose bodies do nothing.
 */
package app.data.model;

public final class ProgressListenerStub {
    public final void onIndexChanged(int index) {
    }

    public final void onTimeChanged(long time) {
    }
}
