/*
 * Mutable holder for one int count, starting at zero.
 */
package app.data.model;

public final class CounterInt {

    public final int getCount() {
        return count;
    }

    public final void setCount(int v) {
        count = v;
    }

    public int count;
}
