/*
 * Mutable pair of an int count and a long time, both starting at zero.
 */
package app.data.model;

public final class CountTimeHolder {

    public final int getCount() {
        return count;
    }

    public final void setCount(int v) {
        count = v;
    }

    public final long getTime() {
        return time;
    }

    public final void setTime(long v) {
        time = v;
    }

    public int count;
    public long time;
}
