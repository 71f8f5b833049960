/*
 * Holds a mutable long time; its onTick callback ignores the value it is given.
 */
package app.data.model;

public final class TimeStateStub {
    public long time;

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void onTick(long time) {
    }
}
