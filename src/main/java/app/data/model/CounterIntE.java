/*
 * Mutable holder for one int value, starting at zero.
 */
package app.data.model;

public final class CounterIntE {

    public final int getValue() {
        return value;
    }

    public final void setValue(int v) {
        value = v;
    }

    public int value;
}
