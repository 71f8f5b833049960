/*
 * Holds one mutable long timestamp, which is zero until set, with a getter and setter.
 */
package app.data.model;

public final class TimestampHolder {
    public long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
