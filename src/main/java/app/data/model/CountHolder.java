/*
 * Mutable holder for a single int count, exposed both as a public field and through accessors.
 */
package app.data.model;

public final class CountHolder {
    public int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
