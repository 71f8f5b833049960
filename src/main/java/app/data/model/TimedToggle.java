/*
 * Mutable pair of an enabled flag and a long time, which default to false and zero until they are
 * set.
 */
package app.data.model;

public final class TimedToggle {
    public boolean enabled;
    public long time;

    public final long getTime() {
        return this.time;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
