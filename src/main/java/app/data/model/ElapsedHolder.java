/*
 * Holds one mutable long duration, reachable as a public field or through accessors.
 */
package app.data.model;

public final class ElapsedHolder {
    public long duration;

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }
}
