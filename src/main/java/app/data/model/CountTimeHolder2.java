/*
 * Mutable pair of an int count and a long time, each readable directly or through its getter and
 * setter.
 */
package app.data.model;

public final class CountTimeHolder2 {
    public int count;
    public long time;

    public final int getCount() {
        return this.count;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
