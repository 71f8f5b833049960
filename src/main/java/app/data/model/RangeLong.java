/*
 * Mutable pair of long start and end values, both zero by default; no ordering between them is
 * enforced.
 */
package app.data.model;

public final class RangeLong {

    public final long getStart() {
        return start;
    }

    public final void setStart(long v) {
        start = v;
    }

    public final long getEnd() {
        return end;
    }

    public final void setEnd(long v) {
        end = v;
    }

    public long start;
    public long end;
}
