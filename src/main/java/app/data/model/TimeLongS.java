/*
 * Mutable holder for one long time value, zero by default.
 */
package app.data.model;

public final class TimeLongS {

    public final long getTime() {
        return time;
    }

    public final void setTime(long v) {
        time = v;
    }

    public long time;
}
